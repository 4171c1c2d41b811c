/*
 * Applies a chosen 3D theme when the dialog's apply button is tapped. It reads asset URL strings
 * from Ref.ObjectRef boxes that ThemeItem3DClickListener fills from the theme's first feature
 * entry. Each non-empty asset starts an asynchronous Glide bitmap load into its own target object,
 * which is built with the adapter. The listener then writes the theme settings into the adapter's
 * SharedPreferences editor and its PreferenceStore, and commits the editor. It dismisses the
 * adapter's dialog and, 100 ms later, posts a PreviewLaunchRunnable on the main thread with the
 * background and name boxes.
 */
package app.keyboard.theme2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.theme.PreferenceStore;

import com.bumptech.glide.RequestBuilder;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Each field is a shared mutable box, and its element is read only when onClick runs. A value
 * placed in a box after this listener was built is still the one used.
 */
public final class ApplyThemeClickListener implements View.OnClickListener {
    public final ThemeItem3DAdapter owner;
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

    public ApplyThemeClickListener(
            ThemeItem3DAdapter adapter,
            Ref.ObjectRef keyIcon,
            Ref.ObjectRef specialButton,
            Ref.ObjectRef themeBg,
            Ref.ObjectRef spaceButton,
            Ref.ObjectRef doneButton,
            Ref.ObjectRef deleteButton,
            Ref.ObjectRef smallShiftButton,
            Ref.ObjectRef bigShiftButton,
            Ref.ObjectRef fontColor,
            Ref.ObjectRef fontColorIcon,
            Ref.ObjectRef keyPreview,
            Ref.ObjectRef themeName
    ) {
        // The adapter supplies the context, editor, cacheHelper and dialog that onClick relies on.
        // It also owns every Glide target created below.
        this.owner = adapter;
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
    public final void onClick(View view) {
        ThemeItem3DAdapter adapter = this.owner;
        // checkNotNullParameter throws a NullPointerException naming the label if the value is
        // null. All thirteen checks run before any load or preference write.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Ref.ObjectRef keyIcon = this.keyIcon;
        Intrinsics.checkNotNullParameter(keyIcon, "$keyicon");
        Ref.ObjectRef specialButton = this.specialButton;
        Intrinsics.checkNotNullParameter(specialButton, "$specialbutton");
        Ref.ObjectRef themeBg = this.themeBg;
        Intrinsics.checkNotNullParameter(themeBg, "$themebg");
        Ref.ObjectRef spaceButton = this.spaceButton;
        Intrinsics.checkNotNullParameter(spaceButton, "$spacebutton");
        Ref.ObjectRef done_button = this.doneButton;
        Intrinsics.checkNotNullParameter(done_button, "$donebutton");
        Ref.ObjectRef delete_button = this.deleteButton;
        Intrinsics.checkNotNullParameter(delete_button, "$deletebutton");
        Ref.ObjectRef smallshiftButton = this.smallShiftButton;
        Intrinsics.checkNotNullParameter(smallshiftButton, "$smallshiftbutton");
        Ref.ObjectRef bigshift_button = this.bigShiftButton;
        Intrinsics.checkNotNullParameter(bigshift_button, "$bigshiftbutton");
        Ref.ObjectRef font_color = this.fontColor;
        Intrinsics.checkNotNullParameter(font_color, "$fontcolor");
        Ref.ObjectRef fontcoloricon = this.fontColorIcon;
        Intrinsics.checkNotNullParameter(fontcoloricon, "$fontcoloricon");
        Ref.ObjectRef key_preview = this.keyPreview;
        Intrinsics.checkNotNullParameter(key_preview, "$keypreview");
        Ref.ObjectRef name = this.themeName;
        Intrinsics.checkNotNullParameter(name, "$themename");

        // The element is cast to String, so a box holding any other type would throw
        // ClassCastException here.
        String keyicon = (String) keyIcon.element;

        // A null or empty value skips only this download. The preference writes further down still
        // store whatever the box holds, null included.
        if (keyicon != null && !keyicon.isEmpty()) {
            Uri uri = Uri.parse(keyicon);
            Context context = this.owner.context;
            // Glide delivers the bitmap to the target after onClick has returned, so targets may
            // run after the dialog is gone.
            RequestBuilder request = Glide.with(context).asBitmap().load(uri);
            request.into(new KeyBgIconTarget(this.owner));
        }

        String specialbutton = (String) specialButton.element;

        // Uses the same null-or-empty guard as the key icon. Each asset is independent, so one
        // missing URL never blocks the others.
        if (specialbutton != null && !specialbutton.isEmpty()) {
            Uri uri = Uri.parse(specialbutton);
            Context context = this.owner.context;
            RequestBuilder request = Glide.with(context).asBitmap().load(uri);
            request.into(new SpecialKeyBgTarget(this.owner));
        }

        String themeBgUrl = (String) themeBg.element;

        if (themeBgUrl != null && !themeBgUrl.isEmpty()) {
            Uri uri = Uri.parse(themeBgUrl);
            // The background is stored once blurred and once as is
            Context context = this.owner.context;
            // Two separate requests run for the same background uri, one with BlurTransformation(25,
            // 2), and each goes to its own saver.
            RequestBuilder blurred = Glide.with(context).asBitmap().load(uri).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2)));
            blurred.into(new BlurredThemeBgSaver(this.owner));
            Context context2 = this.owner.context;
            // This is the unblurred request for the same uri, so the background is fetched twice.
            RequestBuilder request = Glide.with(context2).asBitmap().load(uri);
            request.into(new ThemeBgSaver(this.owner));
        }

        String spaceButtonUrl = (String) spaceButton.element;

        if (spaceButtonUrl != null && !spaceButtonUrl.isEmpty()) {
            Uri uri = Uri.parse(spaceButtonUrl);
            Context context = this.owner.context;
            RequestBuilder request = Glide.with(context).asBitmap().load(uri);
            request.into(new SpaceButtonTarget(this.owner));
        }

        String doneButtonUrl = (String) done_button.element;

        // Loads for the done, delete and both shift buttons follow the same pattern, each into a
        // target class of its own.
        if (doneButtonUrl != null && !doneButtonUrl.isEmpty()) {
            Uri uri = Uri.parse(doneButtonUrl);
            Context context = this.owner.context;
            RequestBuilder request = Glide.with(context).asBitmap().load(uri);
            request.into(new DoneIconTarget(this.owner));
        }

        String deleteButtonUrl = (String) delete_button.element;

        if (deleteButtonUrl != null && !deleteButtonUrl.isEmpty()) {
            Uri uri = Uri.parse(deleteButtonUrl);
            Context context = this.owner.context;
            RequestBuilder request = Glide.with(context).asBitmap().load(uri);
            request.into(new DeleteIconTarget(this.owner));
        }

        String smallShiftUrl = (String) smallshiftButton.element;

        if (smallShiftUrl != null && !smallShiftUrl.isEmpty()) {
            Uri uri = Uri.parse(smallShiftUrl);
            Context context = this.owner.context;
            RequestBuilder request = Glide.with(context).asBitmap().load(uri);
            request.into(new SmallShiftButtonTarget(this.owner));
        }

        String bigShiftUrl = (String) bigshift_button.element;

        if (bigShiftUrl != null && !bigShiftUrl.isEmpty()) {
            Uri uri = Uri.parse(bigShiftUrl);
            Context context = this.owner.context;
            RequestBuilder request = Glide.with(context).asBitmap().load(uri);
            request.into(new BigShiftIconTarget(this.owner));
        }

        // Both integer keys are reset to 0 before the string keys are written. Nothing in the
        // editor reaches storage until the commit further down.
        SharedPreferences.Editor editor = this.owner.editor;
        Intrinsics.checkNotNull(editor);
        editor.putInt("key_bg_custom", 0);
        SharedPreferences.Editor editor2 = this.owner.editor;
        Intrinsics.checkNotNull(editor2);
        editor2.putInt("text_color", 0);
        SharedPreferences.Editor editor3 = this.owner.editor;
        Intrinsics.checkNotNull(editor3);
        // themeapi is the key ThemeItem3DClickListener compares against to show "applied". A null
        // value here removes the key rather than storing null.
        editor3.putString("themeapi", (String) themeBg.element);

        SharedPreferences.Editor editor4 = this.owner.editor;
        Intrinsics.checkNotNull(editor4);
        // The key icon URL is written under keyiconbg both here and in the PreferenceStore below,
        // so the two stores hold the same value.
        editor4.putString("keyiconbg", (String) keyIcon.element);

        SharedPreferences.Editor editor5 = this.owner.editor;
        Intrinsics.checkNotNull(editor5);
        editor5.putString("fontcolor", (String) font_color.element);

        SharedPreferences.Editor editor6 = this.owner.editor;
        Intrinsics.checkNotNull(editor6);
        editor6.putString("fontcoloricon", (String) fontcoloricon.element);

        SharedPreferences.Editor editor7 = this.owner.editor;
        Intrinsics.checkNotNull(editor7);
        // This path always records isgif as false, whatever the theme's assets are.
        editor7.putBoolean("isgif", false);

        PreferenceStore preferenceStore = this.owner.cacheHelper;
        Intrinsics.checkNotNull(preferenceStore);
        // The PreferenceStore gets its own themeapi entry. The same background string is also
        // written under gifurl a few steps later.
        preferenceStore.setPreference("themeapi", (String) themeBg.element);

        PreferenceStore preferenceStore2 = this.owner.cacheHelper;
        Intrinsics.checkNotNull(preferenceStore2);
        // The key preview URL goes only to the PreferenceStore, while the editor gets
        // keypreviewboolean set to false.
        preferenceStore2.setPreference("keypreview", (String) key_preview.element);

        PreferenceStore preferenceStore3 = this.owner.cacheHelper;
        Intrinsics.checkNotNull(preferenceStore3);
        preferenceStore3.setPreference("keyiconbg", (String) keyIcon.element);

        PreferenceStore preferenceStore4 = this.owner.cacheHelper;
        Intrinsics.checkNotNull(preferenceStore4);
        preferenceStore4.setPreference("specialbtn", (String) specialButton.element);

        PreferenceStore preferenceStore5 = this.owner.cacheHelper;
        Intrinsics.checkNotNull(preferenceStore5);
        preferenceStore5.setPreference("gifurl", (String) themeBg.element);

        PreferenceStore preferenceStore6 = this.owner.cacheHelper;
        Intrinsics.checkNotNull(preferenceStore6);
        // Any earlier customkeyboardbg and keyboardbgcolor values are overwritten with an empty
        // string and "0".
        preferenceStore6.setPreference("customkeyboardbg", "");

        PreferenceStore preferenceStore7 = this.owner.cacheHelper;
        Intrinsics.checkNotNull(preferenceStore7);
        preferenceStore7.setPreference("keyboardbgcolor", "0");

        SharedPreferences.Editor editor8 = this.owner.editor;
        Intrinsics.checkNotNull(editor8);
        editor8.putBoolean("keypreviewboolean", false);

        SharedPreferences.Editor editor9 = this.owner.editor;
        Intrinsics.checkNotNull(editor9);
        // commit() writes every pending editor change synchronously on this thread. All
        // preferences are therefore saved before the dialog handling below.
        editor9.commit();

        // The dialog must have been stored by ThemeItem3DClickListener before this click. It is
        // dismissed only if it is still showing.
        Dialog dialog = this.owner.dialog;
        // A null dialog throws UninitializedPropertyAccessException. The preferences are already
        // committed by then, but no preview is posted.
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        } else {
            // Dismissal is skipped when the dialog is no longer showing, and the preview is still
            // posted in that case.
            if (dialog.isShowing()) {
                AlertDialog shownDialog = this.owner.dialog;
                if (shownDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                } else {
                    shownDialog.dismiss();
                }
            }

            // postDelayed runs the runnable on the main thread at least 100 ms later, after this
            // click handler has returned. It receives the same background and name boxes.
            new Handler(Looper.getMainLooper()).postDelayed(new PreviewLaunchRunnable(this.owner, themeBg, name), 100L);
        }
    }
}
