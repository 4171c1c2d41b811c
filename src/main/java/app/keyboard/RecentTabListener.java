/*
 * Shows recently used emoji when the recent tab is clicked. onClick clears the highlight on four
 * category tabs and gives key feedback. It then reads the JSON array stored under the preference
 * key "emoji" and reverses it so the newest entry comes first. It installs a new EmojiAdapter over
 * that list and tints the recent icon white and the others grey. Unlike the category tabs, the
 * list is rebuilt from storage on each click, so emoji used since the last click appear.
 */
package app.keyboard;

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

public final class RecentTabListener implements View.OnClickListener {
    public final CustomKeyboardService service;
    public final LinearLayout tabs;

    @Override
    public final void onClick(View view) {
        // The clicked view parameter is overwritten with the service's input view, which is where
        // the four tab highlights are looked up.
        view = this.service.inputView;
        Objects.requireNonNull(view);
        // This clears the background highlight from these four tabs; the other tab handlers do
        // not do this.
        view.findViewById(R.id.flower).setBackgroundColor(Color.TRANSPARENT);
        view = this.service.inputView;
        Objects.requireNonNull(view);
        view.findViewById(R.id.car).setBackgroundColor(Color.TRANSPARENT);
        view = this.service.inputView;
        Objects.requireNonNull(view);
        view.findViewById(R.id.crown).setBackgroundColor(Color.TRANSPARENT);
        view = this.service.inputView;
        Objects.requireNonNull(view);
        view.findViewById(R.id.shape).setBackgroundColor(Color.TRANSPARENT);
        ArrayList<String> list = new ArrayList<>();
        this.service.performKeyFeedback(48);
        PreferenceStore preferences = this.service.preferences;
        Objects.requireNonNull(preferences);
        JSONArray emojis = null;
        try {
            // Recently used emoji are stored as a JSON array, newest last
            String json = PreferenceManager.getDefaultSharedPreferences(preferences.context).getString("emoji", "[]");
            emojis = new JSONArray(json);
        }
        catch (Exception e) {
            // On a parse failure the trace is printed and emojis stays null.
            e.printStackTrace();
        }
        try {
            // If parsing failed, this throws NullPointerException, which the JSONException handler
            // below does not catch, so the click ends here.
            Objects.requireNonNull(emojis);
            // Walks from the last index down to 0, reversing storage order: for ["a","b","c"] the
            // list becomes c, b, a. An empty array skips the loop entirely.
            for (int i = emojis.length() - 1; -1 < i; --i) {
                list.add(emojis.getString(i));
            }
        }
        catch (JSONException e) {
            // If getString throws partway, the entries read so far stay in the list and the
            // adapter is still built.
            e.printStackTrace();
        }
        this.service.emojiAdapter = new EmojiAdapter(this.service.getApplicationContext(), list, this.service.inputConnection, this.service.soundOn, this.service.vibrateOn, this.service.vibrator, this.service.audioManager);
        RecyclerView recyclerView = this.service.emojiRecycler;
        Objects.requireNonNull(recyclerView);
        recyclerView.setAdapter(this.service.emojiAdapter);
        // Here the tinting comes after the adapter swap, the reverse of the category tab handlers;
        // the end state is the same.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
        ((ImageView) this.tabs.findViewById(R.id.recent)).setColorFilter(filter);
        filter = new PorterDuffColorFilter(Color.parseColor("#aaaaaa"), PorterDuff.Mode.SRC_IN);
        ((ImageView) this.tabs.findViewById(R.id.smilies)).setColorFilter(filter);
        ((ImageView) this.tabs.findViewById(R.id.flower)).setColorFilter(filter);
        ((ImageView) this.tabs.findViewById(R.id.crown)).setColorFilter(filter);
        ((ImageView) this.tabs.findViewById(R.id.shape)).setColorFilter(filter);
        ((ImageView) this.tabs.findViewById(R.id.car)).setColorFilter(filter);
        ((ImageView) this.tabs.findViewById(R.id.objects)).setColorFilter(filter);
        ((ImageView) this.tabs.findViewById(R.id.symbols)).setColorFilter(filter);
        ((ImageView) this.tabs.findViewById(R.id.flag)).setColorFilter(filter);
    }

    public RecentTabListener(CustomKeyboardService service, LinearLayout tabs) {
        this.service = service;
        this.tabs = tabs;
    }
}
