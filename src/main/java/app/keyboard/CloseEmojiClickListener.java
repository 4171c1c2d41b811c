/*
 * Click handler that hides the service's emoji layout with GONE, so it takes no space, and makes
 * the keyboard panel visible again.
 */
package app.keyboard;

import android.view.View;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Service.CustomKeyboardService;

public final class CloseEmojiClickListener implements View.OnClickListener {

public final CustomKeyboardService service;

public CloseEmojiClickListener(CustomKeyboardService service) {
	this.service = service;

}

@Override
public void onClick(View v) {
	service.emojiLayout.setVisibility(View.GONE);
	service.keyboardPanel.setVisibility(View.VISIBLE);
}

}
