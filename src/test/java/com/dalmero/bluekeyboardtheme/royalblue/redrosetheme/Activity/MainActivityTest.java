/*
 * Tests the main screen's three pages and how the bottom bar, the drawer and the start extra
 * choose among them, along with the back-press exit dialog. A local themes server is started
 * before each test and closed after it, with the app's base URL pointed at it. Pages are kept as
 * three added fragments that are shown or hidden, and assertShown checks all three every time.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Language.Language;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.paging.ApiBaseUrl;
import app.theme.InterstitialHolder;
import themesserver.ThemesServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ThemesServer server;

    @Before
    public void startServer() throws Exception {
        server = ThemesServer.start();
        // Set before any activity is built, since the base URL is a static field the app reads.
        ApiBaseUrl.url = server.baseUrl();
    }

    @After
    public void closeServer() {
        // Runs after each test whether it passed or failed.
        server.close();
    }

    /**
     * The fragment_to_load extra names the first page, for example "Settings"; with null the
     * themes page is shown.
     */
    private static MainActivity open(String fragmentToLoad) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("fragment_to_load", fragmentToLoad);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The one page shown, the other two added but hidden. */
    private static void assertShown(MainActivity main, androidx.fragment.app.Fragment page) {
        // Idles first so fragment transactions committed by a click have run.
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.Fragment[] pages = {main.themeFragment, main.wallpaperFragment, main.settingFragment};
        for (androidx.fragment.app.Fragment p : pages) {
            assertTrue(p.isAdded());
            // Only the expected page is visible; the other two are hidden, not removed.
            assertEquals(p == page, !p.isHidden());
        }
        assertSame(page, main.currentFragment);
    }

    @Test
    public void bottomItemsAndDrawerItemsSwitchPagesAndTheDrawerOpensTheLanguageScreen() {
        MainActivity main = open(null);
        assertShown(main, main.themeFragment);
        // Bottom bar children by index: 1 is the wallpapers page and 2 is the settings page.
        main.getBottomNavigation().getChildAt(1).performClick();
        assertShown(main, main.wallpaperFragment);
        main.getBottomNavigation().getChildAt(2).performClick();
        assertShown(main, main.settingFragment);
        main.drawerLayout.openDrawer(GravityCompat.START);
        // Drawer items are fired through the menu, and choosing a page also closes the drawer.
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_themes, 0);
        assertShown(main, main.themeFragment);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_wallpapers, 0);
        assertShown(main, main.wallpaperFragment);
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        assertShown(main, main.settingFragment);
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_language, 0);
        // The language item starts the Language activity instead of switching pages.
        assertEquals(Language.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theExtraPicksTheFirstPage() {
        MainActivity main = open("Settings");
        assertShown(main, main.settingFragment);
        main = open("Themes");
        assertShown(main, main.themeFragment);

        // a recreation (rotation) keeps three pages, one of them shown
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup().recreate();
        main = controller.get();
        assertShown(main, main.themeFragment);
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void backOpensTheExitDialogWhoseButtonsCancelOpenMoreAppsAndExit() {
        MainActivity main = open(null);
        // The interstitial holder is filled during open(), before back is pressed.
        assertTrue(InterstitialHolder.interstitialAd != null);
        main.onBackPressed();
        // The back press clears the static showInterstitial flag, and cancel sets it again further
        // down.
        assertFalse(MainActivity.showInterstitial);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView apps = dialog.findViewById(R.id.moreappsrecycler);
        assertEquals(4, apps.getAdapter().getItemCount());
        // Measured and laid out by hand so the first row exists as a child to click.
        apps.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), 0);
        apps.layout(0, 0, 400, 1000);
        // The first more-apps row starts an intent whose data string is that app's listed page.
        apps.getChildAt(0).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=YOUR_APP_ID_1",
                shadowOf(main).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.canceldialog).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(MainActivity.showInterstitial);
        assertFalse(main.isFinishing());
        // A second back press shows a fresh dialog, and its exit button finishes the activity.
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitdialog).performClick();
        assertTrue(main.isFinishing());
    }
}
