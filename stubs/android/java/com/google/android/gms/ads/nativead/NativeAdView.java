/* Stand-in for the Google Mobile Ads SDK (not served by Maven Central): only the members this app calls; no network. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Keeps the asset views set on it and the ad given to setNativeAd. */
public class NativeAdView extends FrameLayout {
   private View headlineView;
   private View bodyView;
   private View callToActionView;
   private View iconView;
   private View starRatingView;
   private NativeAd nativeAd;

   public NativeAdView(Context context) {
      super(context);
   }

   public NativeAdView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   public View getHeadlineView() {
      return headlineView;
   }

   public void setHeadlineView(View view) {
      headlineView = view;
   }

   public View getBodyView() {
      return bodyView;
   }

   public void setBodyView(View view) {
      bodyView = view;
   }

   public View getCallToActionView() {
      return callToActionView;
   }

   public void setCallToActionView(View view) {
      callToActionView = view;
   }

   public View getIconView() {
      return iconView;
   }

   public void setIconView(View view) {
      iconView = view;
   }

   public View getStarRatingView() {
      return starRatingView;
   }

   public void setStarRatingView(View view) {
      starRatingView = view;
   }

   public void setNativeAd(NativeAd ad) {
      nativeAd = ad;
   }
}
