/* Stand-in for the Google UMP consent SDK (not served by Maven Central): only the members this app calls; no network. */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
   void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
         OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

   boolean canRequestAds();

   interface OnConsentInfoUpdateSuccessListener {
      void onConsentInfoUpdateSuccess();
   }

   interface OnConsentInfoUpdateFailureListener {
      void onConsentInfoUpdateFailure(FormError error);
   }
}
