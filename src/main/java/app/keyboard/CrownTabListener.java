/*
 * Selects the crown emoji category when its tab is clicked. onClick gives key feedback, paints the
 * crown icon white and the eight other category icons grey with SRC_IN tint filters, and replaces
 * the service's emoji adapter with a new one over the list supplied to the constructor. Because
 * the adapter is rebuilt on every click, it picks up the service's input connection, sound,
 * vibration and audio objects as they are at that moment.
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

public final class CrownTabListener implements View.OnClickListener {
    public final CustomKeyboardService service;
    public final LinearLayout tabs;
    public final ArrayList emojiList;

    @Override
    public final void onClick(View view) {
        this.service.performKeyFeedback(48);
        // SRC_IN recolours every opaque pixel of the icon with the filter colour, so each icon
        // renders as a flat white or grey shape.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
        ((ImageView) this.tabs.findViewById(R.id.crown)).setColorFilter(colorFilter);
        colorFilter = new PorterDuffColorFilter(Color.parseColor("#aaaaaa"), PorterDuff.Mode.SRC_IN);
        ((ImageView) this.tabs.findViewById(R.id.recent)).setColorFilter(colorFilter);
        ((ImageView) this.tabs.findViewById(R.id.smilies)).setColorFilter(colorFilter);
        ((ImageView) this.tabs.findViewById(R.id.flower)).setColorFilter(colorFilter);
        ((ImageView) this.tabs.findViewById(R.id.shape)).setColorFilter(colorFilter);
        ((ImageView) this.tabs.findViewById(R.id.car)).setColorFilter(colorFilter);
        ((ImageView) this.tabs.findViewById(R.id.objects)).setColorFilter(colorFilter);
        ((ImageView) this.tabs.findViewById(R.id.symbols)).setColorFilter(colorFilter);
        ((ImageView) this.tabs.findViewById(R.id.flag)).setColorFilter(colorFilter);
        // The service's emojiAdapter field is assigned before the recycler is null-checked, so it
        // holds the new adapter even if the check below throws.
        this.service.emojiAdapter = new EmojiAdapter(this.service.getApplicationContext(), this.emojiList, this.service.inputConnection, this.service.soundOn, this.service.vibrateOn, this.service.vibrator, this.service.audioManager);
        RecyclerView recyclerView = this.service.emojiRecycler;
        Objects.requireNonNull(recyclerView);
        recyclerView.setAdapter(this.service.emojiAdapter);
    }

    public CrownTabListener(CustomKeyboardService service, LinearLayout tabs, ArrayList emojiList) {
        this.service = service;
        this.tabs = tabs;
        this.emojiList = emojiList;
    }
}
