/*
 * Applies a theme when a view is clicked. For each of eight image URLs that is non-empty, onClick
 * starts a Glide bitmap load, and the load's target saves the image once Glide delivers it. It
 * then writes the theme's settings to the owner's editor and PreferenceStore, and commits. Last,
 * it dismisses the owner's dialog if it is showing and posts the preview to the main thread 100 ms
 * later. The loads can finish after onClick returns, so saved images may arrive after the commit
 * and after the preview is posted.
 */
package app.keyboard.theme2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import jp.wasabeef.glide.transformations.BlurTransformation;
import app.theme.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import androidx.appcompat.app.AlertDialog;

public final class ItemApplyClickListener implements View.OnClickListener {

    public final ItemAdapter owner;
    /**
     * These twelve Ref.ObjectRef cells are shared with their creator, and onClick casts each
     * element to String.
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
     * Only references to the holders are kept, not their strings, so later changes to the holders
     * are visible when the click happens.
     */
    public ItemApplyClickListener(
            ItemAdapter owner,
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
            Ref.ObjectRef themeName) {

        this.owner = owner;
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
    public final void onClick(View it) {
        // Copying the fields into locals changes no behaviour, because each local is the same
        // holder object.
        ItemAdapter owner = this.owner;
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
        // An image block runs only when its string is non-null and non-empty. Otherwise no load
        // starts for that image, and its saved bytes are not touched here.
        if (!((String)keyIcon.element == null || ((String)keyIcon.element).isEmpty())) {
            Uri url = Uri.parse((String)keyIcon.element);
            Context context = owner.context;
            RequestBuilder requestBuilder = Glide.with(context).asBitmap().load(url);
            // The target processes the bitmap and saves it as PNG bytes under keybgdrawable in
            // owner.prefs.
            requestBuilder.into(new ItemKeyBgDrawableTarget(owner));
        }

        if (!((String)specialButton.element == null || ((String)specialButton.element).isEmpty())) {
            Uri url1 = Uri.parse((String)specialButton.element);
            Context context1 = owner.context;
            RequestBuilder requestBuilder1 = Glide.with(context1).asBitmap().load(url1);
            requestBuilder1.into(new ItemSpecialKeyBgSaver(owner));
        }

        if (!((String)themeBg.element == null || ((String)themeBg.element).isEmpty())) {
            Uri url2 = Uri.parse((String)themeBg.element);

            // Transformed copy of the theme background
            Context context2 = owner.context;
            // This uses the wasabeef blur with radius 25 and sampling 2, so the bitmap is
            // downscaled by 2 before blurring.
            RequestBuilder requestBuilder2 = Glide.with(context2).asBitmap().load(url2)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2)));
            requestBuilder2.into(new ItemBlurredThemeBgTarget(owner));

