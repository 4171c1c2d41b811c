/*
 * Writes the two facts the apply-keyboard tests depend on: the enabled input method list in the
 * manager's shadow, and the default input method secure setting.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Sets what the system reports about this app's keyboard: enabled or not, default or another one. */
final class ImeState {
    /**
     * A made-up second keyboard that is always in the enabled list, so "not enabled" still leaves
     * the list non-empty.
     */
    static final String OTHER = "com.example.otherime";

    static void set(boolean enabled, boolean isDefault) {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        List<InputMethodInfo> list = new ArrayList<>();
        list.add(new InputMethodInfo(OTHER, OTHER + ".Ime", "Other", null));
        if (enabled) {
            // Full class name under the app package; the default setting below names the same
            // class in the short package/.Class form.
            list.add(new InputMethodInfo(pkg, pkg + ".redrosetheme.Service.CustomKeyboardService", "Ours", null));
        }
        shadowOf(app.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(list);
        // When not default, the setting points at the other keyboard rather than being left empty.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                isDefault ? pkg + "/.redrosetheme.Service.CustomKeyboardService" : OTHER + "/.Ime");
    }
}
