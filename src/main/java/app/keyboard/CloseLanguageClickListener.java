package app.keyboard;

import android.view.View;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Service.CustomKeyboardService;

public final class CloseLanguageClickListener implements View.OnClickListener {

public final CustomKeyboardService service;

public CloseLanguageClickListener(CustomKeyboardService service) {
	this.service = service;

}

/**
 * Hides the quick-reply and language panels (GONE, no space taken), then shows the toolbar and
 * keyboard panels.
 */
@Override
public void onClick(View v) {
	service.quickReplyPanel.setVisibility(View.GONE);
	service.languagePanel.setVisibility(View.GONE);
	service.toolbar.setVisibility(View.VISIBLE);
	service.keyboardPanel.setVisibility(View.VISIBLE);
}

}
