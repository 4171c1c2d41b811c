package app.click;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.ThemeSplashScreen;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Holds the splash screen so it can clear loadedAd: dismissed and failed-to-show both set it to
 * null, shown does nothing.
 */
public final class SplashFullScreenCallback extends FullScreenContentCallback {
    public final ThemeSplashScreen splashScreen;

    public SplashFullScreenCallback(ThemeSplashScreen themeSplashScreen) {
        super();
        this.splashScreen = themeSplashScreen;
    }

    @Override // FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        this.splashScreen.loadedAd = null;
    }

    @Override // FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.splashScreen.loadedAd = null;
    }

    @Override // FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
    }
}
