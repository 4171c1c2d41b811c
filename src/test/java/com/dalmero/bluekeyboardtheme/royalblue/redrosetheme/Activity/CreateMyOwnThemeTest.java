/*
 * Drives the custom theme screen end to end: the colour dialogs, the key background grid, photo
 * picking under the media permission, saving a row, and the screen that lists saved rows. Results
 * are read back from the "photo_keyboard" preferences and the theme database. Because Robolectric
 * only records started intents, the second test builds Dexter's permission activity from the
 * recorded intent and feeds it the denial by hand.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.GridView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.theme.ThemeItem;
import app.theme.ThemeDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class CreateMyOwnThemeTest {
    /**
     * Opens the colour dialog behind a button, sets the red, green and blue sliders and presses
     * OK. For example, 255, 0, 0 gives Color.RED, which callers then expect in both the
     * preferences and the preview view; the idle runs whatever OK posts.
     */
    static void pickColor(CreateMyOwnTheme act, int button, int red, int green, int blue) {
        act.findViewById(button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seek_red)).setProgress(red);
        ((SeekBar) dialog.findViewById(R.id.seek_green)).setProgress(green);
        ((SeekBar) dialog.findViewById(R.id.seek_blue)).setProgress(blue);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void picksColoursKeyAndPhotoThenSavesARowThatMyThemesLists() {
        // Granted up front so the photo button goes straight to the picker; the second test covers
        // the denied paths.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        CreateMyOwnTheme act = Robolectric.buildActivity(CreateMyOwnTheme.class).setup().get();
        SharedPreferences prefs = act.getSharedPreferences("photo_keyboard", 0);

        pickColor(act, R.id.bg_color, 255, 0, 0);
        assertEquals(Color.RED, prefs.getInt("bg_color", 0));
        assertEquals(Color.RED, ((ColorDrawable) act.keyboardBg.getBackground()).getColor());
        pickColor(act, R.id.text_color, 0, 0, 255);
        assertEquals(Color.BLUE, prefs.getInt("custom_text_color", 0));
        assertEquals(Color.BLUE, ((ColorDrawable) act.fontColorView.getBackground()).getColor());

        act.findViewById(R.id.key_bg).performClick();
        Dialog keys = ShadowDialog.getLatestDialog();
        GridView grid = keys.findViewById(R.id.grid_key_bg);
        // Six key backgrounds are offered, and position 2, the third, selects key_b3.
        assertEquals(6, grid.getAdapter().getCount());
        // The null view means the grid's click listener has to work from the position alone.
        grid.performItemClick(null, 2, 2);
        assertEquals(R.drawable.key_b3, prefs.getInt("custom_key_bg", 0));
        assertTrue(!keys.isShowing());

        act.findViewById(R.id.bg_photo).performClick();
        ShadowActivity shadow = Shadows.shadowOf(act);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A second started intent would mean the old storage permission was requested as well.
        assertNull("no request for the old storage permission", shadow.getNextStartedActivity());
        // The pick result is delivered by hand with a content URI, which the shadow routes to the
        // activity's result handling.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals("content://media/external/images/media/7", prefs.getString("bg_uri", ""));
        // Picking a photo resets the red chosen above to 0 in the stored background colour.
        assertEquals(0, prefs.getInt("bg_color", -1));

        // Save writes a row, starts MyThemes and finishes this screen.
        act.findViewById(R.id.save).performClick();
        assertTrue(act.isFinishing());
        assertEquals(MyThemes.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // get(0) relies on an empty database at the start, which holds because Robolectric gives
        // each test fresh app data.
        ThemeItem row = new ThemeDatabaseHelper(act).getThemes().get(0);
        assertEquals(Color.BLUE, row.textColor);
        assertEquals(R.drawable.key_b3, row.keyBg);
        assertEquals("content://media/external/images/media/7", row.imageUri);

        MyThemes list = Robolectric.buildActivity(MyThemes.class).setup().get();
        // One second of looper time lets the list load its rows before the count is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void deniedOrPermanentlyDeniedOffersSettingsAndAGrantThereOpensThePicker() {
        String perm = "android.permission.READ_MEDIA_IMAGES";
        // The same flow runs twice: first with the rationale shown, which is a plain denial, then
        // without it, which Android treats as a permanent denial.
        for (boolean permanent : new boolean[] {false, true}) {
            CreateMyOwnTheme act = Robolectric.buildActivity(CreateMyOwnTheme.class).setup().get();
            Shadows.shadowOf(act.getPackageManager()).setShouldShowRequestPermissionRationale(perm, !permanent);
            act.findViewById(R.id.bg_photo).performClick();
            // The click starts Dexter's own activity, and building it from that intent makes it
            // request the permission, which the shadow records as a start for result.
            Intent dexter = Shadows.shadowOf(act).getNextStartedActivity();
            ActivityController<DexterActivity> dx = Robolectric.buildActivity(DexterActivity.class, dexter).setup();
            assertEquals(42, Shadows.shadowOf(dx.get()).getNextStartedActivityForResult().requestCode);
            dx.get().onRequestPermissionsResult(42, new String[] {perm}, new int[] {PackageManager.PERMISSION_DENIED});
            // Destroying Dexter's activity and idling hands the denial back to the screen, which
            // then shows its dialog.
            dx.destroy();
            ShadowLooper.idleMainLooper();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            // The dialog's positive button opens this app's details settings for result, with
            // request code 300.
            ShadowActivity.IntentForResult settings = Shadows.shadowOf(act).getNextStartedActivityForResult();
            assertEquals(300, settings.requestCode);
            assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
            // Only in the permanent pass: after a grant in settings, coming back, even with
            // RESULT_CANCELED, rechecks the permission and opens the picker.
            if (permanent) {
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perm);
                Shadows.shadowOf(act).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
                assertEquals(Intent.ACTION_PICK, Shadows.shadowOf(act).getNextStartedActivityForResult().intent.getAction());
            }
        }
    }
}
