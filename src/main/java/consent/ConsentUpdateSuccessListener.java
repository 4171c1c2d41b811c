package consent;

import com.google.android.ump.ConsentInformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * After a successful consent update: passes true once when ads may be requested (unless they were
 * started already), false when they may not.
 */
public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentManager manager;
    public final Function1<Boolean, Unit> callback;

    public ConsentUpdateSuccessListener(ConsentManager manager, Function1<Boolean, Unit> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (!manager.consentInformation.canRequestAds()) {
            callback.invoke(false);
        } else if (!manager.adsInitialized.getAndSet(true)) {
            callback.invoke(true);
        }
    }
}
