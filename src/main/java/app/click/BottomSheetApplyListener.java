/*
 * Ties one bottom sheet to one ApplyKeyboardActivity, both set once in the constructor. Each click
 * dismisses the sheet first, so it is closed before chooseKeyboard runs.
 */
package app.click;

import android.view.View;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.ApplyKeyboardActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The select sheet's button: closes the sheet and shows the input method picker.
 */
public final class BottomSheetApplyListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final ApplyKeyboardActivity activity;

    public BottomSheetApplyListener(BottomSheetDialog dialog, ApplyKeyboardActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.chooseKeyboard();
    }
}
