/*
 * Checks that each settings switch starts in its expected state, stores "true" or "false" through
 * PreferenceStore when clicked, and keeps that state after the splash runs again. The splash is
 * recreated before the first round and after each round. Round 0 sees the first-start values and
 * flips them, round 1 sees them flipped and flips them back, and round 2 only checks.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import app.theme.PreferenceStore;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.ThemeSplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
   private final PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());

   private static SettingsFragment open() {
      AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      SettingsFragment fragment = new SettingsFragment();
      host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
      return fragment;
   }

   private void restartSplash() {
      Robolectric.buildActivity(ThemeSplashScreen.class).create();
      // Idling lets anything the splash posted during create run before the next round reads the
      // settings.
      ShadowLooper.idleMainLooper();
   }

   @Test
   public void eachSwitchStoresItsSettingOnAndOffAndItSurvivesTheSplash() {
      int[] ids = {R.id.switchKeyVibration, R.id.switchKeySound, R.id.switchKeyPreview, R.id.dictionaryswitch};
      String[] keys = {"Key Vibration", "Key Sound", "Key Preview", "Dictionary"};
      boolean[] first = {false, false, true, true}; // the splash turns preview and dictionary on at first start
      restartSplash();
      for (int round = 0; round < 3; round++) {
         SettingsFragment fragment = open();
         for (int i = 0; i < ids.length; i++) {
            // XOR with an odd round inverts the start value; Key Preview starts true, so it reads
            // false in round 1 and true again in round 2.
            boolean on = first[i] ^ (round % 2 == 1);
            SwitchCompat view = fragment.requireView().findViewById(ids[i]);
            assertEquals(keys[i], on, view.isChecked());
            if (round < 2) {
               view.performClick();
               assertEquals(keys[i], String.valueOf(!on), store.getPreference(keys[i]));
            }
         }
         restartSplash();
      }
   }
}
