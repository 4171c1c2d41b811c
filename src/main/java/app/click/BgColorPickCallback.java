/*
 * Takes the colour chosen in a ColorPickerDialog and makes it the background of the theme being
 * built. It writes bg_color, resets theme_bg to 0 and bg_uri to an empty string, paints
 * keyColorShownView with the colour, commits, and then asks the activity to redraw.
 */
package app.click;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.colorpicker.ColorPickerDialog;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.CreateMyOwnTheme;

public final class BgColorPickCallback implements ColorPickerDialog.ColorPickListener {
    public final CreateMyOwnTheme activity;

    public BgColorPickCallback(CreateMyOwnTheme createMyOwnTheme) {
        this.activity = createMyOwnTheme;
    }

    @Override // ColorPickerDialog.ColorPickListener
    public final void onColorPicked(ColorPickerDialog dialog, int color) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Every edit goes into the same activity editor, so none of them is stored until the
        // commit below; a null editor throws NullPointerException at the first checkNotNull.
        SharedPreferences.Editor editor = activity.prefsEditor;
        kotlin.jvm.internal.Intrinsics.checkNotNull(editor);
        editor.putInt("bg_color", color);
        SharedPreferences.Editor editor2 = activity.prefsEditor;
        kotlin.jvm.internal.Intrinsics.checkNotNull(editor2);
        editor2.putInt("theme_bg", 0);
        SharedPreferences.Editor editor3 = activity.prefsEditor;
        kotlin.jvm.internal.Intrinsics.checkNotNull(editor3);
        editor3.putString("bg_uri", "");
        View view = activity.keyColorShownView;
        kotlin.jvm.internal.Intrinsics.checkNotNull(view);
        view.setBackgroundColor(color);
        SharedPreferences.Editor editor4 = activity.prefsEditor;
        kotlin.jvm.internal.Intrinsics.checkNotNull(editor4);
        // commit() writes synchronously and runs before refreshThemeViews, so the stored values
        // are already in place when the redraw starts.
        editor4.commit();
        activity.refreshThemeViews();
    }

    @Override // ColorPickerDialog.ColorPickListener
    public final void onCancel(ColorPickerDialog dialog) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Cancelling writes no preference and only shows a short toast.
        Toast.makeText(this.activity, "Cancel", Toast.LENGTH_SHORT).show();
    }
}
