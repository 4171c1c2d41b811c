/* Stand-in for the Google Mobile Ads SDK (not served by Maven Central): only the members this app calls; no network. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/** Loads a plain native ad: the ad, then onAdLoaded, both on the main thread. */
public class AdLoader {
   private final NativeAd.OnNativeAdLoadedListener nativeListener;
   private final AdListener adListener;

   private AdLoader(Builder builder) {
      nativeListener = builder.nativeListener;
      adListener = builder.adListener;
   }

   public void loadAd(AdRequest request) {
      new Handler(Looper.getMainLooper()).post(() -> {
         if (nativeListener != null) {
            nativeListener.onNativeAdLoaded(new NativeAd("Sample ad", "A plain stand-in native ad.", "Install",
                  new NativeAd.Image(new ColorDrawable(0xFF3F51B5)), 4.0));
         }
         if (adListener != null) {
            adListener.onAdLoaded();
         }
      });
   }

   public static class Builder {
      private NativeAd.OnNativeAdLoadedListener nativeListener;
      private AdListener adListener;

      public Builder(Context context, String adUnitId) {
      }

      public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
         nativeListener = listener;
         return this;
      }

      public Builder withAdListener(AdListener listener) {
         adListener = listener;
         return this;
      }

      public AdLoader build() {
         return new AdLoader(this);
      }
   }
}
