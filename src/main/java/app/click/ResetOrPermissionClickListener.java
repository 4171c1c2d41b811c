/*
 * A single click listener serves two unrelated screens, and kind chooses between them. Kind 0
 * treats target as the CreateMyOwnTheme activity and asks Dexter for the image-reading permission,
 * passing the result to a permission listener built for that activity. Any other kind treats
 * target as a ThemeFragment and resets the keyboard theme settings in two stores: first the
 * fragment's SharedPreferences editor, committed once, then its PreferenceStore. It then posts
 * OpenPreviewRunnable on the main looper 100 ms later.
 */
package app.click;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.CreateMyOwnTheme;
import app.fragments.OpenPreviewRunnable;
import app.fragments.ThemeFragment;
import app.theme.PreferenceStore;

public final class ResetOrPermissionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 means the create-theme activity and any other value the
     * theme fragment. It must match the class of target, or the cast throws ClassCastException.
     */
    public final int kind;

    /**
     * The activity or fragment the click acts on; it is typed Object because the two branches need
     * different classes.
     */
    public final Object target;

    public ResetOrPermissionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0 :
                CreateMyOwnTheme activity = (CreateMyOwnTheme) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // API 33 and above checks only READ_MEDIA_IMAGES, below 33 only
                // READ_EXTERNAL_STORAGE, each with its own listener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Dexter.withContext(activity).withPermission("android.permission.READ_MEDIA_IMAGES").withListener(new CreateThemePermissionListener(activity)).check();
                } else {
                Dexter.withContext(activity).withPermission("android.permission.READ_EXTERNAL_STORAGE").withListener(new CreateThemeStoragePermissionListener(activity)).check();
                }
                break;
            // This is default, not case 1, so every kind other than 0 resets the fragment's theme.
            default :
                ThemeFragment fragment = (ThemeFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // All edits below go into one editor and are stored only at the commit; a null
                // prefsEditor throws NullPointerException before anything is written.
                SharedPreferences.Editor editor = fragment.prefsEditor;
                kotlin.jvm.internal.Intrinsics.checkNotNull(editor);
                editor.putInt("key_bg_custom", 0);
                SharedPreferences.Editor editor2 = fragment.prefsEditor;
                kotlin.jvm.internal.Intrinsics.checkNotNull(editor2);
                editor2.putInt("text_color", 0);
                SharedPreferences.Editor editor3 = fragment.prefsEditor;
                kotlin.jvm.internal.Intrinsics.checkNotNull(editor3);
                editor3.putString("fontcolor", "");
                SharedPreferences.Editor editor4 = fragment.prefsEditor;
                kotlin.jvm.internal.Intrinsics.checkNotNull(editor4);
                // fontcolor gets an empty string, but fontcoloricon gets null. For
                // SharedPreferences.Editor, putString with null acts like remove, so the null keys
                // here end up absent rather than empty.
                editor4.putString("fontcoloricon", null);
                SharedPreferences.Editor editor5 = fragment.prefsEditor;
                kotlin.jvm.internal.Intrinsics.checkNotNull(editor5);
                // themeapi is cleared in this editor and again in the PreferenceStore below.
                editor5.putString("themeapi", "");
                SharedPreferences.Editor editor6 = fragment.prefsEditor;
                kotlin.jvm.internal.Intrinsics.checkNotNull(editor6);
                editor6.putString("keybgdrawable", null);
                SharedPreferences.Editor editor7 = fragment.prefsEditor;
                kotlin.jvm.internal.Intrinsics.checkNotNull(editor7);
                editor7.putString("bluredapithemebg", null);
                SharedPreferences.Editor editor8 = fragment.prefsEditor;
                kotlin.jvm.internal.Intrinsics.checkNotNull(editor8);
                editor8.putString("themebackgroundapi", null);
                SharedPreferences.Editor editor9 = fragment.prefsEditor;
                kotlin.jvm.internal.Intrinsics.checkNotNull(editor9);
                // keypreviewboolean is the one key in this reset set to true rather than cleared.
                editor9.putBoolean("keypreviewboolean", true);
                SharedPreferences.Editor editor10 = fragment.prefsEditor;
                kotlin.jvm.internal.Intrinsics.checkNotNull(editor10);
                editor10.putString("donebuttonicon", null);
                SharedPreferences.Editor editor11 = fragment.prefsEditor;
                kotlin.jvm.internal.Intrinsics.checkNotNull(editor11);
                editor11.putString("deletebuttonicon", null);
                SharedPreferences.Editor editor12 = fragment.prefsEditor;
                kotlin.jvm.internal.Intrinsics.checkNotNull(editor12);
                editor12.putString("smallshiftbuttonicon", null);
                SharedPreferences.Editor editor13 = fragment.prefsEditor;
                kotlin.jvm.internal.Intrinsics.checkNotNull(editor13);
                editor13.putString("bigshiftbuttonicon", null);
                SharedPreferences.Editor editor14 = fragment.prefsEditor;
                kotlin.jvm.internal.Intrinsics.checkNotNull(editor14);
                // commit() writes synchronously, so the editor's values are stored before the
                // PreferenceStore calls and before the delayed preview.
                editor14.commit();
                // In the PreferenceStore, keyboardbgcolor is reset to the string "0" and
                // keypreview to null; the other keys get empty strings.
                PreferenceStore store = fragment.store;
                kotlin.jvm.internal.Intrinsics.checkNotNull(store);
                store.setPreference("customkeyboardbg", "");
                PreferenceStore store2 = fragment.store;
                kotlin.jvm.internal.Intrinsics.checkNotNull(store2);
                store2.setPreference("keyboardbgcolor", "0");
                PreferenceStore store3 = fragment.store;
                kotlin.jvm.internal.Intrinsics.checkNotNull(store3);
                store3.setPreference("themeapi", "");
                PreferenceStore store4 = fragment.store;
                kotlin.jvm.internal.Intrinsics.checkNotNull(store4);
                store4.setPreference("keypreview", null);
                PreferenceStore store5 = fragment.store;
                kotlin.jvm.internal.Intrinsics.checkNotNull(store5);
                store5.setPreference("keyiconbg", "");
                PreferenceStore store6 = fragment.store;
                kotlin.jvm.internal.Intrinsics.checkNotNull(store6);
                store6.setPreference("specialbtn", "");
                // The preview runs 100 ms later on the main looper, after this click handler has
                // returned.
                new Handler(Looper.getMainLooper()).postDelayed(new OpenPreviewRunnable(fragment), 100L);
                break;
        }
    }
}
