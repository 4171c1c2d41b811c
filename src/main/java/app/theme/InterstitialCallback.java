package app.theme;

import android.content.Context;
import android.util.Log;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.MainActivity;

/**
 * Full-screen callback for one interstitial. It clears InterstitialHolder so an ad that was shown
 * or failed is not reused.
 */
public final class InterstitialCallback extends f4.j_2 {
   public final Context context;

   public InterstitialCallback(Context context) {
      super();
      this.context = context;
   }

   // Called when the ad failed to show.
   @Override
   public void d(f4.a_2 adError) {
      InterstitialHolder.interstitialAd = null;
      Log.d("AdsManager", "onAdFailedToShowFullScreenContent: ");
   }

   // Called when the ad was shown.
   @Override
   public void e() {
      Log.d("AdsManager", "onAdShowedFullScreenContent: ");
   }

   // Called when the ad was dismissed; loads the next interstitial when enabled.
   @Override
   public void c() {
      InterstitialHolder.interstitialAd = null;
      Log.d("abcd", "onAdDismissedFullScreenContent: ");
      boolean reloadThemes = MainActivity.shouldReloadThemes;
      // The next ad is requested only when MainActivity.showInterstitial is set.
      // InterstitialLoadCallback stores it in InterstitialHolder once loaded.
      if (MainActivity.showInterstitial) {
         Context loadContext = this.context;
         l8.h_2.f(loadContext, "context");
         reloadThemes = MainActivity.shouldReloadThemes;
         Log.d("sjdsdhsjdhksd", "loadAdInterstitialAds: " + MainActivity.showInterstitial);
         f4.e_2.a_2 builder = new f4.e_2.a_2();
         f4.e_2 request = new f4.e_2(builder);
         // Each load builds a fresh request for the interstitial_id unit.
         String adUnitId = loadContext.getResources().getString(R.string.interstitial_id);
         InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(loadContext);
         p4.a_2.b(loadContext, adUnitId, request, loadCallback);
      }

      Log.d("AdsManager", "onAdDismissedFullScreenContent: ");
   }
}
