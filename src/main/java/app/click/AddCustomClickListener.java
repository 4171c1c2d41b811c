package app.click;

import android.content.Intent;
import android.view.View;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.CreateMyOwnTheme;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.MyThemes;

/**
 * "Customize" on My Themes: opens CreateMyOwnTheme in place of the list, since saving there opens a
 * fresh My Themes.
 */
public final class AddCustomClickListener implements View.OnClickListener {

    public final MyThemes activity;

    public AddCustomClickListener(MyThemes activity, int kind) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, CreateMyOwnTheme.class));
        activity.finish();
    }
}
