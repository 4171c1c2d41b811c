/*
 * Runs the app's main screen: a 3D navigation drawer, a bottom bar with three items, and three
 * fragments that are all added hidden to one container and then shown one at a time. onCreate
 * builds the drawer, the fragments and the bar. It picks the first visible fragment from the
 * "fragment_to_load" extra, and it starts an interstitial load when InterstitialHolder holds none.
 * MenuClickListener swaps the visible fragment by hiding currentFragment and showing the chosen
 * one, and it first refreshes every registered PagingRefresher when the static shouldReloadThemes
 * flag is set. Back opens an exit dialog built fresh by showExitDialog, and shows the held
 * interstitial first when there is one.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.Advance3DDrawerLayout;
import com.md.animatedbottomnavigationbarlib.ABottomNavigation;
import com.dalmero.bluekeyboardtheme.royalblue.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.click.ExitAppClickListener;
import app.click.ExitDialogConfirmListener;
import app.click.NavigationItemListener;

import app.fragments.SettingsFragment;
import app.fragments.ThemeFragment;
import app.fragments.WallpaperInnerFragment;

import app.paging.PagingRefresher;

import app.keyboard.theme2.AppInfo;
import app.keyboard.theme2.MoreAppsAdapter;

import app.theme.InterstitialHolder;
import app.theme.InterstitialLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends AppCompatActivity {
    /**
     * The fragment now shown in the container. The click listener hides it before showing another,
     * and compares against it so that tapping the item already shown does nothing.
     */
    public Fragment currentFragment;
    public SharedPreferences preferences;
    /**
     * Static, so it lives for the whole process rather than one activity instance. The next
     * bottom-bar click, on any item, calls refresh on every entry of listeners and then resets
     * this to false.
     */
    public static boolean shouldReloadThemes = false;
    /**
     * Cleared in onBackPressed after the held interstitial is shown; in this class it is otherwise
     * only logged in onCreate.
     */
    public static boolean showInterstitial = true;
    /**
     * Read and iterated only by MenuClickListener; nothing in this class adds to it, and an empty
     * list makes the refresh step a no-op.
     */
    public final ArrayList<PagingRefresher> listeners = new ArrayList<>();
    public ThemeFragment themeFragment;
    public WallpaperInnerFragment wallpaperFragment;
    public SettingsFragment settingFragment;
    public ABottomNavigation bottomNavigation;
    public AlertDialog alertDialog;
    public AlertDialog exitDialog;
    /**
     * Name of the private SharedPreferences file that onCreate opens.
     */
    public final String languagePrefsName = "Languages";
    public Toolbar toolbar;
    public Advance3DDrawerLayout drawerLayout;
    public NavigationView navigationView;

    @Override
    public final void onBackPressed() {
        // With an ad held, the ad is shown, the exit dialog is opened right after, and
        // showInterstitial is cleared. Without one, only the exit dialog opens.
        // super.onBackPressed is never called, so Back on its own does not finish this activity.
        if (InterstitialHolder.interstitialAd != null) {
            InterstitialAd interstitialAd = InterstitialHolder.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
            showExitDialog();
            showInterstitial = false;
            return;
        }
        showExitDialog();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Initialize and set up the UI components
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.drawerLayout = findViewById(R.id.drawerLayout);
        this.toolbar = findViewById(R.id.toolbar_main_activity);
        this.navigationView = findViewById(R.id.navigationView);

        // Read language preferences
        this.preferences = getSharedPreferences(this.languagePrefsName, MODE_PRIVATE);
        // The stored values are not kept. Missing keys default to an empty string for languageName
        // and languageCode, and to 0 for checkedItem.
        this.preferences.getString("languageName", "");
        this.preferences.getString("languageName", "");
        this.preferences.getString("languageCode", "");
        this.preferences.getInt("checkedItem", 0);

        // A load starts only when no ad is held yet, so a recreated MainActivity does not request
        // a second one while the first is still held. The result goes to InterstitialLoadCallback,
        // which is built with this activity.
        if (InterstitialHolder.interstitialAd == null) {
            Log.d("abcd", "onCreate: main ");


            Log.d("sjdsdhsjdhksd", "loadAdInterstitialAds: " + showInterstitial);

            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            InterstitialAd.load(
                    this,
                    MainActivity.this.getResources().getString(R.string.interstitial_id),
                    adRequest,
                    new InterstitialLoadCallback(this)
            );


        }


        // Set up the navigation drawer toggle
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.drawer_open, R.string.drawer_close);
        Advance3DDrawerLayout drawerLayout1 = this.drawerLayout;
        Intrinsics.checkNotNull(drawerLayout1);
        drawerLayout1.addDrawerListener(drawerToggle);
        // Tints the drawer toggle icon white. The paint is changed, and the drawable redrawn with
        // invalidateSelf, only when its colour differs.
        int white = getResources().getColor(R.color.white);
        DrawerArrowDrawable drawerArrowDrawable = drawerToggle.getDrawerArrowDrawable();
        Paint paint = drawerArrowDrawable.getPaint();
        if (white != paint.getColor()) {
            paint.setColor(white);
            drawerArrowDrawable.invalidateSelf();
        }

        // The arrow shows the drawer's state (open or closed).
        drawerToggle.syncState();
        Advance3DDrawerLayout drawerLayout2 = this.drawerLayout;

        // Configure drawer behavior and transformations
        Intrinsics.checkNotNull(drawerLayout2);
        // Each block below looks up the Setting for the absolute gravity of the start drawer, and
        // creates and stores one if it is missing, so every field lands on the same single entry.
        // Here percentage becomes 90 / 100 = 0.9.
        int gravity = drawerLayout2.getDrawerViewAbsoluteGravity(Gravity.START);
        HashMap<Integer, Advance3DDrawerLayout.Setting> hashMap1 = drawerLayout2.settings;
        Advance3DDrawerLayout.Setting options = hashMap1.get(gravity);
        if (options == null) {
            options = drawerLayout2.new Setting();
            hashMap1.put(gravity, options);
        }
        options.percentage = ((float) 90) / ((float) 100);
        // A null status bar background and system UI visibility 0 clear both, so no status bar
        // colour or UI flags are applied by the drawer.
        drawerLayout2.setStatusBarBackground(null);
        drawerLayout2.setSystemUiVisibility(0);

        Advance3DDrawerLayout drawerLayout3 = this.drawerLayout;
        Intrinsics.checkNotNull(drawerLayout3);
        int gravity2 = drawerLayout3.getDrawerViewAbsoluteGravity(Gravity.START);
        HashMap<Integer, Advance3DDrawerLayout.Setting> hashMap12 = drawerLayout3.settings;
        Advance3DDrawerLayout.Setting options2 = hashMap12.get(gravity2);
        if (options2 == null) {
            options2 = drawerLayout3.new Setting();
            hashMap12.put(gravity2, options2);
        }
        // Scrim colour 0 is fully transparent, so the content behind the open drawer is not
        // dimmed; drawerElevation 0 gives the drawer no elevation.
        options2.scrimColor = 0;
        options2.drawerElevation = 0.0f;
        Advance3DDrawerLayout drawerLayout4 = this.drawerLayout;
        Intrinsics.checkNotNull(drawerLayout4);
        int gravity3 = drawerLayout4.getDrawerViewAbsoluteGravity(Gravity.START);
        HashMap<Integer, Advance3DDrawerLayout.Setting> hashMap13 = drawerLayout4.settings;
        Advance3DDrawerLayout.Setting options3 = hashMap13.get(gravity3);
        if (options3 == null) {
            options3 = drawerLayout4.new Setting();
            hashMap13.put(gravity3, options3);
        }
        // The same entry again: scrimColor and drawerElevation are written with the same values,
        // and elevation 8 is added.
        options3.scrimColor = 0;
        options3.drawerElevation = 0.0f;
        options3.elevation = 8.0f;
        Advance3DDrawerLayout drawerLayout5 = this.drawerLayout;
        Intrinsics.checkNotNull(drawerLayout5);
        int gravity4 = drawerLayout5.getDrawerViewAbsoluteGravity(Gravity.START);
        HashMap<Integer, Advance3DDrawerLayout.Setting> hashMap14 = drawerLayout5.settings;
        Advance3DDrawerLayout.Setting options4 = hashMap14.get(gravity4);
        if (options4 == null) {
            options4 = drawerLayout5.new Setting();
            hashMap14.put(gravity4, options4);
        }
        // A corner radius of 25 on the start drawer's entry.
        options4.radius = 25.0f;
        Advance3DDrawerLayout drawerLayout6 = this.drawerLayout;
        Intrinsics.checkNotNull(drawerLayout6);
        int gravity5 = drawerLayout6.getDrawerViewAbsoluteGravity(Gravity.START);
        HashMap<Integer, Advance3DDrawerLayout.Setting> hashMap15 = drawerLayout6.settings;
        // The start entry already exists from the blocks above, so this check finds it and adds
        // nothing.
        if (hashMap15.get(gravity5) == null) {
            Advance3DDrawerLayout.Setting options5 = drawerLayout6.new Setting();
            hashMap15.put(gravity5, options5);
        }
        Advance3DDrawerLayout drawerLayout7 = this.drawerLayout;
        Intrinsics.checkNotNull(drawerLayout7);
        // An entry with default values is created for the end drawer if none exists.
        int endGravity = drawerLayout7.getDrawerViewAbsoluteGravity(Gravity.END);
        HashMap<Integer, Advance3DDrawerLayout.Setting> hashMap16 = drawerLayout7.settings;
        if (hashMap16.get(endGravity) == null) {
            Advance3DDrawerLayout.Setting options6 = drawerLayout7.new Setting();
            hashMap16.put(endGravity, options6);
        }

        // Handle navigation view item selection
        NavigationView navigationView1 = this.navigationView;
        Intrinsics.checkNotNull(navigationView1);
        // Drawer menu taps go to NavigationItemListener, which is built with this activity.
        navigationView1.setNavigationItemSelectedListener(new NavigationItemListener(this));

        // Initialize fragments
        this.themeFragment = new ThemeFragment();
        this.wallpaperFragment = new WallpaperInnerFragment();
        this.settingFragment = new SettingsFragment();

        // Initialize ABottomNavigation
        View bottomNavigationView = findViewById(R.id.bottomNavigation);
        Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "findViewById(R.id.bottomNavigation)");
        // The cast fails with ClassCastException if the layout's bottomNavigation view is not an
        // ABottomNavigation.
        this.bottomNavigation = (ABottomNavigation) bottomNavigationView;

        // Fragments restored after a recreation are removed, so only the three added below remain
        if (savedInstanceState != null) {
            // commitNow runs the removal at once, before the three adds below are queued, so the
            // container never holds restored and new copies together.
            FragmentTransaction removeRestored = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) removeRestored.remove(restored);
            removeRestored.commitNow();
        }
        // Add all fragments hidden
        ThemeFragment themeFragment = this.themeFragment;
        // Each field was assigned a few lines above, so these throw branches are not taken here.
        if (themeFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("themeFragment");
            throw null;
        }
        // Each add is its own commit, and the commits run in call order on the main thread after
        // onCreate returns.
        addHiddenFragment(themeFragment);
        WallpaperInnerFragment wallpaperInnerFragment = this.wallpaperFragment;
        if (wallpaperInnerFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wallpaperFragment");
            throw null;
        }
        addHiddenFragment(wallpaperInnerFragment);
        SettingsFragment settingFragment = this.settingFragment;
        if (settingFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingFragment");
            throw null;
        }
        addHiddenFragment(settingFragment);

        // Set default fragment to ThemeFragment and navigation to Themes
        this.currentFragment = this.themeFragment;
        getBottomNavigation().show(1, true);

        // Set up navigation model items
        getBottomNavigation().add(new ABottomNavigation.Model(1, R.drawable.ic_baseline_keyboard_24, "Themes"));
        getBottomNavigation().add(new ABottomNavigation.Model(2, R.drawable.wallpaper, "Wallpapers"));
        getBottomNavigation().add(new ABottomNavigation.Model(3, R.drawable.settings, "Settings"));

        // Handle navigation model item clicks
        getBottomNavigation().setOnClickMenuListener(new MenuClickListener());

        // Handle fragment loading from extras
        String fragmentName = getIntent().getStringExtra("fragment_to_load");
        Fragment fragmentToLoad = null;

        if (Intrinsics.areEqual(fragmentName, "Settings")) {
            // Load SettingsFragment
            getBottomNavigation().show(3, true);
            fragmentToLoad = this.settingFragment;
            if (fragmentToLoad != null) {
                this.currentFragment = fragmentToLoad;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("settingFragment");
                throw null;
            }
        } else if (Intrinsics.areEqual(fragmentName, "Themes")) {
            // Load ThemeFragment
            getBottomNavigation().show(1, true);
            fragmentToLoad = this.themeFragment;
            if (fragmentToLoad != null) {
                this.currentFragment = fragmentToLoad;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("themeFragment");
                throw null;
            }
        }


        // Queued after the three add-and-hide commits, so the chosen fragment is already added
        // when this show runs.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment shownFragment = this.currentFragment;
        Intrinsics.checkNotNull(shownFragment);
        fragmentTransaction.show(shownFragment);
        fragmentTransaction.commit();
    }

    /**
     * Inflates exit_dialog and builds a new AlertDialog on every call, with a grid of four
     * more-apps tiles and cancel and exit buttons wired to this activity. The dialog is stored in
     * exitDialog, replacing any earlier one, and shown at once.
     */
    public final void showExitDialog() {
        // Setup exit dialog with custom layout and buttons

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View customDialogView = layoutInflater.inflate(R.layout.exit_dialog, null);
        View moreAppsView = customDialogView.findViewById(R.id.moreappsrecycler);
        Intrinsics.checkNotNullExpressionValue(moreAppsView, "customDialogView.findVie…Id(R.id.moreappsrecycler)");
        RecyclerView recyclerView = (RecyclerView) moreAppsView;
        View cancelView = customDialogView.findViewById(R.id.canceldialog);
        Intrinsics.checkNotNullExpressionValue(cancelView, "customDialogView.findViewById(R.id.canceldialog)");
        TextView cancelButton = (TextView) cancelView;
        View exitView = customDialogView.findViewById(R.id.exitdialog);
        Intrinsics.checkNotNullExpressionValue(exitView, "customDialogView.findViewById(R.id.exitdialog)");
        TextView exitButton = (TextView) exitView;

        // Both listeners are built with this activity, and each does its work in its own class.
        cancelButton.setOnClickListener(new ExitDialogConfirmListener(this));
        exitButton.setOnClickListener(new ExitAppClickListener(this));


        // Four AppInfo entries, each pairing a store page address with a thumbnail drawable,
        // passed to MoreAppsAdapter in this order.
        List list = Arrays.asList(new AppInfo[]{new AppInfo("https://play.google.com/store/apps/details?id=YOUR_APP_ID_1", R.drawable.pinkthumbmoreapps), new AppInfo("https://play.google.com/store/apps/details?id=YOUR_APP_ID_2", R.drawable.goldkbdthumbnail), new AppInfo("https://play.google.com/store/apps/details?id=YOUR_APP_ID_3", R.drawable.ledkbdthumbnail), new AppInfo("https://play.google.com/store/apps/details?id=YOUR_APP_ID_4", R.drawable.gifheartthumbmoreapps)});

        MoreAppsAdapter adapter = new MoreAppsAdapter(this, list);

        // Span count 2, so the four entries fill two rows of two.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        builder.setView(customDialogView);
        this.exitDialog = builder.create();
        // Not cancelable, so Back and taps outside do not dismiss it; only the two buttons'
        // listeners can act.
        this.exitDialog.setCancelable(false);
        Dialog dialog = this.exitDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogexit");
            throw null;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background, so only the inflated layout's own drawing shows
            // around the content.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Dialog dialog2 = this.exitDialog;
        if (dialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogexit");
            throw null;
        }
        // Show the dialog
        dialog2.show();
    }

    // Function to add a fragment hidden using FragmentManager and a transaction
    public final void addHiddenFragment(Fragment fragment) {
        // Get the FragmentManager from the current activity
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Begin a new transaction
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        // The fragment is committed at once but stays hidden. A later transaction must show it.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Add the fragment to the specified container by ID with some configuration
        fragmentTransaction.add(R.id.flFragment, fragment);

        // Hide the fragment
        fragmentTransaction.hide(fragment);

        // Commit the transaction
        fragmentTransaction.commit();
    }
    /**
     * Returns the bar assigned in onCreate. Calling it before that assignment throws
     * UninitializedPropertyAccessException naming bottomNavigation.
     */
    public final ABottomNavigation getBottomNavigation() {
        // Check if the bottomNavigation is initialized
        ABottomNavigation aBottomNavigation = this.bottomNavigation;
        if (aBottomNavigation != null) {
            // If it's initialized, return the instance
            return aBottomNavigation;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bottomNavigation");
            throw null;
        }
    }

    // Switches the visible fragment when a bottom navigation item is clicked
    final class MenuClickListener extends Lambda implements Function1 {
        /**
         * Arity 1, matching the Function1 that the bottom bar calls with the clicked Model.
         */
        MenuClickListener() {
            super(1);
        }

        // Function to handle a menu item click (ABottomNavigation.Model) and load the appropriate fragment
        @Override
        public final Object invoke(Object model) {
            // A wrong type fails the cast, and a null model fails the parameter check; both throw.
            ABottomNavigation.Model menuItem = (ABottomNavigation.Model) model;
            Intrinsics.checkNotNullParameter(menuItem, "model");
            // Stays null for an id other than 1, 2 or 3. The swap below is then skipped, but the
            // reload step still runs.
            Fragment fragment = null;

            // Based on the clicked menu item's ID, assign the corresponding fragment
            switch (menuItem.id) {
                case 1:
                    // Select the ThemeFragment if the menu item with ID 1 is clicked
                    fragment = MainActivity.this.themeFragment;
                    if (fragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("themeFragment");
                        throw null;
                    }
                    break;
                case 2:
                    // Select the WallpaperInnerFragment if the menu item with ID 2 is clicked
                    fragment = MainActivity.this.wallpaperFragment;
                    if (fragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wallpaperFragment");
                        throw null;
                    }
                    break;
                case 3:
                    // Select the SettingsFragment if the menu item with ID 3 is clicked
                    fragment = MainActivity.this.settingFragment;
                    if (fragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("settingFragment");
                        throw null;
                    }
                    break;
            }

            // Log a message when the method is called
            Log.d("ssdhgsdsdgsjdg", "onCreate: ");

            // Check if themes should be reloaded (shouldReloadThemes flag is true)
            if (shouldReloadThemes) {
                // While the flag is set, the refresh runs on the next click even when the tapped
                // item is the one already shown, because this step comes before the equality
                // check.
                Log.d("ssdhgsdsdgsjdg", "onCreate:true ");

                // Notify all listeners to refresh their data
                Iterator<PagingRefresher> it = MainActivity.this.listeners.iterator();
                while (it.hasNext()) {
                    it.next().refresh();
                }

                // Reset the shouldReloadThemes flag
                shouldReloadThemes = false;
            }

            // Check if the selected fragment is not null and not the same as the current fragment
            if (fragment != null && !Intrinsics.areEqual(fragment, MainActivity.this.currentFragment)) {

                // Get the FragmentManager and begin a new transaction
                FragmentManager supportFragmentManager = MainActivity.this.getSupportFragmentManager();
                // Each switch is a separate commit, so two quick taps queue two transactions that
                // run in order.
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();

                // Hide the current fragment (if it exists)
                Fragment currentFragment = MainActivity.this.currentFragment;
                // onCreate always sets currentFragment, so here the old fragment is normally
                // hidden before the new one is shown.
                if (currentFragment != null) {
                    transaction.hide(currentFragment);
                }

                // Add the new fragment to the container if it is not already added
                if (!fragment.isAdded()) {
                    // Adding a fragment that FragmentManager already holds throws
                    // IllegalStateException, so the three fragments added in onCreate skip this
                    // step.
                    transaction.add(R.id.flFragment, fragment);
                }

                // Show the new fragment
                transaction.show(fragment);

                // Commit the transaction
                transaction.commit();

                // Update the current fragment reference to the new fragment
                MainActivity.this.currentFragment = fragment;
            }
            // Unit is the Kotlin counterpart of a void result and satisfies Function1's return
            // type.
            return Unit.INSTANCE;
        }
    }
}
