/*
 * Static slot for the current interstitial ad; null when none is ready.
 */
package app.theme;

public final class InterstitialHolder {
   public static com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
}
