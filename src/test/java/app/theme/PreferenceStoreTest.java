/*
 * Checks that PreferenceStore returns the four-letter string "null" for a key never set and for
 * one set to an empty string, and returns a stored non-empty value unchanged.
 */
package app.theme;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {
   @Test
   public void missingOrEmptyReadsAsNullAndStoredValueReadsBack() {
      PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
      assertEquals("null", store.getPreference("theme"));
      store.setPreference("theme", "");
      assertEquals("null", store.getPreference("theme"));
      store.setPreference("theme", "royal");
      assertEquals("royal", store.getPreference("theme"));
   }
}
