/*
 * Checks the keyboard-apply screen in each of the three states ImeState can set: not enabled,
 * enabled but not default, and default. Each test sets the state before open() builds the
 * activity, because the assertions made right after opening depend on it. Dialogs are found as
 * ShadowDialog's latest dialog, so each is read straight after the click that should raise it.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.provider.Settings;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ApplyKeyboardActivityTest {
    /**
     * setup() runs create, start, resume and visible; the extra idle runs work posted during them,
     * such as filling the ad container read by the first test.
     */
    private static ActivityController<ApplyKeyboardActivity> open() {
        ActivityController<ApplyKeyboardActivity> c = Robolectric.buildActivity(ApplyKeyboardActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return c;
    }

    @Test
    public void notEnabledShowsTheNativeAdAndTheEnableSheetThatOpensInputSettings() {
        ImeState.set(false, false);
        ApplyKeyboardActivity activity = open().get();
        FrameLayout ad = activity.findViewById(R.id.ad_view_container1);
        // The cast fails unless the container's first child is the native ad view.
        NativeAdView adView = (NativeAdView) ad.getChildAt(0);
        assertEquals("Sample ad", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        activity.findViewById(R.id.applytheme).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.enable).performClick();
        assertFalse(sheet.isShowing());
        // Enable closes the sheet and sends the user to the system's input method settings.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void enabledNotDefaultOffersTheSelectSheetOnReturn() {
        ImeState.set(true, false);
        ActivityController<ApplyKeyboardActivity> c = open();
        // When enabled but not default, nothing is shown on open; the sheet appears only after the
        // apply click and a pause and resume, as when coming back from settings.
        assertNull(ShadowDialog.getLatestDialog());
        c.get().findViewById(R.id.applytheme).performClick();
        c.pause().resume();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.select).performClick();
        assertFalse(sheet.isShowing());
        // Focus returning while the keyboard is still not default must not finish the screen.
        c.get().onWindowFocusChanged(true);
        assertFalse(c.get().isFinishing());
    }

    @Test
    public void defaultKeyboardHandsOverToThePreview() {
        ImeState.set(true, true);
        ApplyKeyboardActivity activity = open().get();
        // Focus is given by hand; in the default state it starts PreviewActivity and finishes this
        // screen.
        activity.onWindowFocusChanged(true);
        assertEquals(PreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
