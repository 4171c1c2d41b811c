/*
 * Applies a GIF theme when its button is clicked. For every captured ref holding a non-empty URI
 * string, a Glide bitmap load is started into a target that saves the image. The theme background
 * is loaded twice, once blurred and once plain. The URI strings and fixed values are then staged
 * in owner.editor and in owner.cacheHelper, and the editor is committed. After that, the dialog is
 * dismissed if it is showing. Last, a GifPreviewRunnable is posted to the main looper with a 100
 * ms delay, and it reads themeBg and themeName from their refs when it runs.
 */
package app.keyboard.theme2;

import jp.wasabeef.glide.transformations.BlurTransformation;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.theme.PreferenceStore;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import androidx.appcompat.app.AlertDialog;

public final class GifApplyClickListener implements View.OnClickListener {
    public final GifAdapter owner;
    /**
     * Each Ref.ObjectRef is a shared holder whose element is read only at click time, so whatever
     * the creator stored there last is what gets applied.
     */
    public final Ref.ObjectRef keyIconRef;
    public final Ref.ObjectRef specialButtonRef;
    public final Ref.ObjectRef themeBgRef;
    public final Ref.ObjectRef spaceButtonRef;
    public final Ref.ObjectRef doneButtonRef;
    public final Ref.ObjectRef deleteButtonRef;
    public final Ref.ObjectRef smallShiftButtonRef;
    public final Ref.ObjectRef bigShiftButtonRef;
    /**
     * No image is loaded for fontColorRef and fontColorIconRef, keyPreviewRef or themeNameRef;
     * their strings are only saved or forwarded.
     */
    public final Ref.ObjectRef fontColorRef;
    public final Ref.ObjectRef fontColorIconRef;
    public final Ref.ObjectRef keyPreviewRef;
    public final Ref.ObjectRef themeNameRef;

