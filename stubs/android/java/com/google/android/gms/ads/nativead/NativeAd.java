/* Stand-in for the Google Mobile Ads SDK (not served by Maven Central): only the members this app calls; no network. */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
   private final String headline;
   private final String body;
   private final String callToAction;
   private final Image icon;
   private final Double starRating;

   public NativeAd(String headline, String body, String callToAction, Image icon, Double starRating) {
      this.headline = headline;
      this.body = body;
      this.callToAction = callToAction;
      this.icon = icon;
      this.starRating = starRating;
   }

   public String getHeadline() {
      return headline;
   }

   public String getBody() {
      return body;
   }

   public String getCallToAction() {
      return callToAction;
   }

   public Image getIcon() {
      return icon;
   }

   public Double getStarRating() {
      return starRating;
   }

   /**
    * An empty body in this stub, which holds nothing to free; in the SDK, destroy releases the
    * ad's resources.
    */
   public void destroy() {
   }

   public static class Image {
      private final Drawable drawable;

      public Image(Drawable drawable) {
         this.drawable = drawable;
      }

      public Drawable getDrawable() {
         return drawable;
      }
   }

   public interface OnNativeAdLoadedListener {
      void onNativeAdLoaded(NativeAd ad);
   }
}
