package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.Advance3DDrawerLayout;
import com.md.animatedbottomnavigationbarlib.ABottomNavigation;
import com.dalmero.bluekeyboardtheme.royalblue.R;

import f1.a0_2;
import f1.n_2;

import f4.e_2;

import i.j_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import k8.l_2;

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

import l8.h_2;

/**
 * Hosts three fragments (themes, wallpapers, settings) that are all added once and hidden, then
 * switched by hide/show from the bottom navigation. Back always opens the exit dialog.
 */
public final class MainActivity extends j_2 {
    public n_2 currentFragment;
    public SharedPreferences preferences;
    /**
     * Set elsewhere and read on the next bottom-navigation click. That click refreshes every entry
     * in listeners and then resets this flag to false, so one setting triggers one refresh.
     */
    public static boolean shouldReloadThemes = false;
    /**
     * Cleared after a back press while an interstitial is held.
     */
    public static boolean showInterstitial = true;
    /**
     * Refreshed in order on the first bottom-navigation click after shouldReloadThemes is set.
     */
    public final ArrayList<PagingRefresher> listeners = new ArrayList<>();
    public ThemeFragment themeFragment;
    public WallpaperInnerFragment wallpaperFragment;
    public SettingsFragment settingFragment;
    public ABottomNavigation bottomNavigation;
    public androidx.appcompat.app.b_2 alertDialog;
    public androidx.appcompat.app.b_2 exitDialog;
    public final String languagePrefsName = "Languages";
    public Toolbar toolbar;
    public Advance3DDrawerLayout drawerLayout;
    public NavigationView navigationView;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so back never closes the activity directly. Only
        // the exit dialog's buttons lead out. When an ad is held it gets this activity before the
        // dialog opens, and showInterstitial is cleared.
        if (InterstitialHolder.interstitialAd != null) {
            p4.a_2 interstitialAd = InterstitialHolder.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.e(this);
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
        this.preferences = getSharedPreferences(this.languagePrefsName, 0);
        this.preferences.getString("languageName", "");
        this.preferences.getString("languageName", "");
        this.preferences.getString("languageCode", "");
        this.preferences.getInt("checkedItem", 0);

        // A load is requested only while no ad is held. Recreating the activity with an ad already
        // stored does not start a second load.
        if (InterstitialHolder.interstitialAd == null) {
            Log.d("abcd", "onCreate: main ");


            Log.d("sjdsdhsjdhksd", "loadAdInterstitialAds: " + showInterstitial);

            e_2.a_2 builder = new e_2.a_2();
            e_2 adRequest = new e_2(builder);
            p4.a_2.b(
                    this,
                    MainActivity.this.getResources().getString(R.string.interstitial_id),
                    adRequest,
                    new InterstitialLoadCallback(this)
            );


        }


        // Set up the navigation drawer toggle
        i.c_2 navigationDrawer = new i.c_2(this, this.drawerLayout, this.toolbar);
        Advance3DDrawerLayout drawerLayout1 = this.drawerLayout;
        h_2.c(drawerLayout1);
        drawerLayout1.a(navigationDrawer);
        int white = getResources().getColor(R.color.white);
        k.e_2 drawerArrowDrawable = navigationDrawer.c;
        Paint paint = drawerArrowDrawable.a;
        // The drawer arrow's paint is only rewritten and invalidated when its color differs from
        // white.
        if (white != paint.getColor()) {
            paint.setColor(white);
            drawerArrowDrawable.invalidateSelf();
        }

        // 8388611 is Gravity.START. The toggle's position becomes 1.0 when a start drawer exists
        // and passes the n check, and 0.0 otherwise. The same test then picks the message resource
        // between d and e.
        View drawerBelow = navigationDrawer.b.f(8388611);
        navigationDrawer.e(drawerBelow != null && z0.b_2.n(drawerBelow) ? 1.0f : 0.0f);
        View drawerBelow1 = navigationDrawer.b.f(8388611);
        int msgResId = (drawerBelow1 == null || !z0.b_2.n(drawerBelow1)) ? navigationDrawer.d : navigationDrawer.e;
        // f is set after the first warning, so this message is logged at most once per toggle.
        if (!navigationDrawer.f && !navigationDrawer.a.a()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            navigationDrawer.f = true;
        }
        i.c_2.a_2 navigationIcon = navigationDrawer.a;

        navigationIcon.e(drawerArrowDrawable, msgResId);
        Advance3DDrawerLayout drawerLayout2 = this.drawerLayout;

        // Configure drawer behavior and transformations
        h_2.c(drawerLayout2);
        // Each of the following blocks looks up, or creates and stores, the options entry for the
        // resolved start gravity. All the blocks therefore edit the same entry, and the first
        // block creates it.
        int gravity = drawerLayout2.w(8388611);
        HashMap<Integer, com.infideap.drawerbehavior.a_2.a_3> hashMap1 = drawerLayout2.M;
        com.infideap.drawerbehavior.a_2.a_3 options = hashMap1.get(gravity);
        if (options == null) {
            options = drawerLayout2.new a_2();
            hashMap1.put(gravity, options);
        }
        // 90 / 100 as floats gives 0.9f.
        options.a = ((float) 90) / ((float) 100);
        drawerLayout2.setStatusBarBackground(null);
        drawerLayout2.setSystemUiVisibility(0);

        Advance3DDrawerLayout drawerLayout3 = this.drawerLayout;
        h_2.c(drawerLayout3);
        int gravity2 = drawerLayout3.w(8388611);
        HashMap<Integer, com.infideap.drawerbehavior.a_2.a_3> hashMap12 = drawerLayout3.M;
        com.infideap.drawerbehavior.a_2.a_3 options2 = hashMap12.get(gravity2);
        if (options2 == null) {
            options2 = drawerLayout3.new a_2();
            hashMap12.put(gravity2, options2);
        }
        options2.b = 0;
        options2.d = 0.0f;
        Advance3DDrawerLayout drawerLayout4 = this.drawerLayout;
        h_2.c(drawerLayout4);
        int gravity3 = drawerLayout4.w(8388611);
        HashMap<Integer, com.infideap.drawerbehavior.a_2.a_3> hashMap13 = drawerLayout4.M;
        com.infideap.drawerbehavior.a_2.a_3 options3 = hashMap13.get(gravity3);
        if (options3 == null) {
            options3 = drawerLayout4.new a_2();
            hashMap13.put(gravity3, options3);
        }
        options3.b = 0;
        options3.d = 0.0f;
        options3.c = 8.0f;
        Advance3DDrawerLayout drawerLayout5 = this.drawerLayout;
        h_2.c(drawerLayout5);
        int gravity4 = drawerLayout5.w(8388611);
        HashMap<Integer, com.infideap.drawerbehavior.a_2.a_3> hashMap14 = drawerLayout5.M;
        com.infideap.drawerbehavior.a_2.a_3 options4 = hashMap14.get(gravity4);
        if (options4 == null) {
            options4 = drawerLayout5.new a_2();
            hashMap14.put(gravity4, options4);
        }
        options4.e = 25.0f;
        Advance3DDrawerLayout drawerLayout6 = this.drawerLayout;
        h_2.c(drawerLayout6);
        int gravity5 = drawerLayout6.w(8388611);
        HashMap<Integer, com.infideap.drawerbehavior.a_2.a_3> hashMap15 = drawerLayout6.M;
        // This lookup only guarantees that the start-gravity entry exists; it changes no fields.
        if (hashMap15.get(gravity5) == null) {
            Advance3DDrawerLayout.a_2 options5 = drawerLayout6.new a_2();
            hashMap15.put(gravity5, options5);
        }
        Advance3DDrawerLayout drawerLayout7 = this.drawerLayout;
        h_2.c(drawerLayout7);
        // 8388613 is Gravity.END. An entry with default values is created for the end drawer if
        // none exists.
        int endGravity = drawerLayout7.w(8388613);
        HashMap<Integer, com.infideap.drawerbehavior.a_2.a_3> hashMap16 = drawerLayout7.M;
        if (hashMap16.get(endGravity) == null) {
            Advance3DDrawerLayout.a_2 options6 = drawerLayout7.new a_2();
            hashMap16.put(endGravity, options6);
        }

        // Handle navigation view item selection
        NavigationView navigationView1 = this.navigationView;
        h_2.c(navigationView1);
        navigationView1.setNavigationItemSelectedListener(new NavigationItemListener(this));

        // Initialize fragments
        this.themeFragment = new ThemeFragment();
        this.wallpaperFragment = new WallpaperInnerFragment();
        this.settingFragment = new SettingsFragment();

        // Initialize ABottomNavigation
        View viewFindViewById = findViewById(R.id.bottomNavigation);
        h_2.e(viewFindViewById, "findViewById(R.id.bottomNavigation)");
        this.bottomNavigation = (ABottomNavigation) viewFindViewById;

        // Add all fragments hidden
        ThemeFragment themeFragment = this.themeFragment;
        if (themeFragment == null) {
            h_2.l("themeFragment");
            throw null;
        }
        showFragment(themeFragment);
        WallpaperInnerFragment wallpaperInnerFragment = this.wallpaperFragment;
        if (wallpaperInnerFragment == null) {
            h_2.l("wallpaperFragment");
            throw null;
        }
        showFragment(wallpaperInnerFragment);
        SettingsFragment settingFragment = this.settingFragment;
        if (settingFragment == null) {
            h_2.l("settingFragment");
            throw null;
        }
        showFragment(settingFragment);

        // Set default fragment to ThemeFragment and navigation to Themes
        this.currentFragment = this.themeFragment;
        // Item 1 is selected here, before items 1 to 3 are added below.
        getBottomNavigation().c(1, true);

        // Set up navigation model items
        getBottomNavigation().a(new ABottomNavigation.a_2(1, R.drawable.ic_baseline_keyboard_24, "Themes"));
        getBottomNavigation().a(new ABottomNavigation.a_2(2, R.drawable.wallpaper, "Wallpapers"));
        getBottomNavigation().a(new ABottomNavigation.a_2(3, R.drawable.settings, "Settings"));

        // Handle navigation model item clicks
        getBottomNavigation().setOnClickMenuListener(new MenuClickListener());

        // Handle fragment loading from extras
        String fragmentName = getIntent().getStringExtra("fragment_to_load");
        n_2 fragmentToLoad = null;

        if (h_2.a(fragmentName, "Settings")) {
            // Load SettingsFragment
            getBottomNavigation().c(3, true);
            fragmentToLoad = this.settingFragment;
            if (fragmentToLoad != null) {
                this.currentFragment = fragmentToLoad;
            } else {
                h_2.l("settingFragment");
                throw null;
            }
        } else if (h_2.a(fragmentName, "Themes")) {
            // Load ThemeFragment
            getBottomNavigation().c(1, true);
            fragmentToLoad = this.themeFragment;
            if (fragmentToLoad != null) {
                this.currentFragment = fragmentToLoad;
            } else {
                h_2.l("themeFragment");
                throw null;
            }
        }


        // Shows exactly one of the three hidden fragments: themes by default, or the one picked
        // from the extra.
        a0_2 fragmentManager = s();
        h_2.e(fragmentManager, "supportFragmentManager");
        f1.a_2 fragmentTransaction = new f1.a_2(fragmentManager);
        n_2 fragment6 = this.currentFragment;
        h_2.c(fragment6);
        fragmentTransaction.m(fragment6);
        fragmentTransaction.d(false);
    }

