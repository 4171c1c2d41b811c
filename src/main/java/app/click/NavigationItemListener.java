package app.click;

import com.google.android.material.navigation.NavigationView;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.MainActivity;

/**
 * Only keeps the activity; this class declares no callback method of its own.
 */
public final class NavigationItemListener implements NavigationView.a_2 {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
