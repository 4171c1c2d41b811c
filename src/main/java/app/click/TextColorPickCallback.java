/*
 * Applies a colour chosen in ColorPickerDialog as the custom key text colour. It keeps the colour
 * in selectedColor, stores it under custom_text_color, commits, redraws the preview, and paints
 * fontColorView with it.
 */
package app.click;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.colorpicker.ColorPickerDialog;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.CreateMyOwnTheme;

public final class TextColorPickCallback implements ColorPickerDialog.ColorPickListener {
    public final CreateMyOwnTheme activity;

    public TextColorPickCallback(CreateMyOwnTheme createMyOwnTheme) {
        this.activity = createMyOwnTheme;
    }

    @Override // ColorPickerDialog.ColorPickListener
    public final void onColorPicked(ColorPickerDialog dialog, int color) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        // selectedColor becomes the starting colour of the next picker that
        // ThemeActionClickListener or ThemeMenuClickListener opens.
        activity.selectedColor = color;
        SharedPreferences.Editor editor = activity.prefsEditor;
        kotlin.jvm.internal.Intrinsics.checkNotNull(editor);
        editor.putInt("custom_text_color", color);
        SharedPreferences.Editor editor2 = activity.prefsEditor;
        kotlin.jvm.internal.Intrinsics.checkNotNull(editor2);
        editor2.commit();
        // The redraw runs after the commit, so the new custom_text_color is already stored when it
        // starts.
        activity.refreshThemeViews();
        View view = activity.fontColorView;
        kotlin.jvm.internal.Intrinsics.checkNotNull(view);
        view.setBackgroundColor(color);
    }

    @Override // ColorPickerDialog.ColorPickListener
    public final void onCancel(ColorPickerDialog dialog) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Cancelling writes nothing and only shows a short toast.
        Toast.makeText(this.activity, "Cancel", Toast.LENGTH_SHORT).show();
    }
}
