package app.theme;

/**
 * Initialization listener of the ads SDK; it ignores the status.
 */
public final class ApplicationInitListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
   @Override
   public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
   }
}
