/*
 * Places a freshly loaded native ad into a frame on any activity. It inflates the small native
 * template with that activity's inflater, fills it through NativeAdViewBinder, and replaces
 * whatever the frame held.
 */
package app.click

import android.view.LayoutInflater
import android.widget.FrameLayout
import app.theme.NativeAdViewBinder
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.dalmero.bluekeyboardtheme.royalblue.R
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.LanguageActivity

class LanguageAdLoadedListener(val activity: android.app.Activity, val frameLayout: FrameLayout) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        val layoutInflater: LayoutInflater = activity.layoutInflater
        // Inflating with no parent drops the template root's own layout params, so the frame's
        // default params apply when the view is added below.
        val adView = layoutInflater.inflate(R.layout.nativesmalltemplate, null) as NativeAdView
        NativeAdViewBinder.populateNativeAdView(ad, adView)
        frameLayout.removeAllViews()
        frameLayout.addView(adView)
    }
}
