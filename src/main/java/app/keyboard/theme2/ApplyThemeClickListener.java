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

import dialogs.AppDialog;

import images.UriGlideLoader;

import options.TransformOptions;

import runtime.Checks;
import runtime.Ref;

import transforms.BlurTransform;

/**
 * Applies a downloaded theme. It starts an image request for each non-empty asset URL and writes
 * the theme's values to SharedPreferences and PreferenceStore. It then dismisses the dialog and
 * opens the preview 100 ms later.
 */
public final class ApplyThemeClickListener implements View.OnClickListener {
    public final ThemeItem3DAdapter owner;
    public final Ref keyIcon;
    public final Ref specialButton;
    public final Ref themeBg;
    public final Ref spaceButton;
    public final Ref doneButton;
    public final Ref deleteButton;
    public final Ref smallShiftButton;
    public final Ref bigShiftButton;
    public final Ref fontColor;
    public final Ref fontColorIcon;
    public final Ref keyPreview;
    public final Ref themeName;

    public ApplyThemeClickListener(
            ThemeItem3DAdapter adapter,
            Ref keyIcon,
            Ref specialButton,
            Ref themeBg,
            Ref spaceButton,
            Ref doneButton,
            Ref deleteButton,
            Ref smallShiftButton,
            Ref bigShiftButton,
            Ref fontColor,
            Ref fontColorIcon,
            Ref keyPreview,
            Ref themeName
    ) {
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
        Checks.checkParameter(adapter, "this$0");
        Ref keyIcon = this.keyIcon;
        Checks.checkParameter(keyIcon, "$keyicon");
        Ref specialButton = this.specialButton;
        Checks.checkParameter(specialButton, "$specialbutton");
        Ref themeBg = this.themeBg;
        Checks.checkParameter(themeBg, "$themebg");
        Ref spaceButton = this.spaceButton;
        Checks.checkParameter(spaceButton, "$spacebutton");
        Ref done_button = this.doneButton;
        Checks.checkParameter(done_button, "$donebutton");
        Ref delete_button = this.deleteButton;
        Checks.checkParameter(delete_button, "$deletebutton");
        Ref smallshiftButton = this.smallShiftButton;
        Checks.checkParameter(smallshiftButton, "$smallshiftbutton");
        Ref bigshift_button = this.bigShiftButton;
        Checks.checkParameter(bigshift_button, "$bigshiftbutton");
        Ref font_color = this.fontColor;
        Checks.checkParameter(font_color, "$fontcolor");
        Ref fontcoloricon = this.fontColorIcon;
        Checks.checkParameter(fontcoloricon, "$fontcoloricon");
        Ref key_preview = this.keyPreview;
        Checks.checkParameter(key_preview, "$keypreview");
        Ref name = this.themeName;
        Checks.checkParameter(name, "$themename");

        // Every Ref value is cast to String, so a non-String value throws ClassCastException. Null
        // or empty URLs skip only the download; they are still written to the stores below.
        String keyicon = (String) keyIcon.value;

        if (keyicon != null && !keyicon.isEmpty()) {
            Uri uri = Uri.parse(keyicon);
            Context context = this.owner.context;
            RequestBuilder request = UriGlideLoader.load(context, context, context, uri);
            // Each target gets its own request. Requests complete asynchronously, so images may
            // arrive after the commit and after the preview has started.
            request.C(new KeyBgIconTarget(this.owner), request);
        }

        String specialbutton = (String) specialButton.value;

        if (specialbutton != null && !specialbutton.isEmpty()) {
            Uri uri = Uri.parse(specialbutton);
            Context context = this.owner.context;
            RequestBuilder request = UriGlideLoader.load(context, context, context, uri);
            request.C(new SpecialKeyBgTarget(this.owner), request);
        }

        String themeBgUrl = (String) themeBg.value;

        if (themeBgUrl != null && !themeBgUrl.isEmpty()) {
            Uri uri = Uri.parse(themeBgUrl);
            // The background is stored once blurred and once as is
            Context context = this.owner.context;
            // Two separate requests run for the same background uri, one with BlurTransform(25,
            // 2), and each goes to its own saver.
            RequestBuilder blurred = UriGlideLoader.load(context, context, context, uri).y(TransformOptions.of(new BlurTransform(25, 2)));
            blurred.C(new BlurredThemeBgSaver(this.owner), blurred);
            Context context2 = this.owner.context;
            RequestBuilder request = UriGlideLoader.load(context2, context2, context2, uri);
            request.C(new ThemeBgSaver(this.owner), request);
        }

        String spaceButtonUrl = (String) spaceButton.value;

        if (spaceButtonUrl != null && !spaceButtonUrl.isEmpty()) {
            Uri uri = Uri.parse(spaceButtonUrl);
            Context context = this.owner.context;
            RequestBuilder request = UriGlideLoader.load(context, context, context, uri);
            request.C(new SpaceButtonTarget(this.owner), request);
        }

        String doneButtonUrl = (String) done_button.value;

        if (doneButtonUrl != null && !doneButtonUrl.isEmpty()) {
            Uri uri = Uri.parse(doneButtonUrl);
            Context context = this.owner.context;
            RequestBuilder request = UriGlideLoader.load(context, context, context, uri);
            request.C(new DoneIconTarget(this.owner), request);
        }

        String deleteButtonUrl = (String) delete_button.value;

        if (deleteButtonUrl != null && !deleteButtonUrl.isEmpty()) {
            Uri uri = Uri.parse(deleteButtonUrl);
            Context context = this.owner.context;
            RequestBuilder request = UriGlideLoader.load(context, context, context, uri);
            request.C(new DeleteIconTarget(this.owner), request);
        }

        String smallShiftUrl = (String) smallshiftButton.value;

        if (smallShiftUrl != null && !smallShiftUrl.isEmpty()) {
            Uri uri = Uri.parse(smallShiftUrl);
            Context context = this.owner.context;
            RequestBuilder request = UriGlideLoader.load(context, context, context, uri);
            request.C(new SmallShiftButtonTarget(this.owner), request);
        }

        String bigShiftUrl = (String) bigshift_button.value;

        if (bigShiftUrl != null && !bigShiftUrl.isEmpty()) {
            Uri uri = Uri.parse(bigShiftUrl);
            Context context = this.owner.context;
            RequestBuilder request = UriGlideLoader.load(context, context, context, uri);
            request.C(new BigShiftIconTarget(this.owner), request);
        }

        SharedPreferences.Editor editor = this.owner.editor;
        Checks.checkNotNull(editor);
        // The custom key background and text color are reset to 0 every time a theme is applied
        // here.
        editor.putInt("key_bg_custom", 0);
        SharedPreferences.Editor editor2 = this.owner.editor;
        Checks.checkNotNull(editor2);
        editor2.putInt("text_color", 0);
        SharedPreferences.Editor editor3 = this.owner.editor;
        Checks.checkNotNull(editor3);
        // themeapi is the key ThemeItemClickListener compares against to show "applied". A null
        // value here removes the key rather than storing null.
        editor3.putString("themeapi", (String) themeBg.value);

        SharedPreferences.Editor editor4 = this.owner.editor;
        Checks.checkNotNull(editor4);
        editor4.putString("keyiconbg", (String) keyIcon.value);

        SharedPreferences.Editor editor5 = this.owner.editor;
        Checks.checkNotNull(editor5);
        editor5.putString("fontcolor", (String) font_color.value);

        SharedPreferences.Editor editor6 = this.owner.editor;
        Checks.checkNotNull(editor6);
        editor6.putString("fontcoloricon", (String) fontcoloricon.value);

        SharedPreferences.Editor editor7 = this.owner.editor;
        Checks.checkNotNull(editor7);
        // isgif is always written false by this listener.
        editor7.putBoolean("isgif", false);

        PreferenceStore preferenceStore = this.owner.cacheHelper;
        Checks.checkNotNull(preferenceStore);
        preferenceStore.setPreference("themeapi", (String) themeBg.value);

        PreferenceStore preferenceStore2 = this.owner.cacheHelper;
        Checks.checkNotNull(preferenceStore2);
        preferenceStore2.setPreference("keypreview", (String) key_preview.value);

        PreferenceStore preferenceStore3 = this.owner.cacheHelper;
        Checks.checkNotNull(preferenceStore3);
        preferenceStore3.setPreference("keyiconbg", (String) keyIcon.value);

        PreferenceStore preferenceStore4 = this.owner.cacheHelper;
        Checks.checkNotNull(preferenceStore4);
        preferenceStore4.setPreference("specialbtn", (String) specialButton.value);

        PreferenceStore preferenceStore5 = this.owner.cacheHelper;
        Checks.checkNotNull(preferenceStore5);
        // gifurl receives the same background URL as themeapi.
        preferenceStore5.setPreference("gifurl", (String) themeBg.value);

        PreferenceStore preferenceStore6 = this.owner.cacheHelper;
        Checks.checkNotNull(preferenceStore6);
        // Any custom keyboard background is cleared, and the background color is set to "0".
        preferenceStore6.setPreference("customkeyboardbg", "");

        PreferenceStore preferenceStore7 = this.owner.cacheHelper;
        Checks.checkNotNull(preferenceStore7);
        preferenceStore7.setPreference("keyboardbgcolor", "0");

        SharedPreferences.Editor editor8 = this.owner.editor;
        Checks.checkNotNull(editor8);
        editor8.putBoolean("keypreviewboolean", false);

        SharedPreferences.Editor editor9 = this.owner.editor;
        Checks.checkNotNull(editor9);
        // The puts above are only staged until this commit, which writes them synchronously on the
        // calling thread. PreferenceStore writes happen separately from this commit.
        editor9.commit();

        // The dialog must have been stored by ThemeItemClickListener before this click. It is
        // dismissed only if it is still showing.
        Dialog dialog = this.owner.dialog;
        if (dialog == null) {
            Checks.throwUninitialized("dialog");
            throw null;
        } else {
            if (dialog.isShowing()) {
                AppDialog shownDialog = this.owner.dialog;
                if (shownDialog == null) {
                    Checks.throwUninitialized("dialog");
                    throw null;
                } else {
                    shownDialog.dismiss();
                }
            }

            // The preview runs on the main looper 100 ms after the dismissal. It reads the themeBg
            // and name Refs when it runs.
            new Handler(Looper.getMainLooper()).postDelayed(new PreviewLaunchRunnable(this.owner, themeBg, name), 100L);
        }
    }
}
