package app.theme;

import android.content.Context;
import android.util.Log;

public final class InterstitialLoadCallback extends p4.b_2 {
   public final Context context;

   public InterstitialLoadCallback(Context context) {
      super();
      this.context = context;
   }

   // Called with the loaded interstitial ad.
   @Override
   public void b(Object loadedAd) {
      // Stores the ad first, then attaches InterstitialCallback so the show outcome clears the
      // holder again.
      p4.a_2 ad = InterstitialHolder.interstitialAd = (p4.a_2) loadedAd;
      Log.d("AdsManager", "onAdLoaded: ");
      ad.c(new InterstitialCallback(this.context));
   }

   // Called when loading failed.
   @Override
   public void a(f4.k_2 adError) {
      Log.e("AdsManager", "onAdFailedToLoad: " + (String)adError.l);
      InterstitialHolder.interstitialAd = null;
   }
}
