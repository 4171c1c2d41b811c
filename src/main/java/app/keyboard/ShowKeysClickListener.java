/*
 * Click handler that returns from emoji input to typing: the emoji layout is set GONE and the
 * keyboard panel VISIBLE.
 */
package app.keyboard;

import android.view.View;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Service.CustomKeyboardService;

public final class ShowKeysClickListener implements View.OnClickListener {

public final CustomKeyboardService service;

public ShowKeysClickListener(CustomKeyboardService service) {
	this.service = service;

}

@Override
public void onClick(View v) {
	service.emojiLayout.setVisibility(View.GONE);
	service.keyboardPanel.setVisibility(View.VISIBLE);
}

}