    public final void showExitDialog() {
        // Setup exit dialog with custom layout and buttons

        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View inflate = layoutInflater.inflate(R.layout.exit_dialog, null);
        View viewFindViewById = inflate.findViewById(R.id.moreappsrecycler);
        h_2.e(viewFindViewById, "customDialogView.findVie…Id(R.id.moreappsrecycler)");
        RecyclerView recyclerView = (RecyclerView) viewFindViewById;
        View viewFindViewById2 = inflate.findViewById(R.id.canceldialog);
        h_2.e(viewFindViewById2, "customDialogView.findViewById(R.id.canceldialog)");
        TextView canceldialog = (TextView) viewFindViewById2;
        View viewFindViewById3 = inflate.findViewById(R.id.exitdialog);
        h_2.e(viewFindViewById3, "customDialogView.findViewById(R.id.exitdialog)");
        TextView exitdialog = (TextView) viewFindViewById3;

        canceldialog.setOnClickListener(new ExitDialogConfirmListener(this));
        exitdialog.setOnClickListener(new ExitAppClickListener(this));


        List list = b0.g_2.k(new AppInfo[]{new AppInfo("https://play.google.com/store/apps/details?id=YOUR_APP_ID_1", R.drawable.pinkthumbmoreapps), new AppInfo("https://play.google.com/store/apps/details?id=YOUR_APP_ID_2", R.drawable.goldkbdthumbnail), new AppInfo("https://play.google.com/store/apps/details?id=YOUR_APP_ID_3", R.drawable.ledkbdthumbnail), new AppInfo("https://play.google.com/store/apps/details?id=YOUR_APP_ID_4", R.drawable.gifheartthumbmoreapps)});

        MoreAppsAdapter adapter = new MoreAppsAdapter(this, list);

        // Two columns, so the four entries lay out as two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(2));
        recyclerView.setAdapter(adapter);
        builder.a.o = inflate;
        this.exitDialog = builder.a();
        // Not cancelable, so outside taps and back do not dismiss it; only its two buttons act.
        this.exitDialog.setCancelable(false);
        Dialog dialog = this.exitDialog;
        if (dialog == null) {
            h_2.l("dialogexit");
            throw null;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window lets the custom layout's own background and shape show instead
            // of the default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Dialog dialog2 = this.exitDialog;
        if (dialog2 == null) {
            h_2.l("dialogexit");
            throw null;
        }
        // Show the dialog
        dialog2.show();
    }

    // Function to add a fragment hidden using FragmentManager and a transaction
    public final void showFragment(n_2 fragment) {
        // Get the FragmentManager from the current activity
        a0_2 childFragmentManager = s();

        // Begin a new transaction
        h_2.e(childFragmentManager, "supportFragmentManager");
        // The fragment is committed at once but stays hidden, despite the method name. A later
        // transaction must show it.
        f1.a_2 fragmentTransaction = new f1.a_2(childFragmentManager);

        // Add the fragment to the specified container by ID with some configuration
        fragmentTransaction.f(R.id.flFragment, fragment, null, 1);

        // Hide the fragment
        fragmentTransaction.j(fragment);

        // Commit the transaction
        fragmentTransaction.d(false);
    }
    /**
     * Throws when called before onCreate assigns bottomNavigation.
     */
    public final ABottomNavigation getBottomNavigation() {
        // Check if the bottomNavigation is initialized
        ABottomNavigation aBottomNavigation = this.bottomNavigation;
        if (aBottomNavigation != null) {
            // If it's initialized, return the instance
            return aBottomNavigation;
        } else {
            h_2.l("bottomNavigation");
            throw null;
        }
    }

    // Switches the visible fragment when a bottom navigation item is clicked
    final class MenuClickListener extends l8.i_2 implements l_2 {
        MenuClickListener() {
            super(1);
        }

        // Function to handle a menu item click (ABottomNavigation.a_2) and load the appropriate fragment
        @Override
        public final Object j(Object model) {
            // Ids 1 to 3 match the items added in onCreate. Any other id leaves fragment null, so
            // only the reload check below runs.
            ABottomNavigation.a_2 model2 = (ABottomNavigation.a_2) model;
            h_2.f(model2, "model");
            n_2 fragment = null;

            // Based on the clicked menu item's ID, assign the corresponding fragment
            switch (model2.b) {
                case 1:
                    // Select the ThemeFragment if the menu item with ID 1 is clicked
                    fragment = MainActivity.this.themeFragment;
                    if (fragment == null) {
                        h_2.l("themeFragment");
                        throw null;
                    }
                    break;
                case 2:
                    // Select the WallpaperInnerFragment if the menu item with ID 2 is clicked
                    fragment = MainActivity.this.wallpaperFragment;
                    if (fragment == null) {
                        h_2.l("wallpaperFragment");
                        throw null;
                    }
                    break;
                case 3:
                    // Select the SettingsFragment if the menu item with ID 3 is clicked
                    fragment = MainActivity.this.settingFragment;
                    if (fragment == null) {
                        h_2.l("settingFragment");
                        throw null;
                    }
                    break;
            }

            // Log a message when the method is called
            Log.d("ssdhgsdsdgsjdg", "onCreate: ");

            // Check if themes should be reloaded (shouldReloadThemes flag is true)
            if (shouldReloadThemes) {
                Log.d("ssdhgsdsdgsjdg", "onCreate:true ");

                // Notify all listeners to refresh their data
                Iterator<PagingRefresher> it = MainActivity.this.listeners.iterator();
                while (it.hasNext()) {
                    it.next().a();
                }

                // Reset the shouldReloadThemes flag
                shouldReloadThemes = false;
            }

            // Check if the selected fragment is not null and not the same as the current fragment
            if (fragment != null && !h_2.a(fragment, MainActivity.this.currentFragment)) {

                // Get the FragmentManager and begin a new transaction
                a0_2 supportFragmentManager = MainActivity.this.s();
                h_2.e(supportFragmentManager, "supportFragmentManager");
                f1.a_2 transaction = new f1.a_2(supportFragmentManager);

                // Hide the current fragment (if it exists)
                n_2 currentFragment = MainActivity.this.currentFragment;
                if (currentFragment != null) {
                    transaction.j(currentFragment);
                }

                // Add the new fragment to the container if it is not already added
                if (!fragment.r()) {
                    transaction.f(R.id.flFragment, fragment, null, 1);
                }

                // Show the new fragment
                transaction.m(fragment);

                // Commit the transaction
                transaction.d(false);

                // Update the current fragment reference to the new fragment
                MainActivity.this.currentFragment = fragment;
            }
            return c8.j_2.a;
        }
    }
}
