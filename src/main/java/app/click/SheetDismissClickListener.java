package app.click;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.ApplyKeyboardActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The enable sheet's button: closes the sheet and opens the system's input method settings, where
 * the user enables this keyboard.
 */
public final class SheetDismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final ApplyKeyboardActivity activity;

    public SheetDismissClickListener(BottomSheetDialog dialog, ApplyKeyboardActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
    }
}
