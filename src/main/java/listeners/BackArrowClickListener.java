package listeners;

import android.view.View;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Language.Language;

/**
 * The back arrow of the app-language screen: does what Back does there.
 */
public final class BackArrowClickListener implements View.OnClickListener {
    public final Language activity;

    public BackArrowClickListener(int kind, Language activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
