/*
 * Starts the app by choosing what to show first. When a network is connected, it runs the consent
 * update and may load a splash interstitial through SplashAdLoadCallback; without a network it
 * goes straight to openNextActivity. It also applies the saved language to the base resources and
 * rewrites the two keyboard preferences from their user-set counterparts. openNextActivity sends
 * the user to ApplyKeyboardActivity unless this keyboard is both enabled and the default, and only
 * then to MainActivity.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity

import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import app.click.SplashAdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.dalmero.bluekeyboardtheme.royalblue.R
import consent.ConsentManager
import consent.ConsentUpdateSuccessListener
import app.theme.PreferenceStore
import java.util.Locale

@Suppress("DEPRECATION")
class ThemeSplashScreen : AppCompatActivity() {
    @JvmField
    var loadedAd: InterstitialAd? = null
    var prefs: PreferenceStore? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Must be set before the preference updates at the end of onCreate, which dereference it
        // with !!.
        prefs = PreferenceStore(applicationContext)
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo means there is no network, so consent and ads are skipped.
        if (networkInfo != null && networkInfo.isConnected) {
            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
            val consentManager = ConsentManager(this)
            // A false result requests no interstitial and goes on as when no ad loads.
            val callback: (Boolean) -> Unit = { canRequestAds ->
                if (canRequestAds) {
                    val builder = AdRequest.Builder()
                    InterstitialAd.load(
                        this@ThemeSplashScreen,
                        resources.getString(
                            R.string.interstitial_splash_id
                        ),
                        builder.build(),
                        SplashAdLoadCallback(this@ThemeSplashScreen)
                    )
                } else onAdLoadFinished()
            }
            // Update the consent status; the callback runs at once if ads may already be requested
            consentManager.consentInformation.requestConsentInfoUpdate(
                consentManager.activity,
                params,
                ConsentUpdateSuccessListener(consentManager, callback),
                // A failed update goes on as when no ad loads, unless an ad was requested already.
                ConsentInformation.OnConsentInfoUpdateFailureListener {
                    if (!consentManager.adsInitialized.get()) onAdLoadFinished()
                }
            )
            // getAndSet returns the old value and stores true, so this direct call fires only when
            // the flag was still false.
            if (consentManager.consentInformation.canRequestAds() &&
                !consentManager.adsInitialized.getAndSet(true)
            ) {
                callback(true)
            }
        } else {
            openNextActivity()
        }
        // Runs after both branches, even after openNextActivity has called finish. It updates the
        // base context's configuration with the stored languageCode from the "Languages"
        // preferences.
        val sharedPreferences = getSharedPreferences("Languages", MODE_PRIVATE)
        val lang = sharedPreferences.getString("languageCode", "")
        val loc = Locale.forLanguageTag(lang)
        Log.d("shdsgdsjkdghs", "onCreate: splash" + loc)
        val res = baseContext.resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.locale = loc
        baseContext.resources.updateConfiguration(conf, dm)
        // Stores "false" only when Keypreviewuserfalse is exactly "false"; any other stored value,
        // such as "true", gives "true".
        prefs!!.setPreference(
            "Key Preview",
            if (prefs!!.getPreference("Keypreviewuserfalse").equals("false")) "false" else "true"
        )
        // Same rule for Dictionary: only an exact "false" in Dictionaryuserfalse keeps it off.
        prefs!!.setPreference(
            "Dictionary",
            if (prefs!!.getPreference("Dictionaryuserfalse").equals("false")) "false" else "true"
        )
    }
    // The splash interstitial's load ended (loaded or failed), or no ad will be requested.
    fun onAdLoadFinished() {
        openNextActivity()
    }

    fun openNextActivity() {
        val imeManager = applicationContext
            .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val enabledImes = imeManager.enabledInputMethodList
        var containsOurIme = false
        // Matches the package name exactly, unlike ApplyKeyboardActivity's substring check on the
        // list's text.
        for (ime in enabledImes) {
            if (ime.packageName == packageName) {
                containsOurIme = true
            }
        }
        var intent: Intent
        if (!containsOurIme) {
            // The current IME is not in the list of enabled IMEs
            intent = Intent(this, ApplyKeyboardActivity::class.java)
        } else {
            val inputMethodManager =
                applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            val defaultInputMethodID = Settings.Secure.getString(
                contentResolver,
                Settings.Secure.DEFAULT_INPUT_METHOD
            )
            // A null setting, when no default keyboard is recorded, counts as not selected.
            val isKeyboardSelected = defaultInputMethodID != null && defaultInputMethodID
                .startsWith(packageName)
            intent = if (!isKeyboardSelected) {
                Intent(this, ApplyKeyboardActivity::class.java)
            } else {
                Intent(this, MainActivity::class.java)
            }
        }
        // finish removes the splash from the back stack, so Back from the next screen does not
        // return here.
        startActivity(intent)
        finish()
    }
}