            // Unmodified theme background
            Context context3 = owner.context;
            // The same URL is loaded a second time without any transformation. The two loads are
            // independent and may complete in either order.
            RequestBuilder requestBuilder3 = Glide.with(context3).asBitmap().load(url2);
            requestBuilder3.into(new ItemThemeBgTarget(owner));
        }

        if (!((String)spaceButton.element == null || ((String)spaceButton.element).isEmpty())) {
            Uri url3 = Uri.parse((String)spaceButton.element);
            Context context4 = owner.context;
            RequestBuilder requestBuilder4 = Glide.with(context4).asBitmap().load(url3);
            requestBuilder4.into(new ItemSpaceButtonTarget(owner));
        }

        if (!((String)doneButton.element == null || ((String)doneButton.element).isEmpty())) {
            Uri url4 = Uri.parse((String)doneButton.element);
            Context context5 = owner.context;
            RequestBuilder requestBuilder5 = Glide.with(context5).asBitmap().load(url4);
            requestBuilder5.into(new ItemDoneIconTarget(owner));
        }

        if (!((String)deleteButton.element == null || ((String)deleteButton.element).isEmpty())) {
            Uri url5 = Uri.parse((String)deleteButton.element);
            Context context6 = owner.context;
            RequestBuilder requestBuilder6 = Glide.with(context6).asBitmap().load(url5);
            // The target saves the processed bitmap under deletebuttonicon.
            requestBuilder6.into(new ItemDeleteIconTarget(owner));
        }

        if (!((String)smallShiftButton.element == null || ((String)smallShiftButton.element).isEmpty())) {
            Uri url6 = Uri.parse((String)smallShiftButton.element);
            Context context7 = owner.context;
            RequestBuilder requestBuilder7 = Glide.with(context7).asBitmap().load(url6);
            requestBuilder7.into(new ItemButtonIconSaver(owner));
        }

        if (!((String)bigShiftButton.element == null || ((String)bigShiftButton.element).isEmpty())) {
            Uri url7 = Uri.parse((String)bigShiftButton.element);
            Context context8 = owner.context;
            RequestBuilder requestBuilder8 = Glide.with(context8).asBitmap().load(url7);
            // The target saves the processed bitmap under bigshiftbuttonicon.
            requestBuilder8.into(new ItemBigShiftIconTarget(owner));
        }

        // owner.prefsEditor is read again before every put, and any null read throws, so none of
        // these puts reach the commit below.
        SharedPreferences.Editor editor = owner.prefsEditor;
        Intrinsics.checkNotNull(editor);
        // key_bg_custom and text_color are reset to 0, and isgif and keypreviewboolean are set to
        // false, on every click, whatever theme is applied.
        editor.putInt("key_bg_custom", 0);
        editor = owner.prefsEditor;
        Intrinsics.checkNotNull(editor);
        editor.putInt("text_color", 0);
        editor = owner.prefsEditor;
        Intrinsics.checkNotNull(editor);
        // Strings are stored as they are, so a null or empty URL that skipped its image load is
        // still written under its key.
        editor.putString("themeapi", (String)themeBg.element);
        editor = owner.prefsEditor;
        Intrinsics.checkNotNull(editor);
        editor.putString("keyiconbg", (String)keyIcon.element);
        editor = owner.prefsEditor;
        Intrinsics.checkNotNull(editor);
        editor.putString("fontcolor", (String)fontColor.element);
        editor = owner.prefsEditor;
        Intrinsics.checkNotNull(editor);
        editor.putString("fontcoloricon", (String)fontColorIcon.element);
        editor = owner.prefsEditor;
        Intrinsics.checkNotNull(editor);
        editor.putBoolean("isgif", false);
        // PreferenceStore gets its own writes. themeBg goes under both themeapi and gifurl,
        // customkeyboardbg becomes an empty string, and keyboardbgcolor becomes the string 0.
        PreferenceStore store = owner.imageStore;
        Intrinsics.checkNotNull(store);
        store.setPreference("themeapi", (String)themeBg.element);
        store = owner.imageStore;
        Intrinsics.checkNotNull(store);
        store.setPreference("keypreview", (String)keyPreview.element);
        store = owner.imageStore;
        Intrinsics.checkNotNull(store);
        store.setPreference("keyiconbg", (String)keyIcon.element);
        store = owner.imageStore;
        Intrinsics.checkNotNull(store);
        store.setPreference("specialbtn", (String)specialButton.element);
        store = owner.imageStore;
        Intrinsics.checkNotNull(store);
        store.setPreference("gifurl", (String)themeBg.element);
        store = owner.imageStore;
        Intrinsics.checkNotNull(store);
        store.setPreference("customkeyboardbg", "");
        store = owner.imageStore;
        Intrinsics.checkNotNull(store);
        store.setPreference("keyboardbgcolor", "0");
        editor = owner.prefsEditor;
        Intrinsics.checkNotNull(editor);
        editor.putBoolean("keypreviewboolean", false);
        editor = owner.prefsEditor;
        Intrinsics.checkNotNull(editor);
        // commit writes the editor's pending changes synchronously, and it is the only commit in
        // this method.
        editor.commit();
        Dialog currentDialog = owner.appDialog;
        // A dialog that was never set throws here, after preferences are committed and the loads
        // started, so the preview is never posted.
        if (currentDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        } else {
            if (currentDialog.isShowing()) {
                // appDialog is read again and null-checked before dismissing it.
                AlertDialog shownDialog = owner.appDialog;
                if (shownDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }

                shownDialog.dismiss();
            }

            // The preview is posted whether or not the dialog was showing. ItemPreviewRunnable
            // gets the same themeBg and themeName holders, so it reads their values 100 ms later.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.postDelayed(new ItemPreviewRunnable(owner, themeBg, themeName), 100L);
        }
    }
}
