/*
 * Shows the flower emoji category when its tab is clicked. onClick calls the service's key
 * feedback, marks the flower icon as selected with a white tint and the other eight icons with a
 * grey one, then hands a newly built EmojiAdapter to the service, which keeps it in its
 * emojiAdapter field and shows it in its emoji recycler. Reading the service's fields at click
 * time means the adapter follows the current input connection and feedback settings.
 */
package app.keyboard;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.theme2.EmojiAdapter;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Service.CustomKeyboardService;

import java.util.ArrayList;
import java.util.Objects;

public final class FlowerTabListener implements View.OnClickListener {
    public final CustomKeyboardService service;
    public final LinearLayout tabs;
    /**
     * Held by reference and passed unchanged to each new adapter, so the flower tab shows whatever
     * this list contains at click time.
     */
    public final ArrayList emojiList;

    @Override
    public final void onClick(View view) {
        this.service.performKeyFeedback(48);
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
        ((ImageView) this.tabs.findViewById(R.id.flower)).setColorFilter(colorFilter);
        colorFilter = new PorterDuffColorFilter(Color.parseColor("#aaaaaa"), PorterDuff.Mode.SRC_IN);
        ((ImageView) this.tabs.findViewById(R.id.recent)).setColorFilter(colorFilter);
        ((ImageView) this.tabs.findViewById(R.id.smilies)).setColorFilter(colorFilter);
        ((ImageView) this.tabs.findViewById(R.id.crown)).setColorFilter(colorFilter);
        ((ImageView) this.tabs.findViewById(R.id.shape)).setColorFilter(colorFilter);
        ((ImageView) this.tabs.findViewById(R.id.car)).setColorFilter(colorFilter);
        ((ImageView) this.tabs.findViewById(R.id.objects)).setColorFilter(colorFilter);
        ((ImageView) this.tabs.findViewById(R.id.symbols)).setColorFilter(colorFilter);
        ((ImageView) this.tabs.findViewById(R.id.flag)).setColorFilter(colorFilter);
        this.service.emojiAdapter = new EmojiAdapter(this.service.getApplicationContext(), this.emojiList, this.service.inputConnection, this.service.soundOn, this.service.vibrateOn, this.service.vibrator, this.service.audioManager);
        RecyclerView recyclerView = this.service.emojiRecycler;
        // Throws NullPointerException when the service has no emoji recycler yet; by then the
        // adapter field above has already been replaced.
        Objects.requireNonNull(recyclerView);
        recyclerView.setAdapter(this.service.emojiAdapter);
    }

    public FlowerTabListener(CustomKeyboardService service, LinearLayout tabs, ArrayList emojiList) {
        this.service = service;
        this.tabs = tabs;
        this.emojiList = emojiList;
    }
}
