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
 * Tab handler for the crown category. It highlights its own icon, greys the other tabs, and shows
 * the list given at construction.
 */
public final class CrownTabListener implements View.OnClickListener {
    public final CustomKeyboardService service;
    public final LinearLayout $ll;
    /**
     * This list object is reused for a new adapter on every click, so edits to it show up on the
     * next tap.
     */
    public final ArrayList $emoji3List;

    @Override
    public final void onClick(View view) {
        this.service.performKeyFeedback(48);
        // SRC_IN replaces the icon colour but keeps its shape. White means selected, and #aaaaaa
        // means not selected.
        int color = Color.parseColor("#FFFFFF");
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, mode);
        ((ImageView) this.$ll.findViewById(R.id.crown)).setColorFilter(colorFilter);
        color = Color.parseColor("#aaaaaa");
        mode = PorterDuff.Mode.SRC_IN;
        colorFilter = new PorterDuffColorFilter(color, mode);
        ((ImageView) this.$ll.findViewById(R.id.recent)).setColorFilter(colorFilter);
        ((ImageView) this.$ll.findViewById(R.id.smilies)).setColorFilter(colorFilter);
        ((ImageView) this.$ll.findViewById(R.id.flower)).setColorFilter(colorFilter);
        ((ImageView) this.$ll.findViewById(R.id.shape)).setColorFilter(colorFilter);
        ((ImageView) this.$ll.findViewById(R.id.car)).setColorFilter(colorFilter);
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
        // sound and vibration flags are copied as primitives here. A settings change takes effect
        // for this adapter only after another tab tap.
        customKeyboardService.emojiAdapter = new EmojiAdapter(context, this.$emoji3List, inputConnection, bl, bl2, vibrator, audioManager);
        RecyclerView recyclerView = this.service.emojiRecycler;
        Objects.requireNonNull(recyclerView);
        recyclerView.setAdapter(this.service.emojiAdapter);
    }

    public CrownTabListener(CustomKeyboardService customKeyboardService, LinearLayout linearLayout, ArrayList arrayList) {
        this.service = customKeyboardService;
        this.$ll = linearLayout;
        this.$emoji3List = arrayList;
    }
}
