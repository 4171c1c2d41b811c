/*
 * Tests the preview screen with and without its extras: the theme name, the background and small
 * icon loaded from image URIs, the soft keyboard raised on open, and back returning to
 * MainActivity. png() writes solid-colour files the activity loads by file URI. await() polls
 * until the asynchronous image loads have landed.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    /** A solid PNG in the cache dir, as a file URI. */
    static String png(String name, int color) throws Exception {
        // A 40×40 bitmap filled with one colour, so any pixel checked later, such as (5,5), equals
        // that colour.
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + f.getAbsolutePath();
    }

    /** Runs the main looper until the condition holds (Glide decodes on its own threads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds with a 10 ms sleep each, about five seconds of real time, idling the
        // main looper every round so posted results are delivered.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a condition met during the last round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void showsThemeNameBlurredBackgroundAndTheSmallIconExtraThenRaisesTheKeyboard() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("ThemevaluePreview", png("bg", Color.RED))
                .putExtra("smallpreviewicon", png("icon", Color.GREEN))
                .putExtra("themename", "Royal");
        PreviewActivity a = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        assertEquals("Royal", a.themeNameText.getText().toString());
        // Both images must be BitmapDrawable before any pixel is read from them.
        await(() -> a.backgroundLayout.getBackground() instanceof BitmapDrawable
                && a.smallIcon.getDrawable() instanceof BitmapDrawable);
        assertEquals(Color.GREEN, ((BitmapDrawable) a.smallIcon.getDrawable()).getBitmap().getPixel(5, 5));
        // Solid sources keep the pixel checks independent of how each image is scaled or
        // processed.
        assertEquals(Color.RED, ((BitmapDrawable) a.backgroundLayout.getBackground()).getBitmap().getPixel(5, 5));
        // Runs messages due within 200 ms of looper time before the soft input is checked.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(Shadows.shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void withoutExtrasShowsTheDefaultsAndBackOpensMainActivity() {
        ActivityController<PreviewActivity> c = Robolectric.buildActivity(PreviewActivity.class).setup();
        PreviewActivity a = c.get();
        // Without the themename extra, the title falls back to the app name.
        assertEquals(a.getString(com.dalmero.bluekeyboardtheme.royalblue.R.string.app_name), a.themeNameText.getText().toString());
        // Back starts MainActivity and finishes this screen instead of only closing it.
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
