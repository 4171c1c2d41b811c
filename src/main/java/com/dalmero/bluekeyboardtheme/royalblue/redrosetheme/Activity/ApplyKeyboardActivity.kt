/*
 * Guides the user to enable and then select this app's keyboard, and shows a native ad while doing
 * so. onCreate builds the screen, starts the ad load and wires the apply button to
 * SwitchClickListener. onResume and onWindowFocusChanged check the input method state again each
 * time the user comes back to the screen. While the keyboard is enabled but not yet the default,
 * onResume can offer a bottom sheet. Once it is the default, the focus check opens PreviewActivity
 * and closes this screen.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.click.ApplyAdLoadedListener
import app.click.BottomSheetApplyListener
import app.click.NativeAdLoadCallback
import app.click.SwitchClickListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalmero.bluekeyboardtheme.royalblue.R

class ApplyKeyboardActivity : AppCompatActivity() {
    lateinit var applybutton: TextView
    lateinit var adContainer: FrameLayout
    @JvmField
    var firstLaunch = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.apply_keyboard_activity)

        adContainer = findViewById(R.id.ad_view_container1)

        val animShake = AnimationUtils.loadAnimation(this, R.anim.shakeanimation)

        applybutton = findViewById<TextView>(R.id.applytheme)
        // The shake animation is attached to the apply button before its click listener is set.
        applybutton.animation = animShake
        // ApplyAdLoadedListener renders the loaded native ad into adContainer, and
        // NativeAdLoadCallback receives the ad's load events.
        var adLoader: AdLoader = AdLoader.Builder(this, resources.getString(R.string.nativeadvance_applykbd_id))
            .forNativeAd(ApplyAdLoadedListener(this, adContainer))
            .withAdListener(NativeAdLoadCallback())
            .build()
        adLoader.loadAd(AdRequest.Builder().build())

        applybutton.setOnClickListener(
            SwitchClickListener(0, this)
        )
    }

    /**
     * Runs on both gaining and losing focus, without calling super. The enabled check is a
     * substring search for the package name in the list's toString, so any entry containing it
     * counts.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        val imeManager = this.applicationContext
            .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val enabledInputMethodNames = imeManager.enabledInputMethodList.toString()
        if (enabledInputMethodNames.contains(packageName)) {
            val defaultInputMethodID: String = Settings.Secure.getString(
                contentResolver,
                Settings.Secure.DEFAULT_INPUT_METHOD
            )
            // The default input method id names the package, so a match here means this keyboard
            // is selected, and the screen hands over to the preview.
            if (defaultInputMethodID.contains(packageName)) {
                startActivity(Intent(this@ApplyKeyboardActivity, PreviewActivity::class.java))
                finish()
            }
        }
    }

    override fun onResume() {
        Log.d("sldsdjskdjsldjs", "onResume: ")
        super.onResume()
        val imeManager = this.applicationContext
            .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val enabledInputMethodNames = imeManager.enabledInputMethodList.toString()
        // Enabled but not necessarily selected: the sheet appears on every resume once firstLaunch
        // is false.
        if (enabledInputMethodNames.contains(packageName) && !firstLaunch) {
            showSelectBottomSheet()
        }
    }

    fun showSelectBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.bottomsheet_select, null)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
        val selectButton = view.findViewById<TextView>(R.id.select)
        // BottomSheetApplyListener receives the dialog so it can act on the sheet when select is
        // tapped.
        selectButton.setOnClickListener(BottomSheetApplyListener(bottomSheetDialog, this))
    }

    // Shows the system's input method picker, where the user makes this keyboard the default.
    fun chooseKeyboard() {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
    }
}
