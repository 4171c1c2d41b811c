/*
 * On an apply click, reads the current values of twelve string holders, starts a Glide bitmap load
 * for each non-empty image slot into its own HotAdapter target, and stages the theme's values on
 * the adapter's prefsEditor and imageStore. It then commits the editor, dismisses the adapter's
 * dialog if it is showing, and posts HotPreviewRunnable to the main looper. Because only the
 * holders are stored, the values used are those present at click time, not at construction. Every
 * step in onClick reads the adapter's fields afresh, so they must be set before the first click.
 */
package app.keyboard.theme2;

import jp.wasabeef.glide.transformations.BlurTransformation;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.RequestBuilder;

import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.theme.PreferenceStore;
import com.bumptech.glide.request.RequestOptions;

/**
 * Apply-button handler for a HotAdapter dialog. It follows the same steps as the Foryou variant
 * but uses the HotAdapter targets and HotPreviewRunnable.
 */
public final class HotApplyClickListener implements View.OnClickListener {
    /**
     * The adapter supplies the context for Glide, prefsEditor, imageStore and appDialog; each is
     * read from it on every use inside onClick.
     */
    public final HotAdapter adapter;
    /**
     * Each holder's element is cast to String at use, so anything other than a String or null in
     * element throws ClassCastException during the click.
     */
    public final Ref.ObjectRef keyIcon;
    public final Ref.ObjectRef specialButton;
    public final Ref.ObjectRef themeBg;
    public final Ref.ObjectRef spaceButton;
    public final Ref.ObjectRef doneButton;
    public final Ref.ObjectRef deleteButton;
    public final Ref.ObjectRef smallShiftButton;
    public final Ref.ObjectRef bigShiftButton;
    /**
     * fontColor and fontColorIcon are never loaded as images; they are only written as strings to
     * prefsEditor.
     */
    public final Ref.ObjectRef fontColor;
    public final Ref.ObjectRef fontColorIcon;
    /**
     * keyPreview is only written to imageStore under keypreview; no image request is made for it.
     */
    public final Ref.ObjectRef keyPreview;
    /**
     * themeName is used only by HotPreviewRunnable, which receives the holder itself.
     */
    public final Ref.ObjectRef themeName;

    /**
     * The twelve holders are all Ref.ObjectRef, so the call site must pass them in exactly this
     * order; the compiler cannot catch swapped arguments.
     */
    public HotApplyClickListener(HotAdapter hotAdapter, Ref.ObjectRef keyIcon, Ref.ObjectRef specialButton, Ref.ObjectRef themeBg, Ref.ObjectRef spaceButton, Ref.ObjectRef doneButton, Ref.ObjectRef deleteButton, Ref.ObjectRef smallShiftButton, Ref.ObjectRef bigShiftButton, Ref.ObjectRef fontColor, Ref.ObjectRef fontColorIcon, Ref.ObjectRef keyPreview, Ref.ObjectRef themeName) {
        // Only references are stored here; no holder is read or checked until onClick runs.
        this.adapter = hotAdapter;
        this.keyIcon = keyIcon;
        this.specialButton = specialButton;
        this.themeBg = themeBg;
        this.spaceButton = spaceButton;
        this.doneButton = doneButton;
        this.deleteButton = deleteButton;
        this.smallShiftButton = smallShiftButton;
        this.bigShiftButton = bigShiftButton;
        this.fontColor = fontColor;
        this.fontColorIcon = fontColorIcon;
        this.keyPreview = keyPreview;
        this.themeName = themeName;
    }

