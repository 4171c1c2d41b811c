/*
 * Item-click handler that types the tapped quick-reply text into the service's current input
 * connection.
 */
package app.keyboard;

import android.view.View;
import android.widget.AdapterView;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Service.CustomKeyboardService;

public final class QuickReplyClickListener implements AdapterView.OnItemClickListener {

public final CustomKeyboardService service;
public final String[] items;

public QuickReplyClickListener(CustomKeyboardService service, String[] items) {
	this.service = service;
	this.items = items;
}

@Override
public void onItemClick(AdapterView parent, View v, int pos, long id) {
	// pos indexes items directly, so it must be within the array; a cursor position of 1 places
	// the cursor after the inserted text.
	service.inputConnection.commitText(items[pos], 1);

}

}
