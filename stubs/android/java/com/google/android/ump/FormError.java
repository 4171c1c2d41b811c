/* Stand-in for the Google UMP consent SDK (not served by Maven Central): only the members this app calls; no network. */
package com.google.android.ump;

public class FormError {
   private final String message;

   public FormError(int errorCode, String message) {
      this.message = message;
   }

   public String getMessage() {
      return message;
   }
}
