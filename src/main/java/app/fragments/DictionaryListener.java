package app.fragments;

import android.widget.CompoundButton;

import app.theme.PreferenceStore;

/**
 * Saves "Dictionary" as "true" or "false". Turning it off also writes "Dictionaryuserfalse", which
 * the splash reads at start; turning it back on clears that flag.
 */
public final class DictionaryListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsFragment fragment;

    public DictionaryListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        final SettingsFragment fragment = this.fragment;
        if (checked) {
            PreferenceStore store = fragment.store;
            store.setPreference("Dictionary", "true");
            store.setPreference("Dictionaryuserfalse", "true");
        } else {
            PreferenceStore store2 = fragment.store;
            store2.setPreference("Dictionary", "false");

            PreferenceStore store3 = fragment.store;
            store3.setPreference("Dictionaryuserfalse", "false");
        }
    }
}
