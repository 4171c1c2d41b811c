/*
 * A shared click listener in which kind chooses the action. Kind 0 opens the key text colour
 * picker on CreateMyOwnTheme; any other value opens LanguageActivity from a SettingsFragment.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import app.colorpicker.ColorPickerDialog;
import app.fragments.SettingsFragment;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.CreateMyOwnTheme;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.LanguageActivity;

public final class ThemeActionClickListener implements View.OnClickListener {

    /**
     * Must match the class of target: 0 needs a CreateMyOwnTheme and anything else a
     * SettingsFragment, or the cast throws ClassCastException.
     */
    public final int kind;

    public final Object target;

    public ThemeActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0 :
                CreateMyOwnTheme activity = (CreateMyOwnTheme) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The picker starts at selectedColor and reports to TextColorPickCallback, which
                // updates selectedColor in turn.
                new ColorPickerDialog(activity, activity.selectedColor, new TextColorPickCallback(activity)).dialog.show();
                break;
            default :
                SettingsFragment fragment = (SettingsFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.requireContext(), LanguageActivity.class));
                break;
        }
    }
}
