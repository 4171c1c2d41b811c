/*
 * Builds and shows a dialog with a grid of the activity's theme images for choosing a key
 * background. Tapping a cell goes to KeyBgItemClickListener, which saves the choice and closes the
 * dialog; the save and cancel buttons only dismiss it.
 */
package app.click;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.GridView;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.CreateMyOwnTheme;
import app.keyboard.theme2.KeyBackgroundAdapter;

public final class PickBackgroundClickListener implements View.OnClickListener {

    public final CreateMyOwnTheme activity;

    public PickBackgroundClickListener(CreateMyOwnTheme activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        Dialog dialog = new Dialog(activity);
        // FEATURE_NO_TITLE must be requested before setContentView. With it, the setTitle below
        // shows no title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_for_key_selection);
        dialog.setTitle("Pick Background Image");
        GridView gridView = dialog.findViewById(R.id.grid_key_bg);
        // The adapter and the item listener share activity.themeImageIds, so grid positions map
        // straight onto list indexes.
        gridView.setAdapter(new KeyBackgroundAdapter(activity, activity.themeImageIds));
        gridView.setOnItemClickListener(new KeyBgItemClickListener(dialog, activity));
        // Save and cancel act alike: neither writes anything, because the choice is already
        // committed when a cell is tapped.
        dialog.findViewById(R.id.ll_save).setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.findViewById(R.id.ll_cancle).setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.show();
    }
}
