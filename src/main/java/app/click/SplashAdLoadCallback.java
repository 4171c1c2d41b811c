package app.click;

import android.util.Log;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.ThemeSplashScreen;

public final class SplashAdLoadCallback extends p4.b_2 {
    public final ThemeSplashScreen splashScreen;

    public SplashAdLoadCallback(ThemeSplashScreen themeSplashScreen) {
        super();
        this.splashScreen = themeSplashScreen;
    }

    @Override // p4.b_2
    public final void a(f4.k_2 loadAdError) {
        StringBuilder message = new StringBuilder("onAdFailedToLoad: ");
        message.append((String) loadAdError.l);
        Log.e("AdsManager", message.toString());
        ThemeSplashScreen splashScreen = this.splashScreen;
        splashScreen.loadedAd = null;
        splashScreen.onAdLoadFinished();
    }

    @Override // p4.b_2
    public final void b(Object ad) {
        p4.a_2 newAd = (p4.a_2) ad;
        ThemeSplashScreen splashScreen = this.splashScreen;
        splashScreen.loadedAd = newAd;
        splashScreen.onAdLoadFinished();
        p4.a_2 currentAd = splashScreen.loadedAd;
        l8.h_2.c(currentAd);
        currentAd.e(splashScreen);
        Log.d("AdsManager", "onAdLoaded:");
        newAd.c(new SplashFullScreenCallback(splashScreen));
    }
}
