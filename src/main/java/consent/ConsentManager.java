package consent;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The consent state of one splash: the UMP consent information, the activity it was asked for, and
 * whether ads were started already, so they start once.
 */
public final class ConsentManager {
    public final Activity activity;
    public final ConsentInformation consentInformation;
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    public ConsentManager(Activity activity) {
        this.activity = activity;
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }
}
