package app.click;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.CreateMyOwnTheme;

import java.util.ArrayList;

/**
 * Saves the image id of the tapped grid cell as custom_key_bg and redraws the preview.
 */
public final class KeyBgItemClickListener implements AdapterView.OnItemClickListener {

    public final Dialog dialog;

    public final CreateMyOwnTheme activity;

    public KeyBgItemClickListener(Dialog dialog, CreateMyOwnTheme activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int defaultInt = CreateMyOwnTheme.DEFAULT_INT;
        Dialog dialog = this.dialog;
        l8.h_2.f(dialog, "$dialog");
        CreateMyOwnTheme activity = this.activity;
        l8.h_2.f(activity, "this$0");
        dialog.dismiss();
        SharedPreferences.Editor editor = activity.prefsEditor;
        l8.h_2.c(editor);
        ArrayList<Integer> imageIds = activity.themeImageIds;
        l8.h_2.c(imageIds);
        // position indexes themeImageIds, so the grid adapter must be built from the same list in
        // the same order.
        editor.putInt("custom_key_bg", ((Number) imageIds.get(position)).intValue());
        SharedPreferences.Editor editor2 = activity.prefsEditor;
        l8.h_2.c(editor2);
        // The value is committed before refreshThemeViews, so the redraw reads the new value.
        editor2.commit();
        activity.refreshThemeViews();
    }
}
