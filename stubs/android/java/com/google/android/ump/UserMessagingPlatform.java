/* Stand-in for the Google UMP consent SDK (not served by Maven Central): only the members this app calls; no network. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Consent updates always succeed (on the main thread) and ads may always be requested. */
public final class UserMessagingPlatform {
   private static final ConsentInformation INFO = new ConsentInformation() {
      @Override
      public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
         new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
      }

      @Override
      public boolean canRequestAds() {
         return true;
      }
   };

   private UserMessagingPlatform() {
   }

   public static ConsentInformation getConsentInformation(Context context) {
      return INFO;
   }
}
