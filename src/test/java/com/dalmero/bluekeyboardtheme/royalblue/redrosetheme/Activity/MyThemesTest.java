/*
 * Tests the saved-themes list: the empty state, applying a row to the keyboard's settings, and
 * deleting a row. Rows are inserted straight into the mythemes table. The keyboard service is then
 * built to check that an applied background colour reaches its input view, and native graphics
 * mode makes the drawn bitmap's pixels real.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.inputmethod.EditorInfo;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Service.CustomKeyboardService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.theme.PreferenceStore;
import app.theme.ThemeDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyThemesTest {
    static MyThemes open() {
        MyThemes act = Robolectric.buildActivity(MyThemes.class).setup().get();
        // One second of looper time lets the list finish loading before any assertion.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return act;
    }

    /**
     * Lays the list out at 1080×1920 so view holders exist, then returns the child view with the
     * given id in the row at that adapter position.
     */
    static View row(MyThemes act, int position, int id) {
        act.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        act.recyclerView.layout(0, 0, 1080, 1920);
        return act.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void emptyDatabaseShowsNoThemes() {
        MyThemes act = open();
        assertEquals(View.VISIBLE, act.noThemesText.getVisibility());
        // With no rows the adapter is never set at all, rather than set to an empty one.
        assertNull(act.recyclerView.getAdapter());
    }

    @Test
    public void applyingARowWritesTheKeyboardKeysAndDeletingRemovesIt() {
        ThemeDatabaseHelper db = new ThemeDatabaseHelper(RuntimeEnvironment.getApplication());
        // Two rows whose values are offset by i. The second has background 0xFF00FF02, text
        // 0xFF0000FF + 2 = 0xFF000101 and key_b1 + 2.
        for (int i = 1; i <= 2; i++) {
            ContentValues row = new ContentValues();
            row.put("bg_color", 0xFF00FF00 + i);
            row.put("text_color", 0xFF0000FF + i);
            row.put("key_bg", R.drawable.key_b1 + i);
            row.put("bg_uri", "");
            db.getWritableDatabase().insert("mythemes", null, row);
        }
        MyThemes act = open();
        // Position 1 holds the second inserted row, as the values asserted next show.
        row(act, 1, R.id.themeselection).performClick();
        SharedPreferences prefs = act.getSharedPreferences("photo_keyboard", 0);
        assertEquals(R.drawable.key_b1 + 2, prefs.getInt("key_bg_custom", 0));
        assertEquals(0xFF0000FF + 2, prefs.getInt("text_color", 0));
        // theme_pos records the tapped adapter position.
        assertEquals(1, prefs.getInt("theme_pos", 0));
        PreferenceStore store = new PreferenceStore(act);
        assertEquals(String.valueOf(0xFF00FF00 + 2), store.getPreference("keyboardbgcolor"));
        // With an empty bg_uri, the custom background key holds the string "null".
        assertEquals("null", store.getPreference("customkeyboardbg"));
        // A fresh service started after the apply must draw the saved colour, so pixel (5,5) of
        // its background bitmap equals row two's background colour.
        CustomKeyboardService keyboard = Robolectric.buildService(CustomKeyboardService.class).create().get();
        View input = keyboard.onCreateInputView();
        keyboard.onStartInputView(new EditorInfo(), false);
        assertEquals(0xFF00FF00 + 2, ((BitmapDrawable) input.getBackground()).getBitmap().getPixel(5, 5));

        // Deleting row 0 through its options dialog leaves only the second row, which then comes
        // first from the database.
        row(act, 0, R.id.more_options).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, act.recyclerView.getAdapter().getItemCount());
        assertEquals(0xFF0000FF + 2, db.getThemes().get(0).textColor);
    }
}
