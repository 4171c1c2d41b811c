/* Stand-in for the Google Mobile Ads SDK (not served by Maven Central): only the members this app calls; no network. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
   private MobileAds() {
   }

   /** Reports completion on the main thread. */
   public static void initialize(Context context, OnInitializationCompleteListener listener) {
      new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
      }));
   }
}
