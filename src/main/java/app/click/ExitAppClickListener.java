/*
 * Click handler that closes the app from MainActivity. It logs the currently held interstitial ad,
 * then calls finishAffinity, which finishes this activity and the activities below it in the task
 * with the same affinity.
 */
package app.click;

import android.util.Log;
import android.view.View;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.MainActivity;

import app.theme.InterstitialHolder;

public final class ExitAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitAppClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Log.d("sjdsdhsjdhksd", "ExitDialog: " + InterstitialHolder.interstitialAd);
        activity.finishAffinity();
    }
}
