package app.click;

import android.util.Log;
import android.view.View;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.MainActivity;

import adsdk.AdRequestSpec;
import dialog.AppDialog;
import interstitial.AdController;
import support.Checks;
import app.theme.InterstitialHolder;
import app.theme.InterstitialLoadCallback;

/**
 * Confirm button of the exit dialog: closes the dialog, records the exit, and may preload an
 * interstitial.
 */
public final class ExitDialogConfirmListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitDialogConfirmListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        AppDialog dialog = activity.dialogexit;
        if (dialog == null) {
            // dialogexit must be set before this listener can fire; otherwise the click ends in an
            // exception.
            Checks.throwUninitialized("dialogexit");
            throw null;
        }
        dialog.dismiss();
        // The flag is static, so every MainActivity instance shares it.
        MainActivity.exitConfirmed = true;
        // Preload an interstitial only when none is held yet
        if (InterstitialHolder.interstitialAd == null) {
            Log.d("sjdsdhsjdhksd", "loadAdInterstitialAds: true");
            AdRequestSpec.Builder builder = new AdRequestSpec.Builder();
            AdRequestSpec request = new AdRequestSpec(builder);
            // The ad unit id is read from resources, and the result goes to
            // InterstitialLoadCallback.
            AdController.load(activity, activity.getResources().getString(R.string.interstitial_id), request, new InterstitialLoadCallback(activity));
        }
    }
}
