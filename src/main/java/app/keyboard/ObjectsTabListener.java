/*
 * Handles a tap on the objects tab: after key feedback with code 48, it tints the objects icon
 * white and the other eight tab icons grey, then points the emoji recycler at a newly built
 * adapter for this tab's emoji list. The service is shared with the other tab listeners, which
 * repeat the same steps for their own icon.
 */
package app.keyboard;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Service.CustomKeyboardService;

import java.util.ArrayList;

import app.keyboard.theme2.EmojiAdapter;

public final class ObjectsTabListener implements View.OnClickListener {

public final CustomKeyboardService service;
public final LinearLayout panel;
public final ArrayList emojiList;

public ObjectsTabListener(
	CustomKeyboardService service,
	LinearLayout panel,
	ArrayList emojiList
) {
	this.service = service;
	this.panel = panel;
	this.emojiList = emojiList;
}

@Override
public void onClick(View v) {
	service.performKeyFeedback(48);

	// A colour filter in SRC_IN mode recolours the icon's visible pixels while keeping its
	// transparent areas transparent.
	PorterDuffColorFilter selected = new PorterDuffColorFilter(
		Color.parseColor("#FFFFFF"),
		PorterDuff.Mode.SRC_IN
	);

	((ImageView) panel.findViewById(R.id.objects)).setColorFilter(selected);
	PorterDuffColorFilter unselected = new PorterDuffColorFilter(
		Color.parseColor("#aaaaaa"),
		PorterDuff.Mode.SRC_IN
	);
	((ImageView) panel.findViewById(R.id.recent)).setColorFilter(unselected);
	((ImageView) panel.findViewById(R.id.smilies)).setColorFilter(unselected);
	((ImageView) panel.findViewById(R.id.flower)).setColorFilter(unselected);
	((ImageView) panel.findViewById(R.id.car)).setColorFilter(unselected);
	((ImageView) panel.findViewById(R.id.crown)).setColorFilter(unselected);
	((ImageView) panel.findViewById(R.id.shape)).setColorFilter(unselected);
	((ImageView) panel.findViewById(R.id.symbols)).setColorFilter(unselected);
	((ImageView) panel.findViewById(R.id.flag)).setColorFilter(unselected);
	// The adapter receives the service's input connection, sound and vibration state as they are
	// at this moment, and it is stored on the service before being set on the recycler.
	service.emojiAdapter = new EmojiAdapter(
		service.getApplicationContext(),
		emojiList,
		service.inputConnection,
		service.soundOn,
		service.vibrateOn,
		service.vibrator,
		service.audioManager
	);
	service.emojiRecycler.setAdapter(service.emojiAdapter);

}

}
