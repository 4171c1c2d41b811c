/* Stand-in for the Google UMP consent SDK (not served by Maven Central): only the members this app calls; no network. */
package com.google.android.ump;

public class ConsentRequestParameters {
   private ConsentRequestParameters() {
   }

   public static class Builder {
      /** The stand-in shows no consent form, so the flag changes nothing. */
      public Builder setTagForUnderAgeOfConsent(boolean tag) {
         return this;
      }

      public ConsentRequestParameters build() {
         return new ConsentRequestParameters();
      }
   }
}
