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

    public static final int DEFAULT_FLAG = 0;
    public LinearLayout createThemeLayout;
    public LinearLayout languageLayout;
    public PreferenceStore store;
    public LinearLayout myThemesLayout;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_setting, viewGroup, false);
        // Must be created before the listeners are attached, because each listener reads
        // fragment.store on every toggle.
        this.store = new PreferenceStore(this.requireContext().getApplicationContext());
        View findViewById = inflate.findViewById(R.id.switchKeyVibration);
        View findViewById2 = inflate.findViewById(R.id.switchKeySound);
        View findViewById3 = inflate.findViewById(R.id.switchKeyPreview);
        View findViewById4 = inflate.findViewById(R.id.dictionaryswitch);
        // These casts assume the layout declares SwitchCompat views; any other view type throws
        // ClassCastException here.
        SwitchCompat switchCompat = (SwitchCompat) findViewById;
        SwitchCompat switchCompat2 = (SwitchCompat) findViewById2;
        SwitchCompat switchCompat3 = (SwitchCompat) findViewById3;
        SwitchCompat switchCompat4 = (SwitchCompat) findViewById4;
        this.createThemeLayout = (LinearLayout) inflate.findViewById(R.id.create_own_theme);
        this.myThemesLayout = (LinearLayout) inflate.findViewById(R.id.My_themes);
        this.languageLayout = (LinearLayout) inflate.findViewById(R.id.languagesettings);
        PreferenceStore preferenceStore = this.store;
        // Only the exact value "true" turns a switch on. A missing or different value leaves the
        // switch in its layout default state.
        if (Intrinsics.areEqual(preferenceStore.getPreference("Key Vibration"), "true")) {
            switchCompat.setChecked(true);
        }
        PreferenceStore preferenceStore2 = this.store;
        if (Intrinsics.areEqual(preferenceStore2.getPreference("Key Sound"), "true")) {
            switchCompat2.setChecked(true);
        }
        PreferenceStore preferenceStore3 = this.store;
        if (Intrinsics.areEqual(preferenceStore3.getPreference("Key Preview"), "true")) {
            switchCompat3.setChecked(true);
        }
        PreferenceStore preferenceStore4 = this.store;
        if (Intrinsics.areEqual(preferenceStore4.getPreference("Dictionary"), "true")) {
            switchCompat4.setChecked(true);
        }

        // Listeners are attached after the initial setChecked calls, so restoring saved state does
        // not write back to the store.
        switchCompat.setOnCheckedChangeListener(new KeyVibrationListener(this));
        switchCompat2.setOnCheckedChangeListener(new KeySoundListener(this));
        switchCompat3.setOnCheckedChangeListener(new KeyPreviewListener(this));
        switchCompat4.setOnCheckedChangeListener(new DictionaryListener(this));

        View view = this.createThemeLayout;
        view.setOnClickListener(new CreateThemeClickListener(1, this));

        View view2 = this.myThemesLayout;
        view2.setOnClickListener(new ThemeMenuClickListener(this, 1));

        View view3 = this.languageLayout;
        view3.setOnClickListener(new ThemeActionClickListener(1, this));
        return inflate;
    }
}
