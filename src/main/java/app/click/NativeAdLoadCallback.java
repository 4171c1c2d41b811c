/*
 * Native-ad listener that logs a successful load and ignores failures, taking no other action.
 */
package app.click;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdLoadCallback extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public void onAdLoaded() {
        Log.d("NativeAd", "Ad loaded successfully");
    }
}
