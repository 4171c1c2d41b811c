package app.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.theme2.EmojiAdapter;
import app.theme.PreferenceStore;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Service.CustomKeyboardService;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Emoji tab handler that lists recently used emoji newest first and marks the Recent tab as
 * selected.
 */
public final class RecentTabListener implements View.OnClickListener {
    public final CustomKeyboardService service;
    public final LinearLayout $ll;

    @Override
    public final void onClick(View view) {
        view = this.service.inputView;
        Objects.requireNonNull(view);
        // Colour 0 is fully transparent. This clears the background highlight from these four
        // tabs; the other tab handlers shown do not do this.
        view.findViewById(R.id.flower).setBackgroundColor(0);
        view = this.service.inputView;
        Objects.requireNonNull(view);
        view.findViewById(R.id.car).setBackgroundColor(0);
        view = this.service.inputView;
        Objects.requireNonNull(view);
        view.findViewById(R.id.crown).setBackgroundColor(0);
        view = this.service.inputView;
        Objects.requireNonNull(view);
        view.findViewById(R.id.shape).setBackgroundColor(0);
        ArrayList<String> list = new ArrayList<>();
        this.service.performKeyFeedback(48);
        list.clear();
        PreferenceStore preferences = this.service.preferences;
        Objects.requireNonNull(preferences);
        JSONArray jSONArray = null;
        try {
            // Recently used emoji are stored as a JSON array, newest last
            String string = PreferenceManager.getDefaultSharedPreferences(preferences.context).getString("emoji", "[]");
            // A missing key falls back to "[]", so before any emoji is stored the list is empty.
            jSONArray = new JSONArray(string);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            Objects.requireNonNull(jSONArray);
            // Walks the array backwards so the last stored, most recent entry comes first. For
            // example, ["x","y","z"] is listed as z, y, x.
            for (int i = jSONArray.length() - 1; -1 < i; --i) {
                list.add(jSONArray.getString(i));
            }
        }
        catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        CustomKeyboardService customKeyboardService = this.service;
        Context context = customKeyboardService.getApplicationContext();
        // soundOn and vibrateOn are booleans passed by value. The adapter keeps the settings as of
        // this click until a tab is tapped again.
        customKeyboardService.emojiAdapter = new EmojiAdapter(context, list, customKeyboardService.inputConnection, customKeyboardService.soundOn, customKeyboardService.vibrateOn, customKeyboardService.vibrator, customKeyboardService.audioManager);
        RecyclerView recyclerView = this.service.emojiRecycler;
        Objects.requireNonNull(recyclerView);
        recyclerView.setAdapter(this.service.emojiAdapter);
        // SRC_IN keeps each icon's shape and replaces its colour. White marks the selected tab,
        // and #aaaaaa is used for all the others.
        int color = Color.parseColor("#FFFFFF");
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        PorterDuffColorFilter filter = new PorterDuffColorFilter(color, mode);
        ((ImageView) this.$ll.findViewById(R.id.recent)).setColorFilter(filter);
        color = Color.parseColor("#aaaaaa");
        mode = PorterDuff.Mode.SRC_IN;
        filter = new PorterDuffColorFilter(color, mode);
        ((ImageView) this.$ll.findViewById(R.id.smilies)).setColorFilter(filter);
        ((ImageView) this.$ll.findViewById(R.id.flower)).setColorFilter(filter);
        ((ImageView) this.$ll.findViewById(R.id.crown)).setColorFilter(filter);
        ((ImageView) this.$ll.findViewById(R.id.shape)).setColorFilter(filter);
        ((ImageView) this.$ll.findViewById(R.id.car)).setColorFilter(filter);
        ((ImageView) this.$ll.findViewById(R.id.objects)).setColorFilter(filter);
        ((ImageView) this.$ll.findViewById(R.id.symbols)).setColorFilter(filter);
        ((ImageView) this.$ll.findViewById(R.id.flag)).setColorFilter(filter);
    }

    public RecentTabListener(CustomKeyboardService customKeyboardService, LinearLayout linearLayout) {
        this.service = customKeyboardService;
        this.$ll = linearLayout;
    }
}
