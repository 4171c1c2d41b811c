/*
 * Robolectric tests for the Language picker. The first picks a list row and saves it. It then
 * checks the three values written to the "Languages" preferences and that the splash was started,
 * and creates that splash from the same intent to see the chosen locale applied. The second checks
 * that the back arrow returns to MainActivity and finishes the picker.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.MainActivity;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.ThemeSplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
   @Test
   public void choosingAndSavingALanguageStoresItAndTheSplashAppliesIt() {
      Language activity = Robolectric.buildActivity(Language.class).setup().get();
      RecyclerView list = activity.findViewById(R.id.recycler);
      list.scrollToPosition(30);
      // The RecyclerView binds row 30 only after a scroll and a layout pass; without idling the
      // main looper, findViewHolderForAdapterPosition would return null.
      ShadowLooper.idleMainLooper();
      list.findViewHolderForAdapterPosition(30).itemView.findViewById(R.id.languageradio).performClick();
      // Row 30 is expected to be Icelandic, with code "is", and clicking its radio copies the name
      // into countryName.
      assertEquals("Icelandic", ((TextView) activity.findViewById(R.id.countryName)).getText().toString());
      activity.findViewById(R.id.setLanguage).performClick();

      SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Languages", 0);
      assertEquals("is", prefs.getString("languageCode", null));
      assertEquals("Icelandic", prefs.getString("languageName", null));
      assertEquals(30, prefs.getInt("checkedItem", -1));
      Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
      assertEquals(ThemeSplashScreen.class.getName(), next.getComponent().getClassName());
      assertTrue(activity.isFinishing());

      // create() runs only onCreate, which is enough for the splash to apply the saved code to its
      // base context.
      ThemeSplashScreen splash = Robolectric.buildActivity(ThemeSplashScreen.class, next).create().get();
      assertEquals("is", splash.getBaseContext().getResources().getConfiguration().locale.getLanguage());
   }

   @Test
   public void backArrowGoesHome() {
      Language activity = Robolectric.buildActivity(Language.class).setup().get();
      activity.findViewById(R.id.backarrow).performClick();
      Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
      assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
      assertTrue(activity.isFinishing());
   }
}
