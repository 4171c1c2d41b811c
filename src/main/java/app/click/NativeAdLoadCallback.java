package app.click;

import android.util.Log;

import adsdk.AdEventListener;
import adsdk.AdLoadError;

public final class NativeAdLoadCallback extends AdEventListener {
    /**
     * Load failures are dropped silently; only a success is logged.
     */
    @Override
    public void onAdFailedToLoad(AdLoadError loadAdError) {
    }

    @Override
    public void onAdLoaded() {
        Log.d("NativeAd", "Ad loaded successfully");
    }
}
