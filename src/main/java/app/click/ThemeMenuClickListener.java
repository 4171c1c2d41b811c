/*
 * A shared click listener for three screens, with kind choosing the action. Kind 0 opens the
 * background colour picker on CreateMyOwnTheme, and kind 1 opens MyThemes from a SettingsFragment.
 * Any other value, on CustomKeyboardService, hides languageHintPanel, shows keyboardPanel and
 * starts LanguageActivity. target is typed ComponentCallbacks, which activities, fragments and
 * services all implement.
 */
package app.click;

import android.content.ComponentCallbacks;
import android.content.Intent;
import android.view.View;

import app.colorpicker.ColorPickerDialog;
import app.fragments.SettingsFragment;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.CreateMyOwnTheme;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.LanguageActivity;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.MyThemes;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Service.CustomKeyboardService;

public final class ThemeMenuClickListener implements View.OnClickListener {

    /**
     * Must match the class of target (0 CreateMyOwnTheme, 1 SettingsFragment, otherwise
     * CustomKeyboardService), or the cast throws ClassCastException.
     */
    public final int kind;

    public final ComponentCallbacks target;

    /**
     * The constructor takes target first and kind second, the reverse order of
     * ThemeActionClickListener and ResetOrPermissionClickListener.
     */
    public ThemeMenuClickListener(ComponentCallbacks target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0 :
                CreateMyOwnTheme activity = (CreateMyOwnTheme) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The picker opens at selectedColor. Among these listeners only
                // TextColorPickCallback changes that value, since BgColorPickCallback leaves it
                // untouched.
                new ColorPickerDialog(activity, activity.selectedColor, new BgColorPickCallback(activity)).dialog.show();
                break;
            case 1 :
                SettingsFragment fragment = (SettingsFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.requireContext(), MyThemes.class));
                break;
            default :
                // Every kind from 2 upward lands here, so a wrong kind with a fragment or activity
                // target throws ClassCastException.
                CustomKeyboardService service = (CustomKeyboardService) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service, "this$0");
                View menuPanel = service.languageHintPanel;
                kotlin.jvm.internal.Intrinsics.checkNotNull(menuPanel);
                // Returns to the keyboard: the menu becomes GONE and the keyboard VISIBLE.
                menuPanel.setVisibility(View.GONE);
                View keyboardPanel = service.keyboardPanel;
                kotlin.jvm.internal.Intrinsics.checkNotNull(keyboardPanel);
                keyboardPanel.setVisibility(View.VISIBLE);
                Intent intent = new Intent(service, LanguageActivity.class);
                // An activity started from a service context requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(intent);
                break;
        }
    }
}
