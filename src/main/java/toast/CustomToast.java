package toast;

import android.app.Activity;
import android.widget.Toast;

/**
 * Short toast telling that a keyboard language was added (kind 1) or removed (kind 0).
 */
public final class CustomToast {
    public final Activity activity;
    public final String message;

    public CustomToast(int kind, Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public void show() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
