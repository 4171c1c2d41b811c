package app.click;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.CreateMyOwnTheme;

/**
 * "Create own theme" on the settings page: opens CreateMyOwnTheme from the fragment target.
 */
public final class CreateThemeClickListener implements View.OnClickListener {

    public final Object target;

    public CreateThemeClickListener(int kind, Object target) {
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = (Fragment) this.target;
        fragment.startActivity(new Intent(fragment.requireContext(), CreateMyOwnTheme.class));
    }
}
