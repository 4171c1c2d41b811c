package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import app.theme.ApplicationInitListener;

/**
 * The application: starts the ads SDK once per process.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new ApplicationInitListener());
    }
}
