package app.theme;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.MyApplication;

/**
 * Initialization listener that reads MyApplication.count and ignores the status.
 */
public final class ApplicationInitListener implements k4.b_2 {
   @Override
   public void a(k4.a_2 initializationStatus) {
      int count = MyApplication.count;
   }
}
