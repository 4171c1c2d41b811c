/*
 * Tests the language screen's two lists, firstList and secondList, both stored as Gson JSON arrays
 * in the "keyboardslang" preferences. Each test changes the lists either by tapping a row or by
 * writing the preferences directly. It then builds a fresh activity with start() to show what was
 * stored and how it is read back.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
   private static SharedPreferences prefs() {
      return RuntimeEnvironment.getApplication().getSharedPreferences("keyboardslang", 0);
   }

   /**
    * Decodes a stored list with the activity's own type token; it gives null when the key is
    * absent, as Gson returns null for null input.
    */
   private static List<String> stored(String key) {
      return new Gson().fromJson(prefs().getString(key, null), new LanguageActivity.StringListTypeToken().getType());
   }

   /**
    * Each call builds a new activity over the same preferences, which is how these tests check
    * what survives a restart.
    */
   private static LanguageActivity start() {
      LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
      ShadowLooper.idleMainLooper();
      return activity;
   }

   /**
    * Clicks the given child view in the row whose language text matches. Only rows currently laid
    * out as children are searched, so a language scrolled out of view fails as not shown.
    */
   private static void tap(LanguageActivity activity, int listId, int rowId, String language) {
      RecyclerView list = activity.findViewById(listId);
      for (int i = 0; i < list.getChildCount(); i++) {
         View row = list.getChildAt(i);
         // contentEquals compares against the CharSequence from getText without first turning it
         // into a String.
         if (language.contentEquals(((TextView) row.findViewById(R.id.languageTextView)).getText())) {
            row.findViewById(rowId).performClick();
            return;
         }
      }
      fail(language + " not shown");
   }

   @Test
   public void tappingMovesALanguageBothWaysWithToastAndItStaysAfterRestart() {
      // The add control in the first list appends Arabic after English in the second list.
      tap(start(), R.id.firstRecyclerView, R.id.llmorelang, "Arabic");
      assertEquals("Language added", ShadowToast.getTextOfLatestToast());
      LanguageActivity activity = start();
      assertEquals(Arrays.asList("English", "Arabic"), activity.secondList);
      assertFalse(activity.firstList.contains("Arabic"));

      tap(activity, R.id.secondRecyclerView, R.id.selectedlang, "Arabic");
      assertEquals("Language removed", ShadowToast.getTextOfLatestToast());
      activity = start();
      assertEquals(Arrays.asList("English"), activity.secondList);
      assertTrue(activity.firstList.contains("Arabic"));

      // English moved out comes back to the second list alone, not into both
      tap(activity, R.id.secondRecyclerView, R.id.selectedlang, "English");
      // English is removed and then comes back alone on reload, and the first list still lacks it.
      activity = start();
      assertEquals(Arrays.asList("English"), activity.secondList);
      assertFalse(activity.firstList.contains("English"));
   }

   @Test
   public void defaultsOnFirstStartEnglishAlwaysKeptAndEmptyListsStayEmpty() {
      LanguageActivity activity = start();
      List<String> defaults = stored("firstList");
      // The defaults hold 48 languages and leave out English, which starts in the second list.
      assertEquals(48, defaults.size());
      assertFalse(defaults.contains("English"));
      assertEquals(Arrays.asList("English"), activity.secondList);

      // an empty second list gets English back; a stored first list is kept as it is
      prefs().edit().putString("firstList", "[\"Akan\"]").putString("secondList", "[]").commit();
      // The stored one-entry first list is read as it stands, and the empty second list is
      // refilled with English only.
      activity = start();
      assertEquals(Arrays.asList("Akan"), activity.firstList);
      assertEquals(Arrays.asList("English"), activity.secondList);

      // every language moved: the first list stays empty instead of getting the defaults back
      List<String> all = new ArrayList<>(defaults);
      // English first, then all 48 defaults, giving 49 entries in the second list.
      all.add(0, "English");
      prefs().edit().putString("firstList", "[]").putString("secondList", new Gson().toJson(all)).commit();
      activity = start();
      assertTrue(activity.firstList.isEmpty());
      assertEquals(all, activity.secondList);
      // lineTextView stays visible even when the first list is empty.
      assertEquals(View.VISIBLE, activity.lineTextView.getVisibility());
   }
}
