/*
 * Checks that tapping the theme fragment's apply-default button resets the stored keyboard theme
 * and opens the preview only after a delay. The test seeds the "photo_keyboard" preferences and
 * the PreferenceStore colour with values other than the defaults, and then clicks the button. It
 * asserts that the keys were zeroed or removed, then advances the main looper by 100 ms and
 * expects PreviewActivity to have been started.
 */
package app.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.PreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.fragments.ThemeFragment;
import app.theme.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class ApplyDefaultThemeTest {
    @Test
    public void applyDefaultThemeClearsTheThemeKeysThenOpensThePreview() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SharedPreferences prefs = host.getSharedPreferences("photo_keyboard", 0);
        prefs.edit().putInt("key_bg_custom", 5).putInt("text_color", 7).putString("keybgdrawable", "x").putString("themebackgroundapi", "y").commit();
        new PreferenceStore(host).setPreference("keyboardbgcolor", "-16776961");
        ThemeFragment fragment = new ThemeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.applyDefaultThemeButton.performClick();
        assertEquals(0, prefs.getInt("key_bg_custom", -1));
        assertEquals(0, prefs.getInt("text_color", -1));
        assertFalse(prefs.contains("keybgdrawable") || prefs.contains("themebackgroundapi"));
        assertEquals("0", new PreferenceStore(host).getPreference("keyboardbgcolor"));
        // Nothing is started right after the click, so the preview launch is deferred; 100 ms of
        // idle looper time is enough for it to happen here.
        assertNull(Shadows.shadowOf(host).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(PreviewActivity.class.getName(), Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
