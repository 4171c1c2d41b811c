/*
 * Closes the given dialog on click; PickBackgroundClickListener attaches one instance to each of
 * its save and cancel buttons.
 */
package app.click;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
    }
}
