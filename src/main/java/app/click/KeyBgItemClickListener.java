/*
 * Handles a tap on a cell of the key-background grid. It closes the dialog, stores the image id at
 * the tapped position under custom_key_bg, commits, and redraws the activity's preview.
 */
package app.click;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.CreateMyOwnTheme;

import java.util.ArrayList;

public final class KeyBgItemClickListener implements AdapterView.OnItemClickListener {

    public final Dialog dialog;

    public final CreateMyOwnTheme activity;

    public KeyBgItemClickListener(Dialog dialog, CreateMyOwnTheme activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        dialog.dismiss();
        SharedPreferences.Editor editor = activity.prefsEditor;
        kotlin.jvm.internal.Intrinsics.checkNotNull(editor);
        ArrayList<Integer> imageIds = activity.themeImageIds;
        kotlin.jvm.internal.Intrinsics.checkNotNull(imageIds);
        // The position indexes themeImageIds directly, which is right only while the grid's
        // adapter shows that same list in the same order. A position past the end throws
        // IndexOutOfBoundsException.
        editor.putInt("custom_key_bg", imageIds.get(position).intValue());
        SharedPreferences.Editor editor2 = activity.prefsEditor;
        kotlin.jvm.internal.Intrinsics.checkNotNull(editor2);
        editor2.commit();
        activity.refreshThemeViews();
    }
}