    @Override
    public final void onClick(View v) {
        // Fields are copied into locals once, and every step below works from these copies.
        HotAdapter hotAdapter = adapter;
        Ref.ObjectRef keyIcon = this.keyIcon;
        Ref.ObjectRef specialButton = this.specialButton;
        Ref.ObjectRef themeBg = this.themeBg;
        Ref.ObjectRef spaceButton = this.spaceButton;
        Ref.ObjectRef doneButton = this.doneButton;
        Ref.ObjectRef deleteButton = this.deleteButton;
        Ref.ObjectRef smallShiftButton = this.smallShiftButton;
        Ref.ObjectRef bigShiftButton = this.bigShiftButton;
        Ref.ObjectRef fontColor = this.fontColor;
        Ref.ObjectRef fontColorIcon = this.fontColorIcon;
        Ref.ObjectRef keyPreview = this.keyPreview;
        Ref.ObjectRef themeName = this.themeName;
        // A null holder throws NullPointerException here, before any image request or preference
        // write.
        Intrinsics.checkNotNullParameter(hotAdapter, "this$0");
        Intrinsics.checkNotNullParameter(keyIcon, "$keyicon");
        Intrinsics.checkNotNullParameter(specialButton, "$specialbutton");
        Intrinsics.checkNotNullParameter(themeBg, "$themebg");
        Intrinsics.checkNotNullParameter(spaceButton, "$spacebutton");
        Intrinsics.checkNotNullParameter(doneButton, "$donebutton");
        Intrinsics.checkNotNullParameter(deleteButton, "$deletebutton");
        Intrinsics.checkNotNullParameter(smallShiftButton, "$smallshiftbutton");
        Intrinsics.checkNotNullParameter(bigShiftButton, "$bigshiftbutton");
        Intrinsics.checkNotNullParameter(fontColor, "$fontcolor");
        Intrinsics.checkNotNullParameter(fontColorIcon, "$fontcoloricon");
        Intrinsics.checkNotNullParameter(keyPreview, "$keypreview");
        Intrinsics.checkNotNullParameter(themeName, "$themename");
        // Each asset is requested only when its string is non-null and not empty. A
        // skipped asset starts no load.
        String keyIconUrl = (String) keyIcon.element;
        // For example, an element of null or "" skips this branch, while any other string is
        // parsed with Uri.parse and requested as a bitmap, even if it is not a usable address.
        if (keyIconUrl != null && !keyIconUrl.isEmpty()) {
            RequestBuilder request = Glide.with(hotAdapter.context).asBitmap().load(Uri.parse(keyIconUrl));
            request.into(new HotKeyBgDrawableTarget(hotAdapter));
        }
        String specialButtonUrl = (String) specialButton.element;
        if (specialButtonUrl != null && !specialButtonUrl.isEmpty()) {
            RequestBuilder request = Glide.with(hotAdapter.context).asBitmap().load(Uri.parse(specialButtonUrl));
            // The special button image goes to HotSpecialKeyBgSaver.
            request.into(new HotSpecialKeyBgSaver(hotAdapter));
        }
        // The background Uri is parsed once and requested twice: with the extra transformation for
        // HotBlurredThemeBgTarget, and plain for HotThemeBgTarget.
        String themeBgUrl = (String) themeBg.element;
        if (themeBgUrl != null && !themeBgUrl.isEmpty()) {
            Uri parse = Uri.parse(themeBgUrl);
            // BlurTransformation takes a radius of 25 and a sampling factor of 2, so only the
            // blurred target receives the transformed bitmap.
            RequestBuilder blurRequest = Glide.with(hotAdapter.context).asBitmap().load(parse).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2)));
            blurRequest.into(new HotBlurredThemeBgTarget(hotAdapter));
            // The plain request reuses the same parsed Uri rather than parsing the string again.
            RequestBuilder request = Glide.with(hotAdapter.context).asBitmap().load(parse);
            request.into(new HotThemeBgTarget(hotAdapter));
        }
        String spaceButtonUrl = (String) spaceButton.element;
        if (spaceButtonUrl != null && !spaceButtonUrl.isEmpty()) {
            RequestBuilder request = Glide.with(hotAdapter.context).asBitmap().load(Uri.parse(spaceButtonUrl));
            request.into(new HotSpaceButtonSaver(hotAdapter));
        }
        String doneButtonUrl = (String) doneButton.element;
        if (doneButtonUrl != null && !doneButtonUrl.isEmpty()) {
            RequestBuilder request = Glide.with(hotAdapter.context).asBitmap().load(Uri.parse(doneButtonUrl));
            request.into(new HotDoneIconTarget(hotAdapter));
        }
        String deleteButtonUrl = (String) deleteButton.element;
        if (deleteButtonUrl != null && !deleteButtonUrl.isEmpty()) {
            RequestBuilder request = Glide.with(hotAdapter.context).asBitmap().load(Uri.parse(deleteButtonUrl));
            request.into(new HotDeleteIconTarget(hotAdapter));
        }
        String smallShiftButtonUrl = (String) smallShiftButton.element;
        if (smallShiftButtonUrl != null && !smallShiftButtonUrl.isEmpty()) {
            RequestBuilder request = Glide.with(hotAdapter.context).asBitmap().load(Uri.parse(smallShiftButtonUrl));
            // The small shift image is sent to HotButtonIconSaver, unlike the other slots, whose
            // targets carry the slot in their names.
            request.into(new HotButtonIconSaver(hotAdapter));
        }
        String bigShiftButtonUrl = (String) bigShiftButton.element;
        if (bigShiftButtonUrl != null && !bigShiftButtonUrl.isEmpty()) {
            RequestBuilder request = Glide.with(hotAdapter.context).asBitmap().load(Uri.parse(bigShiftButtonUrl));
            request.into(new HotBigShiftIconTarget(hotAdapter));
        }
        // Applying any theme from this list resets key_bg_custom and text_color to 0 and isgif to
        // false.
        SharedPreferences.Editor editor = hotAdapter.prefsEditor;
        Intrinsics.checkNotNull(editor);
        // Each put on prefsEditor is only staged; none is persisted until the commit further down.
        editor.putInt("key_bg_custom", 0);
        SharedPreferences.Editor editor2 = hotAdapter.prefsEditor;
        Intrinsics.checkNotNull(editor2);
        editor2.putInt("text_color", 0);
        SharedPreferences.Editor editor3 = hotAdapter.prefsEditor;
        Intrinsics.checkNotNull(editor3);
        // The item dialog compares against "themeapi" to show the applied label, so this value
        // must match the background string exactly.
        editor3.putString("themeapi", (String) themeBg.element);
        SharedPreferences.Editor editor4 = hotAdapter.prefsEditor;
        Intrinsics.checkNotNull(editor4);
        // keyiconbg and themeapi are written both here and through imageStore below, so a key
        // rename must be made in both stores.
        editor4.putString("keyiconbg", (String) keyIcon.element);
        SharedPreferences.Editor editor5 = hotAdapter.prefsEditor;
        Intrinsics.checkNotNull(editor5);
        editor5.putString("fontcolor", (String) fontColor.element);
        SharedPreferences.Editor editor6 = hotAdapter.prefsEditor;
        Intrinsics.checkNotNull(editor6);
        editor6.putString("fontcoloricon", (String) fontColorIcon.element);
        SharedPreferences.Editor editor7 = hotAdapter.prefsEditor;
        Intrinsics.checkNotNull(editor7);
        editor7.putBoolean("isgif", false);
        // These values go through PreferenceStore.setPreference and are not staged on prefsEditor.
        PreferenceStore preferenceStore = hotAdapter.imageStore;
        Intrinsics.checkNotNull(preferenceStore);
        // The background string is also stored under "gifurl". customkeyboardbg is cleared and
        // keyboardbgcolor becomes "0".
        preferenceStore.setPreference("themeapi", (String) themeBg.element);
        PreferenceStore preferenceStore2 = hotAdapter.imageStore;
        Intrinsics.checkNotNull(preferenceStore2);
        preferenceStore2.setPreference("keypreview", (String) keyPreview.element);
        PreferenceStore preferenceStore3 = hotAdapter.imageStore;
        Intrinsics.checkNotNull(preferenceStore3);
        preferenceStore3.setPreference("keyiconbg", (String) keyIcon.element);
        PreferenceStore preferenceStore4 = hotAdapter.imageStore;
        Intrinsics.checkNotNull(preferenceStore4);
        preferenceStore4.setPreference("specialbtn", (String) specialButton.element);
        PreferenceStore preferenceStore5 = hotAdapter.imageStore;
        Intrinsics.checkNotNull(preferenceStore5);
        preferenceStore5.setPreference("gifurl", (String) themeBg.element);
        PreferenceStore preferenceStore6 = hotAdapter.imageStore;
        Intrinsics.checkNotNull(preferenceStore6);
        // An empty string is stored for customkeyboardbg rather than removing the key.
        preferenceStore6.setPreference("customkeyboardbg", "");
        PreferenceStore preferenceStore7 = hotAdapter.imageStore;
        Intrinsics.checkNotNull(preferenceStore7);
        preferenceStore7.setPreference("keyboardbgcolor", "0");
        SharedPreferences.Editor editor8 = hotAdapter.prefsEditor;
        Intrinsics.checkNotNull(editor8);
        // keypreviewboolean is set false on every apply, independent of whether the keyPreview
        // holder was empty.
        editor8.putBoolean("keypreviewboolean", false);
        SharedPreferences.Editor editor9 = hotAdapter.prefsEditor;
        Intrinsics.checkNotNull(editor9);
        // One shared editor holds all the puts above, and commit() writes them synchronously. A
        // null string value removes its key.
        editor9.commit();
        // appDialog is set when the item dialog is shown. Without it, this throws
        // UninitializedPropertyAccessException.
        Dialog dialog = hotAdapter.appDialog;
        // dialogToDismiss starts null and is assigned only when appDialog is still non-null on the
        // second read.
        AlertDialog dialogToDismiss = null;
        if (dialog == null) {
            // The exception message names "dialog" even though the field read is appDialog.
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        } else if (dialog.isShowing()) {
            AlertDialog shownDialog = hotAdapter.appDialog;
            if (shownDialog == null) {
                // This call throws, so dismiss below is never reached with a null dialogToDismiss.
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
            } else {
                dialogToDismiss = shownDialog;
            }
            dialogToDismiss.dismiss();
        }
        // The preview is posted to the main looper with a 100 ms delay, so it runs after the
        // commit and the dismissal.
        new Handler(Looper.getMainLooper()).postDelayed(new HotPreviewRunnable(hotAdapter, themeBg, themeName), 100L);
    }
}
