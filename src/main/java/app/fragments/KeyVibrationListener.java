/*
 * Persists the key-vibration switch by writing "true" or "false" under "Key Vibration" in the
 * fragment's PreferenceStore each time the switch changes.
 */
package app.fragments;

import android.widget.CompoundButton;

import app.theme.PreferenceStore;

public final class KeyVibrationListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public KeyVibrationListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        final SettingsFragment fragment = this.fragment;
        if (checked) {
            PreferenceStore store = fragment.store;
            // The value is stored as a string, not a boolean; SettingsFragment checks only for
            // "true", so any other value leaves the switch off.
            store.setPreference("Key Vibration", "true");
        } else {
            PreferenceStore store2 = fragment.store;
            store2.setPreference("Key Vibration", "false");
        }
    }
}
