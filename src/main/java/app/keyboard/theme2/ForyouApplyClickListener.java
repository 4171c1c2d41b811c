/*
 * Applies a theme when its dialog's apply button is clicked. The click reads thirteen shared
 * string holders, starts a Glide bitmap load into a dedicated target for each asset string that is
 * non-empty, and writes the theme's values into the adapter's SharedPreferences editor and its
 * PreferenceStore. It then closes the adapter's dialog if it is showing and posts
 * ForyouPreviewRunnable to the main thread. The adapter provides the context, editor, store and
 * dialog, and it must have set all of them before the click, because a missing one throws.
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
 * Apply-button handler for a ForyouAdapter dialog. It loads each theme asset whose string is
 * present, saves the theme's values, closes the dialog and schedules ForyouPreviewRunnable.
 */
public final class ForyouApplyClickListener implements View.OnClickListener {
    /**
     * Owning adapter: its context, prefsEditor, imageStore and appDialog are read at click time,
     * and each Glide target is built around it.
     */
    public final ForyouAdapter adapter;
    /**
     * Each Ref.ObjectRef is a shared holder, not a copied string, so the element value is read
     * when the click happens. A change made to element after construction is therefore the value
     * that gets loaded and saved.
     */
    public final Ref.ObjectRef keyIcon;
    public final Ref.ObjectRef specialButton;
    public final Ref.ObjectRef themeBg;
    public final Ref.ObjectRef spaceButton;
    public final Ref.ObjectRef doneButton;
    public final Ref.ObjectRef deleteButton;
    public final Ref.ObjectRef smallShiftButton;
    public final Ref.ObjectRef bigShiftButton;
    public final Ref.ObjectRef fontColor;
    public final Ref.ObjectRef fontColorIcon;
    public final Ref.ObjectRef keyPreview;
    public final Ref.ObjectRef themeName;

