/*
 * Robolectric tests for where ThemeSplashScreen sends the user. Each test launches the splash
 * through start(), which drains the main looper so that posted ad and consent callbacks finish.
 * assertNext then checks which activity was opened and that the splash is finishing. Two
 * Robolectric shadows replace SDK entry points: one gives a consent result that forbids ads or
 * fails, and one fails every interstitial load. Together they show the splash moves on in each
 * case.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import app.theme.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class ThemeSplashScreenTest {
    /** Consent that says ads may not be requested (consentFails: the update itself fails). */
    @Implements(UserMessagingPlatform.class)
    public static class NoConsent {
        /**
         * Read on each requestConsentInfoUpdate call, so a test can flip it between launches, as
         * the last test does; true routes to the failure listener with a FormError.
         */
        static boolean consentFails;

        @Implementation
        public static ConsentInformation getConsentInformation(Context context) {
            return new ConsentInformation() {
                public void requestConsentInfoUpdate(Activity a, com.google.android.ump.ConsentRequestParameters p,
                        OnConsentInfoUpdateSuccessListener ok, OnConsentInfoUpdateFailureListener fail) {
                    if (consentFails) fail.onConsentInfoUpdateFailure(new FormError(1, "offline"));
                    else ok.onConsentInfoUpdateSuccess();
                }

                // Always false, so even a successful update leaves ads disallowed.
                public boolean canRequestAds() {
                    return false;
                }
            };
        }
    }

    @Implements(InterstitialAd.class)
    public static class FailingAd {
        @Implementation
        public static void load(Context c, String id, AdRequest r, InterstitialAdLoadCallback cb) {
            // Fails synchronously, inside the load call, with code 3, so the splash never receives
            // an ad.
            cb.onAdFailedToLoad(new LoadAdError(3, "no fill"));
        }
    }

    /**
     * setup() runs create, start and resume; idleMainLooper then runs callbacks posted to the main
     * thread, such as ad loads and consent replies, before the test checks anything.
     */
    private static ThemeSplashScreen start() {
        ThemeSplashScreen splash = Robolectric.buildActivity(ThemeSplashScreen.class).setup().get();
        ShadowLooper.idleMainLooper();
        return splash;
    }

    private static void assertNext(ThemeSplashScreen splash, Class<?> next) {
        // Compared by class name, since the started intent identifies the target only through its
        // component.
        assertEquals(next.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutNetworkGoesToApplyUntilTheKeyboardIsDefaultThenHome() {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network makes the connectivity manager report no connection.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.getSharedPreferences("Languages", 0).edit().putString("languageCode", "fr").apply();
        new PreferenceStore(app).setPreference("Dictionaryuserfalse", "false");
        // With these ImeState flags, and again with true and false, the splash is expected to open
        // ApplyKeyboardActivity; only true and true leads to MainActivity.
        ImeState.set(false, false);
        ThemeSplashScreen splash = start();
        assertNext(splash, ApplyKeyboardActivity.class);
        assertEquals("fr", splash.getBaseContext().getResources().getConfiguration().locale.getLanguage());
        // The stored "Dictionaryuserfalse" value "false" is expected to come out as Dictionary
        // "false", while Key Preview is set to "true".
        assertEquals("false", splash.getPrefs().getPreference("Dictionary"));
        assertEquals("true", splash.getPrefs().getPreference("Key Preview"));
        ImeState.set(true, false);
        assertNext(start(), ApplyKeyboardActivity.class);
        ImeState.set(true, true);
        assertNext(start(), MainActivity.class);
    }

    @Test
    public void loadedSplashAdIsShownAndTheSplashGoesOn() {
        ImeState.set(true, true);
        ThemeSplashScreen splash = start();
        assertNotNull(splash.loadedAd);
        assertNext(splash, MainActivity.class);
    }

    @Test
    @Config(shadows = FailingAd.class, instrumentedPackages = "com.google.android.gms.ads.interstitial")
    public void failedSplashAdStillGoesOn() {
        ThemeSplashScreen splash = start();
        assertNull(splash.loadedAd);
        assertNext(splash, ApplyKeyboardActivity.class);
    }

    @Test
    @Config(shadows = NoConsent.class, instrumentedPackages = "com.google.android.ump")
    public void consentWithoutAdsOrAFailedUpdateStillGoesOn() {
        NoConsent.consentFails = false;
        assertNext(start(), ApplyKeyboardActivity.class);
        // The second launch takes the failure path: loadedAd stays null and the routing is
        // unchanged.
        NoConsent.consentFails = true;
        ThemeSplashScreen splash = start();
        assertNull(splash.loadedAd);
        assertNext(splash, ApplyKeyboardActivity.class);
    }
}
