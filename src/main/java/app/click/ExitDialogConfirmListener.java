/*
 * Confirm handler for MainActivity's exit dialog. It dismisses the dialog, raises the static
 * MainActivity.showInterstitial flag, and, when InterstitialHolder holds no ad, starts loading an
 * interstitial whose result goes to an InterstitialLoadCallback bound to the activity.
 */
package app.click;

import android.util.Log;
import android.view.View;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.MainActivity;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

import app.theme.InterstitialHolder;
import app.theme.InterstitialLoadCallback;

public final class ExitDialogConfirmListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitDialogConfirmListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertDialog dialog = activity.exitDialog;
        if (dialog == null) {
            // exitDialog must be set before this listener can fire; otherwise the click ends in an
            // exception.
            Intrinsics.throwUninitializedPropertyAccessException("dialogexit");
            throw null;
        }
        dialog.dismiss();
        // This is a static flag shared across the app; it is set even when an ad is already held
        // and no load starts here.
        MainActivity.showInterstitial = true;
        // Preload an interstitial only when none is held yet
        if (InterstitialHolder.interstitialAd == null) {
            Log.d("sjdsdhsjdhksd", "loadAdInterstitialAds: true");
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();
            // The ad unit id comes from the interstitial_id string resource. Loading is
            // asynchronous, so no ad is ready when onClick returns.
            InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitial_id), request, new InterstitialLoadCallback(activity));
        }
    }
}
