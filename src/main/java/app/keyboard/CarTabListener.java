package app.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.theme2.EmojiAdapter;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Service.CustomKeyboardService;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Tab handler for the car category. It highlights its own icon, greys the other tabs, and shows
 * the list given at construction.
 */
public final class CarTabListener implements View.OnClickListener {
    public final CustomKeyboardService service;
    public final LinearLayout $ll;
    /**
     * The same list object feeds a new adapter on every click, so changes to it appear on the next
     * tap.
     */
    public final ArrayList $emoji4List;

    @Override
    public final void onClick(View view) {
        this.service.performKeyFeedback(48);
        // SRC_IN keeps the icon outline and swaps its colour. White is the selected tab and
        // #aaaaaa the others.
        int color = Color.parseColor("#FFFFFF");
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, mode);
        ((ImageView) this.$ll.findViewById(R.id.car)).setColorFilter(colorFilter);
        color = Color.parseColor("#aaaaaa");
        mode = PorterDuff.Mode.SRC_IN;
        colorFilter = new PorterDuffColorFilter(color, mode);
        ((ImageView) this.$ll.findViewById(R.id.recent)).setColorFilter(colorFilter);
        ((ImageView) this.$ll.findViewById(R.id.smilies)).setColorFilter(colorFilter);
        ((ImageView) this.$ll.findViewById(R.id.flower)).setColorFilter(colorFilter);
        ((ImageView) this.$ll.findViewById(R.id.shape)).setColorFilter(colorFilter);
        ((ImageView) this.$ll.findViewById(R.id.crown)).setColorFilter(colorFilter);
        ((ImageView) this.$ll.findViewById(R.id.objects)).setColorFilter(colorFilter);
        ((ImageView) this.$ll.findViewById(R.id.symbols)).setColorFilter(colorFilter);
        ((ImageView) this.$ll.findViewById(R.id.flag)).setColorFilter(colorFilter);
        CustomKeyboardService customKeyboardService = this.service;
        Context context = customKeyboardService.getApplicationContext();
        InputConnection inputConnection = customKeyboardService.inputConnection;
        boolean bl = customKeyboardService.soundOn;
        boolean bl2 = customKeyboardService.vibrateOn;
        Vibrator vibrator = customKeyboardService.vibrator;
        AudioManager audioManager = customKeyboardService.audioManager;
        // The primitive flags are copied at this point. Later sound or vibration changes reach
        // this adapter only when a tab is tapped again.
        customKeyboardService.emojiAdapter = new EmojiAdapter(context, this.$emoji4List, inputConnection, bl, bl2, vibrator, audioManager);
        RecyclerView recyclerView = this.service.emojiRecycler;
        Objects.requireNonNull(recyclerView);
        recyclerView.setAdapter(this.service.emojiAdapter);
    }

    public CarTabListener(CustomKeyboardService customKeyboardService, LinearLayout linearLayout, ArrayList arrayList) {
        this.service = customKeyboardService;
        this.$ll = linearLayout;
        this.$emoji4List = arrayList;
    }
}
