package app.click;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.ThemeSplashScreen;

/**
 * Holds the splash screen so it can clear loadedAd: c and d both set it to null, e does nothing.
 */
public final class SplashFullScreenCallback extends f4.j_2 {
    public final ThemeSplashScreen splashScreen;

    public SplashFullScreenCallback(ThemeSplashScreen themeSplashScreen) {
        super();
        this.splashScreen = themeSplashScreen;
    }

    @Override // f4.j_2
    public final void c() {
        this.splashScreen.loadedAd = null;
    }

    @Override // f4.j_2
    public final void d(f4.a_2 adError) {
        this.splashScreen.loadedAd = null;
    }

    @Override // f4.j_2
    public final void e() {
    }
}
