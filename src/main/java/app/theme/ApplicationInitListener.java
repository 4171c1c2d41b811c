package app.theme;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.MyApplication;

/**
 * Initialization listener that reads MyApplication.count and ignores the status.
 */
public final class ApplicationInitListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
   @Override
   public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
      int count = MyApplication.count;
   }
}
