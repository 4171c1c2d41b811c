/*
 * Receives the result of loading an interstitial ad for the splash screen and reports it through
 * loadedAd and onAdLoadFinished. On failure it logs the message and sets loadedAd to null. On
 * success it stores the ad, notifies the screen, shows the ad, and attaches
 * SplashFullScreenCallback.
 */
package app.click;

import android.util.Log;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.ThemeSplashScreen;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAdLoadCallback extends InterstitialAdLoadCallback {
    public final ThemeSplashScreen splashScreen;

    public SplashAdLoadCallback(ThemeSplashScreen themeSplashScreen) {
        super();
        this.splashScreen = themeSplashScreen;
    }

    @Override // InterstitialAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        StringBuilder message = new StringBuilder("onAdFailedToLoad: ");
        message.append(loadAdError.getMessage());
        Log.e("AdsManager", message.toString());
        splashScreen.loadedAd = null;
        splashScreen.onAdLoadFinished();
    }

    @Override // InterstitialAdLoadCallback
    public final void onAdLoaded(InterstitialAd ad) {
        splashScreen.loadedAd = ad;
        splashScreen.onAdLoadFinished();
        // The ad is read back from the field after onAdLoadFinished has run, so whatever that
        // method leaves in loadedAd is what gets shown.
        InterstitialAd currentAd = splashScreen.loadedAd;
        Intrinsics.checkNotNull(currentAd);
        currentAd.show(splashScreen);
        Log.d("AdsManager", "onAdLoaded:");
        ad.setFullScreenContentCallback(new SplashFullScreenCallback(splashScreen));
    }
}
