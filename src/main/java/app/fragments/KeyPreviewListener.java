package app.fragments;

import android.widget.CompoundButton;

import app.theme.PreferenceStore;

/**
 * Saves "Key Preview" as "true" or "false". Turning it off also writes "Keypreviewuserfalse",
 * which the splash reads at start; turning it back on clears that flag.
 */
public final class KeyPreviewListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public KeyPreviewListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        final SettingsFragment fragment = this.fragment;
        if (checked) {
            PreferenceStore store = fragment.store;
            store.setPreference("Key Preview", "true");
            store.setPreference("Keypreviewuserfalse", "true");
        } else {
            PreferenceStore store1 = fragment.store;
            store1.setPreference("Key Preview", "false");

            PreferenceStore store2 = fragment.store;
            store2.setPreference("Keypreviewuserfalse", "false");
        }
    }
}
