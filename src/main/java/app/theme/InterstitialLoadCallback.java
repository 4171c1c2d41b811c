/*
 * Receives the result of an interstitial load. A loaded ad is stored in InterstitialHolder and
 * given an InterstitialCallback built with the same context. A failure logs the SDK's message and
 * clears the slot.
 */
package app.theme;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
   public final Context context;

   public InterstitialLoadCallback(Context context) {
      super();
      this.context = context;
   }

   // Called with the loaded interstitial ad.
   @Override
   public void onAdLoaded(InterstitialAd loadedAd) {
      InterstitialAd ad = InterstitialHolder.interstitialAd = loadedAd;
      Log.d("AdsManager", "onAdLoaded: ");
      // Attaching the callback here lets dismissal of this ad start the next load.
      ad.setFullScreenContentCallback(new InterstitialCallback(this.context));
   }

   // Called when loading failed.
   @Override
   public void onAdFailedToLoad(LoadAdError adError) {
      Log.e("AdsManager", "onAdFailedToLoad: " + adError.getMessage());
      // A failed load starts no retry, so the slot stays null until some other code loads again.
      InterstitialHolder.interstitialAd = null;
   }
}
