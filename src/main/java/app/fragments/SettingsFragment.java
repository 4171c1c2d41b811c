/*
 * Builds the settings screen: inflates the layout, creates a PreferenceStore, sets four switches
 * from stored "true"/"false" strings, then attaches listeners that write changes back through this
 * fragment's store field. The three row layouts each get a click listener constructed with 1 and
 * this fragment. The store must be assigned before any listener can fire, because every switch
 * listener reads fragment.store at toggle time rather than holding its own copy.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.dalmero.bluekeyboardtheme.royalblue.R;

import androidx.fragment.app.Fragment;
import app.click.CreateThemeClickListener;
import app.click.ThemeActionClickListener;
import app.click.ThemeMenuClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.theme.PreferenceStore;

public final class SettingsFragment extends Fragment {

    public LinearLayout createThemeLayout;
    public LinearLayout languageLayout;
    public PreferenceStore store;
    public LinearLayout myThemesLayout;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_setting, viewGroup, false);
        // Assigned before the listeners are attached below, since each of them dereferences this
        // field when its switch is toggled.
        this.store = new PreferenceStore(this.requireContext().getApplicationContext());
        View findViewById = inflate.findViewById(R.id.switchKeyVibration);
        View findViewById2 = inflate.findViewById(R.id.switchKeySound);
        View findViewById3 = inflate.findViewById(R.id.switchKeyPreview);
        View findViewById4 = inflate.findViewById(R.id.dictionaryswitch);
        SwitchCompat vibrationSwitch = (SwitchCompat) findViewById;
        SwitchCompat soundSwitch = (SwitchCompat) findViewById2;
        SwitchCompat previewSwitch = (SwitchCompat) findViewById3;
        SwitchCompat dictionarySwitch = (SwitchCompat) findViewById4;
        this.createThemeLayout = (LinearLayout) inflate.findViewById(R.id.create_own_theme);
        this.myThemesLayout = (LinearLayout) inflate.findViewById(R.id.My_themes);
        this.languageLayout = (LinearLayout) inflate.findViewById(R.id.languagesettings);
        // Switches are only ever set to checked here, so a value other than "true" leaves the
        // layout default. Intrinsics.areEqual is null-safe, so a null value simply counts as not
        // "true".
        if (Intrinsics.areEqual(this.store.getPreference("Key Vibration"), "true")) {
            vibrationSwitch.setChecked(true);
        }
        if (Intrinsics.areEqual(this.store.getPreference("Key Sound"), "true")) {
            soundSwitch.setChecked(true);
        }
        if (Intrinsics.areEqual(this.store.getPreference("Key Preview"), "true")) {
            previewSwitch.setChecked(true);
        }
        if (Intrinsics.areEqual(this.store.getPreference("Dictionary"), "true")) {
            dictionarySwitch.setChecked(true);
        }

        // Listeners are attached after the initial setChecked calls, so restoring the saved state
        // does not write the same values back to the store.
        vibrationSwitch.setOnCheckedChangeListener(new KeyVibrationListener(this));
        soundSwitch.setOnCheckedChangeListener(new KeySoundListener(this));
        previewSwitch.setOnCheckedChangeListener(new KeyPreviewListener(this));
        dictionarySwitch.setOnCheckedChangeListener(new DictionaryListener(this));

        this.createThemeLayout.setOnClickListener(new CreateThemeClickListener(1, this));

        this.myThemesLayout.setOnClickListener(new ThemeMenuClickListener(this, 1));

        this.languageLayout.setOnClickListener(new ThemeActionClickListener(1, this));
        return inflate;
    }
}
