package app.keyboard.theme2;

import a8.b_2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.theme.PreferenceStore;
import app.util.GlideLoader;
import l8.h_2;
import l8.o_2;

/**
 * Applies a theme picked in the GIF adapter. It queues an image load for each key part, writes the
 * theme's values to preferences, closes the dialog and posts the preview launch.
 */
public final class ApplyThemeClickListener2 implements View.OnClickListener {
    public final GifAdapter owner;
    public final o_2 keyIconRef;
    public final o_2 specialButtonRef;
    public final o_2 themeBgRef;
    public final o_2 spaceButtonRef;
    public final o_2 doneButtonRef;
    public final o_2 deleteButtonRef;
    public final o_2 smallShiftButtonRef;
    public final o_2 bigShiftButtonRef;
    public final o_2 fontColorRef;
    public final o_2 fontColorIconRef;
    public final o_2 keyPreviewRef;
    public final o_2 themeNameRef;

    @Override
    public final void onClick(View view) {
        GifAdapter owner = this.owner;
        o_2 keyIcon = this.keyIconRef;
        o_2 specialButton = this.specialButtonRef;
        o_2 themeBg = this.themeBgRef;
        o_2 spaceButton = this.spaceButtonRef;
        o_2 doneButton = this.doneButtonRef;
        o_2 deleteButton = this.deleteButtonRef;
        o_2 smallShiftButton = this.smallShiftButtonRef;
        o_2 bigShiftButton = this.bigShiftButtonRef;
        o_2 fontColor = this.fontColorRef;
        o_2 fontColorIcon = this.fontColorIconRef;
        o_2 keyPreview = this.keyPreviewRef;
        o_2 themeName = this.themeNameRef;

        h_2.f(owner, "this$0");
        h_2.f(keyIcon, "$keyicon");
        h_2.f(specialButton, "$specialbutton");
        h_2.f(themeBg, "$themebg");
        h_2.f(spaceButton, "$spacebutton");
        h_2.f(doneButton, "$donebutton");
        h_2.f(deleteButton, "$deletebutton");
        h_2.f(smallShiftButton, "$smallshiftbutton");
        h_2.f(bigShiftButton, "$bigshiftbutton");
        h_2.f(fontColor, "$fontcolor");
        h_2.f(fontColorIcon, "$fontcoloricon");
        h_2.f(keyPreview, "$keypreview");
        h_2.f(themeName, "$themename");

        // Handle key icon
        String keyIconValue = (String) keyIcon.j;
        // A null or empty slot is skipped, so that key part gets no new image from this click.
        if (keyIconValue != null && !keyIconValue.isEmpty()) {
            Uri uri = Uri.parse(keyIconValue);
            Context context = owner.context;
            com.bumptech.glide.k_2 request = GlideLoader.load(context, context, context, uri);
            request.C(new KeyBgDrawableTarget(owner), request);
        }

        // Handle special button
        String specialButtonValue = (String) specialButton.j;
        if (specialButtonValue != null && !specialButtonValue.isEmpty()) {
            Uri uri = Uri.parse(specialButtonValue);
            Context context = owner.context;
            com.bumptech.glide.k_2 request = GlideLoader.load(context, context, context, uri);
            request.C(new SpecialKeyBgDrawableTarget(owner), request);
        }

        // Handle theme background
        String themeBgValue = (String) themeBg.j;
        if (themeBgValue != null && !themeBgValue.isEmpty()) {
            Uri uri = Uri.parse(themeBgValue);

            Context context = owner.context;
            // The same background URI is requested twice: once through the transform built from
            // b_2(25, 2) for BlurredThemeBgSaverAlt, and once untouched for ThemeBgSaverAlt.
            com.bumptech.glide.k_2 blurredRequest = GlideLoader.load(context, context, context, uri)
                    .y(y3.f_2.x(new b_2(25, 2)));
            blurredRequest.C(new BlurredThemeBgSaverAlt(owner), blurredRequest);

            Context context2 = owner.context;
            com.bumptech.glide.k_2 request = GlideLoader.load(context2, context2, context2, uri);
            request.C(new ThemeBgSaverAlt(owner), request);
        }

        // Handle space button
        String spaceButtonValue = (String) spaceButton.j;
        if (spaceButtonValue != null && !spaceButtonValue.isEmpty()) {
            Uri uri = Uri.parse(spaceButtonValue);
            Context context = owner.context;
            com.bumptech.glide.k_2 request = GlideLoader.load(context, context, context, uri);
            request.C(new SpaceButtonGifTarget(owner), request);
        }

        // Handle done button
        String doneButtonValue = (String) doneButton.j;
        if (doneButtonValue != null && !doneButtonValue.isEmpty()) {
            Uri uri = Uri.parse(doneButtonValue);
            Context context = owner.context;
            com.bumptech.glide.k_2 request = GlideLoader.load(context, context, context, uri);
            request.C(new DoneIconTargetAlt(owner), request);
        }

        // Handle delete button
        String deleteButtonValue = (String) deleteButton.j;
        if (deleteButtonValue != null && !deleteButtonValue.isEmpty()) {
            Uri uri = Uri.parse(deleteButtonValue);
            Context context = owner.context;
            com.bumptech.glide.k_2 request = GlideLoader.load(context, context, context, uri);
            request.C(new DeleteIconTargetAlt(owner), request);
        }

        // Handle small shift button
        String smallShiftButtonValue = (String) smallShiftButton.j;
        if (smallShiftButtonValue != null && !smallShiftButtonValue.isEmpty()) {
            Uri uri = Uri.parse(smallShiftButtonValue);
            Context context = owner.context;
            com.bumptech.glide.k_2 request = GlideLoader.load(context, context, context, uri);
            request.C(new SmallShiftIconTarget(owner), request);
        }

        // Handle big shift button
        String bigShiftButtonValue = (String) bigShiftButton.j;
        if (bigShiftButtonValue != null && !bigShiftButtonValue.isEmpty()) {
            Uri uri = Uri.parse(bigShiftButtonValue);
            Context context = owner.context;
            com.bumptech.glide.k_2 request = GlideLoader.load(context, context, context, uri);
            request.C(new BigShiftIconTargetAlt(owner), request);
        }

        // Save theme preferences
        SharedPreferences.Editor editor = owner.editor;
        h_2.c(editor);
        // The preference writes below run even when the slots above were null or empty, so those
        // values are stored as they are. key_bg_custom and text_color are forced to 0 on every
        // apply.
        editor.putInt("key_bg_custom", 0);

        SharedPreferences.Editor editor2 = owner.editor;
        h_2.c(editor2);
        editor2.putInt("text_color", 0);

        SharedPreferences.Editor editor3 = owner.editor;
        h_2.c(editor3);
        // The background value is written as themeapi here, and as themeapi and gifurl in
        // cacheHelper below. A change to one of these keys must be made in all three places.
        editor3.putString("themeapi", (String) themeBg.j);

        SharedPreferences.Editor editor4 = owner.editor;
        h_2.c(editor4);
        editor4.putString("keyiconbg", (String) keyIcon.j);

        SharedPreferences.Editor editor5 = owner.editor;
        h_2.c(editor5);
        editor5.putString("fontcolor", (String) fontColor.j);

        SharedPreferences.Editor editor6 = owner.editor;
        h_2.c(editor6);
        editor6.putString("fontcoloricon", (String) fontColorIcon.j);

        SharedPreferences.Editor editor7 = owner.editor;
        h_2.c(editor7);
        editor7.putBoolean("isgif", true);

        // The image targets write their bytes through their own prefs.edit() calls, not through
        // this editor, so the commit below holds none of their entries.
        PreferenceStore cacheHelper = owner.cacheHelper;
        h_2.c(cacheHelper);
        cacheHelper.setPreference("themeapi", (String) themeBg.j);

        PreferenceStore cacheHelper2 = owner.cacheHelper;
        h_2.c(cacheHelper2);
        cacheHelper2.setPreference("keypreview", (String) keyPreview.j);

        PreferenceStore cacheHelper3 = owner.cacheHelper;
        h_2.c(cacheHelper3);
        cacheHelper3.setPreference("keyiconbg", (String) keyIcon.j);

        PreferenceStore cacheHelper4 = owner.cacheHelper;
        h_2.c(cacheHelper4);
        cacheHelper4.setPreference("specialbtn", (String) specialButton.j);

        PreferenceStore cacheHelper5 = owner.cacheHelper;
        h_2.c(cacheHelper5);
        cacheHelper5.setPreference("gifurl", (String) themeBg.j);

        PreferenceStore cacheHelper6 = owner.cacheHelper;
        h_2.c(cacheHelper6);
        // customkeyboardbg and keyboardbgcolor get fixed values, so nothing stored earlier under
        // those keys carries over into this theme.
        cacheHelper6.setPreference("customkeyboardbg", "");

        PreferenceStore cacheHelper7 = owner.cacheHelper;
        h_2.c(cacheHelper7);
        cacheHelper7.setPreference("keyboardbgcolor", "0");

        SharedPreferences.Editor editor8 = owner.editor;
        h_2.c(editor8);
        editor8.putBoolean("keypreviewboolean", false);

        SharedPreferences.Editor editor9 = owner.editor;
        h_2.c(editor9);
        // commit() writes synchronously, so these values are persisted before the preview is
        // started.
        editor9.commit();

        // Dismiss dialog if showing
        Dialog dialog = owner.dialog;
        // dialog must be assigned before any click. If it is null, the throw ends the handler
        // after the preferences are already committed and before the preview is posted.
        if (dialog == null) {
            h_2.l("dialog");
            throw null;
        }

        // Dismissal happens only while the dialog is showing. The preview is then posted to the
        // main looper 100 ms later, so it starts after this handler has returned.
        if (dialog.isShowing()) {
            i.d0_2 dialog2 = owner.dialog;
            if (dialog2 == null) {
                h_2.l("dialog");
                throw null;
            }
            dialog2.dismiss();
        }

        // Open preview activity with a small delay
        new Handler(Looper.getMainLooper()).postDelayed(
                new PreviewLaunchRunnableAlt(owner, themeBg, themeName),
                100L
        );
    }

    /**
     * The refs are stored as given. Their values are read when the click happens, not when the
     * listener is built.
     */
    public ApplyThemeClickListener2(GifAdapter owner, o_2 keyIconRef, o_2 specialButtonRef, o_2 themeBgRef,
            o_2 spaceButtonRef, o_2 doneButtonRef, o_2 deleteButtonRef, o_2 smallShiftButtonRef,
            o_2 bigShiftButtonRef, o_2 fontColorRef, o_2 fontColorIconRef, o_2 keyPreviewRef, o_2 themeNameRef) {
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
