/*
 * Handles drawer item selection for MainActivity. The themes, wallpapers and settings items are
 * routed through the bottom navigation's click method, and the language item starts the Language
 * activity. The drawer is always closed at its start edge afterwards.
 */
package app.click;

import android.content.Intent;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.MainActivity;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Language.Language;

/**
 * Drawer items: the three pages switch as their bottom navigation items do, the language item opens
 * the app-language screen; the drawer then closes.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // An id that matches none of the branches triggers no action, yet the drawer still closes
        // and the selection is still reported as handled.
        int id = item.getItemId();
        if (id == R.id.nav_themes) {
            // Bottom navigation positions 1, 2 and 3 stand for themes, wallpapers and settings, in
            // that order.
            activity.getBottomNavigation().click(1);
        } else if (id == R.id.nav_wallpapers) {
            activity.getBottomNavigation().click(2);
        } else if (id == R.id.nav_settings) {
            activity.getBottomNavigation().click(3);
        } else if (id == R.id.nav_language) {
            activity.startActivity(new Intent(activity, Language.class));
        }
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView the event is handled and lets it show the item as
        // selected.
        return true;
    }
}
