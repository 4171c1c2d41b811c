/*
 * Shows a list of emoji strings in a RecyclerView and types the tapped one into the current input
 * field. EmojiAdapter holds the data list along with the input connection, feedback flags and
 * system services given at construction. Each EmojiViewHolder registers itself as its row's click
 * listener. On a tap the holder may vibrate and play a click sound, then moves the emoji to the
 * end of a JSON array kept under the "emoji" key in default shared preferences. It then commits
 * the emoji text through the input connection.
 */
package app.keyboard.theme2;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmero.bluekeyboardtheme.royalblue.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONException;

public final class EmojiAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<String> emojis;
    public final AudioManager audioManager;
    public final LayoutInflater inflater;
    /**
     * This is the target of commitText on every tap, so it must be non-null by the time a row is
     * clicked, or the checkNotNull in onClick throws.
     */
    public final InputConnection inputConnection;
    /**
     * Both flags are fixed at construction. When one is true, the matching vibrator or
     * audioManager must be non-null.
     */
    public final boolean soundEnabled;
    public final boolean vibrateEnabled;

    public final Vibrator vibrator;

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        EmojiAdapter.EmojiViewHolder emojiViewHolder = (EmojiAdapter.EmojiViewHolder) holder;
        // This only sets the text. The click listener was attached once in the holder's
        // constructor, and a tap looks up its item by adapter position, not by this position.
        emojiViewHolder.emojiText.setText(this.emojis.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = this.inflater;
        Intrinsics.checkNotNull(layoutInflater);
        // attachToRoot is false so that RecyclerView adds the row itself. emoji_1 must contain a
        // TextView with id emoji.
        View inflate = layoutInflater.inflate(R.layout.emoji_1, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "mInflater!!.inflate(R.la\u2026t.emoji_1, parent, false)");
        return new EmojiViewHolder(inflate);
    }

    public EmojiAdapter(Context context, ArrayList<String> data, InputConnection inputConnection, boolean soundEnabled, boolean vibrateEnabled, Vibrator vibrator, AudioManager audioManager) {
        super();
        Intrinsics.checkNotNullParameter(data, "mData");
        this.context = context;
        this.emojis = data;
        this.inputConnection = inputConnection;
        this.soundEnabled = soundEnabled;
        this.vibrateEnabled = vibrateEnabled;
        this.vibrator = vibrator;
        this.audioManager = audioManager;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        return this.emojis.size();
    }

    public final class EmojiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView emojiText;

        // Moves the emoji to the end of the saved recent-emoji list
        public final void saveEmoji(String str) throws JSONException {
            SharedPreferences sharedPreferences;
            Context context1 = EmojiAdapter.this.context;
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context1);
            JSONArray array = null;
            try {
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context1);
                array = new JSONArray(sharedPreferences.getString("emoji", "[]"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (array != null) {
                int length = array.length();
                int i = 0;
                // The loop stops after the first match. For example, stored ["a","b","c"] with str
                // "a" removes index 0, and the put below gives ["b","c","a"]. The list is never
                // trimmed, so it grows by one for each new emoji.
                while (i < length) {
                    if (!Intrinsics.areEqual(array.getString(i), str)) {
                        i++;
                    } else {
                        array.remove(i);
                        break;
                    }
                }
            } else {
                array = new JSONArray();
            }
            array.put(str);
            SharedPreferences.Editor edit = defaultSharedPreferences.edit();
            edit.putString("emoji", array.toString());
            // commit writes synchronously on the calling thread, which is the UI thread during a
            // click.
            edit.commit();
        }

        @Override
        public final void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            if (EmojiAdapter.this.vibrateEnabled) {
                Vibrator vibrator = EmojiAdapter.this.vibrator;
                Intrinsics.checkNotNull(vibrator);
                vibrator.vibrate(80L);
            }
            if (EmojiAdapter.this.soundEnabled) {
                AudioManager audioManager = EmojiAdapter.this.audioManager;
                Intrinsics.checkNotNull(audioManager);
                audioManager.playSoundEffect(5, 1.0f);
            }
            // Saving runs before typing. A JSONException from the history is only printed, so the
            // emoji is still committed below.
            try {
                ArrayList<String> arrayList = EmojiAdapter.this.emojis;
                Intrinsics.checkNotNull(arrayList);
                Object obj = arrayList.get(getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj, "mData!!.get(adapterPosition)");
                saveEmoji((String) obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            InputConnection inputConnection = EmojiAdapter.this.inputConnection;
            Intrinsics.checkNotNull(inputConnection);
            ArrayList<String> arrayList2 = EmojiAdapter.this.emojis;
            Intrinsics.checkNotNull(arrayList2);
            // A newCursorPosition of 1 places the cursor just after the inserted emoji.
            inputConnection.commitText(arrayList2.get(getAdapterPosition()), 1);
        }

        public EmojiViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.emoji);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.emoji)");
            this.emojiText = (TextView) findViewById;
            // The holder is its own listener, so every row sends its taps to onClick above.
            view.setOnClickListener(this);
        }
    }
}