    @Override
    public final void onClick(View view) {
        GifAdapter owner = this.owner;
        Ref.ObjectRef keyIcon = this.keyIconRef;
        Ref.ObjectRef specialButton = this.specialButtonRef;
        Ref.ObjectRef themeBg = this.themeBgRef;
        Ref.ObjectRef spaceButton = this.spaceButtonRef;
        Ref.ObjectRef doneButton = this.doneButtonRef;
        Ref.ObjectRef deleteButton = this.deleteButtonRef;
        Ref.ObjectRef smallShiftButton = this.smallShiftButtonRef;
        Ref.ObjectRef bigShiftButton = this.bigShiftButtonRef;
        Ref.ObjectRef fontColor = this.fontColorRef;
        Ref.ObjectRef fontColorIcon = this.fontColorIconRef;
        Ref.ObjectRef keyPreview = this.keyPreviewRef;
        Ref.ObjectRef themeName = this.themeNameRef;

        // These checks throw NullPointerException for a null owner or ref before any image load
        // starts or any value is staged.
        Intrinsics.checkNotNullParameter(owner, "this$0");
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

        // Handle key icon
        String keyIconValue = (String) keyIcon.element;
        // A null or empty string skips this slot entirely, so no target is created and nothing is
        // stored for it on this click.
        if (keyIconValue != null && !keyIconValue.isEmpty()) {
            // Uri.parse does not validate the string; a URI that fails to load never reaches the
            // target's onResourceReady, so nothing is saved for it.
            Uri uri = Uri.parse(keyIconValue);
            Context context = owner.context;
            // into() starts the load asynchronously, so the target can run after this method has
            // returned, after commit() below and even after the preview has started.
            RequestBuilder request = Glide.with(context).asBitmap().load(uri);
            request.into(new KeyBgDrawableTarget(owner));
        }

        // Handle special button
        String specialButtonValue = (String) specialButton.element;
        if (specialButtonValue != null && !specialButtonValue.isEmpty()) {
            Uri uri = Uri.parse(specialButtonValue);
            Context context = owner.context;
            RequestBuilder request = Glide.with(context).asBitmap().load(uri);
            request.into(new SpecialKeyBgDrawableTarget(owner));
        }

        // Handle theme background
        String themeBgValue = (String) themeBg.element;
        if (themeBgValue != null && !themeBgValue.isEmpty()) {
            Uri uri = Uri.parse(themeBgValue);

            Context context = owner.context;
            // The same background URI is requested twice: once through the transform built from
            // BlurTransformation(25, 2) for GifBlurredThemeBgSaver, and once untouched for GifThemeBgSaver.
            RequestBuilder blurredRequest = Glide.with(context).asBitmap().load(uri)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2)));
            blurredRequest.into(new GifBlurredThemeBgSaver(owner));

            Context context2 = owner.context;
            RequestBuilder request = Glide.with(context2).asBitmap().load(uri);
            request.into(new GifThemeBgSaver(owner));
        }

        // Handle space button
        String spaceButtonValue = (String) spaceButton.element;
        if (spaceButtonValue != null && !spaceButtonValue.isEmpty()) {
            Uri uri = Uri.parse(spaceButtonValue);
            Context context = owner.context;
            RequestBuilder request = Glide.with(context).asBitmap().load(uri);
            request.into(new SpaceButtonGifTarget(owner));
        }

        // Handle done button
        String doneButtonValue = (String) doneButton.element;
        if (doneButtonValue != null && !doneButtonValue.isEmpty()) {
            Uri uri = Uri.parse(doneButtonValue);
            Context context = owner.context;
            RequestBuilder request = Glide.with(context).asBitmap().load(uri);
            // GifDoneIconTarget, GifDeleteIconTarget and GifBigShiftIconTarget store their bytes
            // through their own prefs.edit() editors, so their results are not part of the commit
            // below.
            request.into(new GifDoneIconTarget(owner));
        }

        // Handle delete button
        String deleteButtonValue = (String) deleteButton.element;
        if (deleteButtonValue != null && !deleteButtonValue.isEmpty()) {
            Uri uri = Uri.parse(deleteButtonValue);
            Context context = owner.context;
            RequestBuilder request = Glide.with(context).asBitmap().load(uri);
            request.into(new GifDeleteIconTarget(owner));
        }

        // Handle small shift button
        String smallShiftButtonValue = (String) smallShiftButton.element;
        if (smallShiftButtonValue != null && !smallShiftButtonValue.isEmpty()) {
            Uri uri = Uri.parse(smallShiftButtonValue);
            Context context = owner.context;
            RequestBuilder request = Glide.with(context).asBitmap().load(uri);
            request.into(new SmallShiftIconTarget(owner));
        }

        // Handle big shift button
        String bigShiftButtonValue = (String) bigShiftButton.element;
        if (bigShiftButtonValue != null && !bigShiftButtonValue.isEmpty()) {
            Uri uri = Uri.parse(bigShiftButtonValue);
            Context context = owner.context;
            RequestBuilder request = Glide.with(context).asBitmap().load(uri);
            request.into(new GifBigShiftIconTarget(owner));
        }

        // Save theme preferences
        SharedPreferences.Editor editor = owner.editor;
        Intrinsics.checkNotNull(editor);
        // Each read of owner.editor is null-checked; a null editor throws here, after every image
        // load has been started but before anything is committed.
        editor.putInt("key_bg_custom", 0);

        SharedPreferences.Editor editor2 = owner.editor;
        Intrinsics.checkNotNull(editor2);
        editor2.putInt("text_color", 0);

        SharedPreferences.Editor editor3 = owner.editor;
        Intrinsics.checkNotNull(editor3);
        // A null element makes putString remove themeapi instead of storing a value.
        editor3.putString("themeapi", (String) themeBg.element);

        SharedPreferences.Editor editor4 = owner.editor;
        Intrinsics.checkNotNull(editor4);
        editor4.putString("keyiconbg", (String) keyIcon.element);

        SharedPreferences.Editor editor5 = owner.editor;
        Intrinsics.checkNotNull(editor5);
        editor5.putString("fontcolor", (String) fontColor.element);

        SharedPreferences.Editor editor6 = owner.editor;
        Intrinsics.checkNotNull(editor6);
        editor6.putString("fontcoloricon", (String) fontColorIcon.element);

        SharedPreferences.Editor editor7 = owner.editor;
        Intrinsics.checkNotNull(editor7);
        editor7.putBoolean("isgif", true);

        PreferenceStore cacheHelper = owner.cacheHelper;
        Intrinsics.checkNotNull(cacheHelper);
        // The background string goes to cacheHelper under both themeapi and gifurl. keypreview and
        // specialbtn are saved only here and are never put into the editor.
        cacheHelper.setPreference("themeapi", (String) themeBg.element);

        PreferenceStore cacheHelper2 = owner.cacheHelper;
        Intrinsics.checkNotNull(cacheHelper2);
        cacheHelper2.setPreference("keypreview", (String) keyPreview.element);

        PreferenceStore cacheHelper3 = owner.cacheHelper;
        Intrinsics.checkNotNull(cacheHelper3);
        cacheHelper3.setPreference("keyiconbg", (String) keyIcon.element);

        PreferenceStore cacheHelper4 = owner.cacheHelper;
        Intrinsics.checkNotNull(cacheHelper4);
        cacheHelper4.setPreference("specialbtn", (String) specialButton.element);

        PreferenceStore cacheHelper5 = owner.cacheHelper;
        Intrinsics.checkNotNull(cacheHelper5);
        cacheHelper5.setPreference("gifurl", (String) themeBg.element);

        PreferenceStore cacheHelper6 = owner.cacheHelper;
        Intrinsics.checkNotNull(cacheHelper6);
        cacheHelper6.setPreference("customkeyboardbg", "");

        PreferenceStore cacheHelper7 = owner.cacheHelper;
        Intrinsics.checkNotNull(cacheHelper7);
        cacheHelper7.setPreference("keyboardbgcolor", "0");

        SharedPreferences.Editor editor8 = owner.editor;
        Intrinsics.checkNotNull(editor8);
        editor8.putBoolean("keypreviewboolean", false);

        SharedPreferences.Editor editor9 = owner.editor;
        Intrinsics.checkNotNull(editor9);
        // commit() writes synchronously and its boolean result is ignored. Every putX call above
        // is only staged until this line, so an exception earlier leaves the stored settings
        // unchanged.
        editor9.commit();

        // Dismiss dialog if showing
        Dialog dialog = owner.dialog;
        // A dialog that was never assigned throws UninitializedPropertyAccessException. Because
        // this check comes after commit(), the settings stay saved but the preview is never
        // posted.
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        if (dialog.isShowing()) {
            AlertDialog dialog2 = owner.dialog;
            if (dialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            dialog2.dismiss();
        }

        // Open preview activity with a small delay
        new Handler(Looper.getMainLooper()).postDelayed(
                new GifPreviewRunnable(owner, themeBg, themeName),
                100L
        );
    }

    /**
     * Stores the adapter and the twelve refs without checking them; onClick() does the null
     * checks.
     */
    public GifApplyClickListener(GifAdapter owner, Ref.ObjectRef keyIconRef, Ref.ObjectRef specialButtonRef, Ref.ObjectRef themeBgRef,
            Ref.ObjectRef spaceButtonRef, Ref.ObjectRef doneButtonRef, Ref.ObjectRef deleteButtonRef, Ref.ObjectRef smallShiftButtonRef,
            Ref.ObjectRef bigShiftButtonRef, Ref.ObjectRef fontColorRef, Ref.ObjectRef fontColorIconRef, Ref.ObjectRef keyPreviewRef, Ref.ObjectRef themeNameRef) {
        this.owner = owner;
        this.keyIconRef = keyIconRef;
        this.specialButtonRef = specialButtonRef;
        this.themeBgRef = themeBgRef;
        this.spaceButtonRef = spaceButtonRef;
        this.doneButtonRef = doneButtonRef;
        this.deleteButtonRef = deleteButtonRef;
        this.smallShiftButtonRef = smallShiftButtonRef;
        this.bigShiftButtonRef = bigShiftButtonRef;
        this.fontColorRef = fontColorRef;
        this.fontColorIconRef = fontColorIconRef;
        this.keyPreviewRef = keyPreviewRef;
        this.themeNameRef = themeNameRef;
    }
}
