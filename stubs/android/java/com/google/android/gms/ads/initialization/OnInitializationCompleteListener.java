/* Stand-in for the Google Mobile Ads SDK (not served by Maven Central): only the members this app calls; no network. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
   void onInitializationComplete(InitializationStatus status);
}
