/* Stand-in for the Google Mobile Ads SDK (not served by Maven Central): only the members this app calls; no network. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Loads at once on the main thread; show reports shown, then dismissed, at once. */
public class InterstitialAd {
   private FullScreenContentCallback callback;

   protected InterstitialAd() {
   }

   public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
      new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
   }

   public void setFullScreenContentCallback(FullScreenContentCallback callback) {
      this.callback = callback;
   }

   public void show(Activity activity) {
      if (callback != null) {
         callback.onAdShowedFullScreenContent();
         callback.onAdDismissedFullScreenContent();
      }
   }
}
