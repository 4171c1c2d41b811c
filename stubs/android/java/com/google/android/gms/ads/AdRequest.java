/* Stand-in for the Google Mobile Ads SDK (not served by Maven Central): only the members this app calls; no network. */
package com.google.android.gms.ads;

public class AdRequest {
   protected AdRequest(Builder builder) {
   }

   public static class Builder {
      public AdRequest build() {
         return new AdRequest(this);
      }
   }
}
