/*
 * Handles the full-screen events of a shown interstitial. On a failed show or a dismissal it
 * clears the shared slot in InterstitialHolder. On dismissal, when MainActivity.showInterstitial
 * is set, it starts the next load with an InterstitialLoadCallback, which stores the new ad in the
 * slot and attaches a fresh instance of this class, so loading and showing repeat as a cycle.
 */
package app.theme;

import android.content.Context;
import android.util.Log;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialCallback extends FullScreenContentCallback {
   public final Context context;

   public InterstitialCallback(Context context) {
      super();
      this.context = context;
   }

   // Called when the ad failed to show.
   @Override
   public void onAdFailedToShowFullScreenContent(AdError adError) {
      // The slot is cleared so code reading InterstitialHolder finds no ad instead of one that
      // could not be shown.
      InterstitialHolder.interstitialAd = null;
      Log.d("AdsManager", "onAdFailedToShowFullScreenContent: ");
   }

   // Called when the ad was shown.
   @Override
   public void onAdShowedFullScreenContent() {
      Log.d("AdsManager", "onAdShowedFullScreenContent: ");
   }

   // Called when the ad was dismissed; loads the next interstitial when enabled.
   @Override
   public void onAdDismissedFullScreenContent() {
      // The dismissed ad is cleared before any reload, so the slot stays null until the new load
      // reports back.
      InterstitialHolder.interstitialAd = null;
      Log.d("abcd", "onAdDismissedFullScreenContent: ");
      if (MainActivity.showInterstitial) {
         Context loadContext = this.context;
         Intrinsics.checkNotNullParameter(loadContext, "context");
         Log.d("sjdsdhsjdhksd", "loadAdInterstitialAds: " + MainActivity.showInterstitial);
         AdRequest.Builder builder = new AdRequest.Builder();
         AdRequest request = builder.build();
         String adUnitId = loadContext.getResources().getString(R.string.interstitial_id);
         // The same context is handed on so the load callback can build the next
         // InterstitialCallback with it.
         InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(loadContext);
         InterstitialAd.load(loadContext, adUnitId, request, loadCallback);
      }

      Log.d("AdsManager", "onAdDismissedFullScreenContent: ");
   }
}
