/* Stand-in for the Google Mobile Ads SDK (not served by Maven Central): only the members this app calls; no network. */
package com.google.android.gms.ads;

public abstract class AdListener {
   public void onAdLoaded() {
   }

   public void onAdFailedToLoad(LoadAdError error) {
   }

   public void onAdClicked() {
   }

   public void onAdClosed() {
   }

   public void onAdOpened() {
   }

   public void onAdImpression() {
   }
}
