/*
 * Reads and writes string values in the app's default shared preferences. getPreference maps both
 * an absent key and a stored empty string to the literal text "null", so callers compare against
 * that text instead of checking for null.
 */
package app.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferenceStore {
   public final Context context;

   public PreferenceStore(Context context) {
      super();
      this.context = context;
   }

   // Returns the string "null" when the value is missing or empty.
   public final String getPreference(String preference) {
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
      String value = preferences.getString(preference, "");
      // For example, an unset "theme" returns "null", and a stored "blue" returns "blue".
      return kotlin.jvm.internal.Intrinsics.areEqual(value, "") ? "null" : value;
   }

   public final void setPreference(String preference, String value) {
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
      SharedPreferences.Editor editor = preferences.edit();
      editor.putString(preference, value);
      // apply writes to disk in the background; the new value is visible to later reads at once.
      editor.apply();
   }
}
