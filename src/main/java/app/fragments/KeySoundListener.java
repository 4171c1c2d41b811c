/*
 * Persists the key-sound switch: each toggle writes the string "true" or "false" under "Key Sound"
 * in the fragment's PreferenceStore, which SettingsFragment compares with "true" to restore the
 * switch.
 */
package app.fragments;

import android.widget.CompoundButton;

import app.theme.PreferenceStore;

public final class KeySoundListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public KeySoundListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // The store is read from the fragment at each toggle, so it uses whatever store
        // onCreateView last assigned.
        final SettingsFragment fragment = this.fragment;

        if (checked) {
            PreferenceStore store = fragment.store;
            store.setPreference("Key Sound", "true");
        } else {
            PreferenceStore store2 = fragment.store;
            store2.setPreference("Key Sound", "false");
        }
    }
}