    /**
     * Only stores its arguments. Nothing is loaded or read until onClick runs.
     */
    public ForyouApplyClickListener(ForyouAdapter foryouAdapter, Ref.ObjectRef keyIcon, Ref.ObjectRef specialButton, Ref.ObjectRef themeBg, Ref.ObjectRef spaceButton, Ref.ObjectRef doneButton, Ref.ObjectRef deleteButton, Ref.ObjectRef smallShiftButton, Ref.ObjectRef bigShiftButton, Ref.ObjectRef fontColor, Ref.ObjectRef fontColorIcon, Ref.ObjectRef keyPreview, Ref.ObjectRef themeName) {
        this.adapter = foryouAdapter;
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
        ForyouAdapter foryouAdapter = adapter;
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
        // Each check throws if a holder is null. The fields are final, so a failure here means the
        // constructor was given null.
        Intrinsics.checkNotNullParameter(foryouAdapter, "this$0");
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
        // An asset is requested only when its string is non-null and not empty. A
        // skipped asset starts no load and leaves its target untouched.
        String keyIconUrl = (String) keyIcon.element;
        if (keyIconUrl != null && !keyIconUrl.isEmpty()) {
            // The string is parsed as a Uri. Glide delivers the bitmap to the target later and
            // asynchronously, so the preference writes below can finish before any image arrives.
            RequestBuilder request = Glide.with(foryouAdapter.context).asBitmap().load(Uri.parse(keyIconUrl));
            request.into(new ForyouKeyBgDrawableTarget(foryouAdapter));
        }
        String specialButtonUrl = (String) specialButton.element;
        if (specialButtonUrl != null && !specialButtonUrl.isEmpty()) {
            RequestBuilder request = Glide.with(foryouAdapter.context).asBitmap().load(Uri.parse(specialButtonUrl));
            request.into(new ForyouSpecialKeyBgDrawableTarget(foryouAdapter));
        }
        // The background is requested twice from one parsed Uri: once with the extra
        // transformation for ForyouBlurredThemeBgTarget, and once unmodified for ForyouThemeBgTarget.
        String themeBgUrl = (String) themeBg.element;
        if (themeBgUrl != null && !themeBgUrl.isEmpty()) {
            Uri parse = Uri.parse(themeBgUrl);
            // The blur uses BlurTransformation from the glide-transformations library with radius
            // 25 and sampling 2. The unblurred request below reuses the same parsed Uri.
            RequestBuilder blurRequest = Glide.with(foryouAdapter.context).asBitmap().load(parse).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2)));
            blurRequest.into(new ForyouBlurredThemeBgTarget(foryouAdapter));
            RequestBuilder request = Glide.with(foryouAdapter.context).asBitmap().load(parse);
            request.into(new ForyouThemeBgTarget(foryouAdapter));
        }
        String spaceButtonUrl = (String) spaceButton.element;
        if (spaceButtonUrl != null && !spaceButtonUrl.isEmpty()) {
            RequestBuilder request = Glide.with(foryouAdapter.context).asBitmap().load(Uri.parse(spaceButtonUrl));
            request.into(new ForyouSpaceButtonSaver(foryouAdapter));
        }
        String doneButtonUrl = (String) doneButton.element;
        if (doneButtonUrl != null && !doneButtonUrl.isEmpty()) {
            RequestBuilder request = Glide.with(foryouAdapter.context).asBitmap().load(Uri.parse(doneButtonUrl));
            request.into(new ForyouDoneIconTarget(foryouAdapter));
        }
        String deleteButtonUrl = (String) deleteButton.element;
        if (deleteButtonUrl != null && !deleteButtonUrl.isEmpty()) {
            RequestBuilder request = Glide.with(foryouAdapter.context).asBitmap().load(Uri.parse(deleteButtonUrl));
            request.into(new ForyouDeleteIconTarget(foryouAdapter));
        }
        String smallShiftButtonUrl = (String) smallShiftButton.element;
        if (smallShiftButtonUrl != null && !smallShiftButtonUrl.isEmpty()) {
            RequestBuilder request = Glide.with(foryouAdapter.context).asBitmap().load(Uri.parse(smallShiftButtonUrl));
            request.into(new ForyouButtonIconSaver(foryouAdapter));
        }
        String bigShiftButtonUrl = (String) bigShiftButton.element;
        if (bigShiftButtonUrl != null && !bigShiftButtonUrl.isEmpty()) {
            RequestBuilder request = Glide.with(foryouAdapter.context).asBitmap().load(Uri.parse(bigShiftButtonUrl));
            request.into(new ForyouBigShiftIconTarget(foryouAdapter));
        }
        // Every editor access checks for null first, so a null prefsEditor throws a
        // NullPointerException at the first write, before any value is saved. key_bg_custom and
        // text_color are reset to 0 and isgif to false.
        SharedPreferences.Editor editor = foryouAdapter.prefsEditor;
        Intrinsics.checkNotNull(editor);
        editor.putInt("key_bg_custom", 0);
        SharedPreferences.Editor editor2 = foryouAdapter.prefsEditor;
        Intrinsics.checkNotNull(editor2);
        editor2.putInt("text_color", 0);
        SharedPreferences.Editor editor3 = foryouAdapter.prefsEditor;
        Intrinsics.checkNotNull(editor3);
        // Saves the raw background string, even when it is null or empty. ItemThemeClickListener
        // compares its adapter's prefs value under this same key with a theme's background to
        // label that theme as applied.
        editor3.putString("themeapi", (String) themeBg.element);
        SharedPreferences.Editor editor4 = foryouAdapter.prefsEditor;
        Intrinsics.checkNotNull(editor4);
        editor4.putString("keyiconbg", (String) keyIcon.element);
        SharedPreferences.Editor editor5 = foryouAdapter.prefsEditor;
        Intrinsics.checkNotNull(editor5);
        editor5.putString("fontcolor", (String) fontColor.element);
        SharedPreferences.Editor editor6 = foryouAdapter.prefsEditor;
        Intrinsics.checkNotNull(editor6);
        editor6.putString("fontcoloricon", (String) fontColorIcon.element);
        SharedPreferences.Editor editor7 = foryouAdapter.prefsEditor;
        Intrinsics.checkNotNull(editor7);
        editor7.putBoolean("isgif", false);
        // The PreferenceStore gets its own set of values: the background string goes under both
        // themeapi and gifurl, customkeyboardbg is set to an empty string and keyboardbgcolor to
        // "0".
        PreferenceStore preferenceStore = foryouAdapter.imageStore;
        Intrinsics.checkNotNull(preferenceStore);
        preferenceStore.setPreference("themeapi", (String) themeBg.element);
        PreferenceStore preferenceStore2 = foryouAdapter.imageStore;
        Intrinsics.checkNotNull(preferenceStore2);
        preferenceStore2.setPreference("keypreview", (String) keyPreview.element);
        PreferenceStore preferenceStore3 = foryouAdapter.imageStore;
        Intrinsics.checkNotNull(preferenceStore3);
        preferenceStore3.setPreference("keyiconbg", (String) keyIcon.element);
        PreferenceStore preferenceStore4 = foryouAdapter.imageStore;
        Intrinsics.checkNotNull(preferenceStore4);
        preferenceStore4.setPreference("specialbtn", (String) specialButton.element);
        PreferenceStore preferenceStore5 = foryouAdapter.imageStore;
        Intrinsics.checkNotNull(preferenceStore5);
        preferenceStore5.setPreference("gifurl", (String) themeBg.element);
        PreferenceStore preferenceStore6 = foryouAdapter.imageStore;
        Intrinsics.checkNotNull(preferenceStore6);
        preferenceStore6.setPreference("customkeyboardbg", "");
        PreferenceStore preferenceStore7 = foryouAdapter.imageStore;
        Intrinsics.checkNotNull(preferenceStore7);
        preferenceStore7.setPreference("keyboardbgcolor", "0");
        SharedPreferences.Editor editor8 = foryouAdapter.prefsEditor;
        Intrinsics.checkNotNull(editor8);
        editor8.putBoolean("keypreviewboolean", false);
        SharedPreferences.Editor editor9 = foryouAdapter.prefsEditor;
        Intrinsics.checkNotNull(editor9);
        // commit writes all of the puts above at once and synchronously on this thread. Without
        // it, none of the editor values would be stored.
        editor9.commit();
        // A null appDialog throws the uninitialized-property exception, so the dialog must already
        // exist. dismiss is called only while the dialog is showing, which stops a second click
        // from closing it again.
        Dialog dialog = foryouAdapter.appDialog;
        AlertDialog dialogToDismiss = null;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        } else if (dialog.isShowing()) {
            AlertDialog shownDialog = foryouAdapter.appDialog;
            if (shownDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
            } else {
                dialogToDismiss = shownDialog;
            }
            dialogToDismiss.dismiss();
        }
        // The preview runnable runs on the main looper at least 100 ms later, after this handler
        // has returned. It gets the same background and name holders, so it sees their current
        // element values.
        new Handler(Looper.getMainLooper()).postDelayed(new ForyouPreviewRunnable(foryouAdapter, themeBg, themeName), 100L);
    }
}
