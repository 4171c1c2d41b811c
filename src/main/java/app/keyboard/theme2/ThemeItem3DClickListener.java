/*
 * Opens a preview dialog for a 3D theme row, taking every asset URL from the first entry of the
 * item's D3 list. It fills Ref.ObjectRef boxes and hands them to an ApplyThemeClickListener on the
 * dialog's apply button. It stores the created dialog on the adapter, where that listener later
 * dismisses it. The applied label appears when the themeapi preference already equals this theme
 * string, which is the value ApplyThemeClickListener saves. The dialog is shown, followed by an
 * interstitial ad when one is loaded.
 */
package app.keyboard.theme2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.theme.InterstitialHolder;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.FeatureItem3D;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.ResponseItem3D;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * A new listener is bound per row, capturing the adapter and a position that is not re-read at
 * click time.
 */
public final class ThemeItem3DClickListener implements View.OnClickListener {
    public final ThemeItem3DAdapter owner;
    public final int position;

    public ThemeItem3DClickListener(ThemeItem3DAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ThemeItem3DAdapter adapter = this.owner;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The item must be non-null, as checked below, and getD3() must hold at least one entry,
        // or get(0) throws IndexOutOfBoundsException.
        ResponseItem3D item = this.owner.peek(this.position);
        // The theme's assets come from its first feature entry
        Ref.ObjectRef key_icon = new Ref.ObjectRef();
        Intrinsics.checkNotNull(item);
        key_icon.element = ((FeatureItem3D) item.getD3().get(0)).getKey_icon();
        Ref.ObjectRef theme = new Ref.ObjectRef();
        // theme is both the value compared for the applied label and the background URL that
        // ApplyThemeClickListener loads and saves.
        theme.element = ((FeatureItem3D) item.getD3().get(0)).getTheme();
        Ref.ObjectRef font_color = new Ref.ObjectRef();
        font_color.element = ((FeatureItem3D) item.getD3().get(0)).getFont_color();
        Ref.ObjectRef key_preview = new Ref.ObjectRef();
        key_preview.element = ((FeatureItem3D) item.getD3().get(0)).getKey_preview();
        Ref.ObjectRef<String> name = new Ref.ObjectRef();
        // The name box is typed String, because it is shown in the dialog title and passed on to
        // the delayed preview runnable.
        name.element = ((FeatureItem3D) item.getD3().get(0)).getName();
        Ref.ObjectRef special_button = new Ref.ObjectRef();
        special_button.element = ((FeatureItem3D) item.getD3().get(0)).getSpecial_button();
        Ref.ObjectRef space_button = new Ref.ObjectRef();
        space_button.element = ((FeatureItem3D) item.getD3().get(0)).getSpace_button();
        Ref.ObjectRef delete_button = new Ref.ObjectRef();
        delete_button.element = ((FeatureItem3D) item.getD3().get(0)).getDelete_button();
        Ref.ObjectRef done_button = new Ref.ObjectRef();
        done_button.element = ((FeatureItem3D) item.getD3().get(0)).getDone_button();
        Ref.ObjectRef smallshift_button = new Ref.ObjectRef();
        smallshift_button.element = ((FeatureItem3D) item.getD3().get(0)).getSmallshift_button();
        Ref.ObjectRef bigshift_button = new Ref.ObjectRef();
        bigshift_button.element = ((FeatureItem3D) item.getD3().get(0)).getBigshift_button();
        Ref.ObjectRef fontcoloricon = new Ref.ObjectRef();
        fontcoloricon.element = ((FeatureItem3D) item.getD3().get(0)).getFontcolor_icon();
        String thumb = ((FeatureItem3D) item.getD3().get(0)).getThumb();
        Intrinsics.checkNotNullParameter(thumb, "<set-?>");
        // Overwrites the adapter-wide thumbnail field on every click. The large image below loads
        // from this field.
        adapter.thumbnailimage = thumb;
        Context context = this.owner.context;
        Intrinsics.checkNotNull(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        Context context2 = this.owner.context;
        Intrinsics.checkNotNull(context2);
        View customView = LayoutInflater.from(context2).inflate(R.layout.custom_dialog_layout, null);
        ImageView thumbnailImage = customView.findViewById(R.id.thumbnail_image);
        ShapeableImageView thumbnailImagesmall = customView.findViewById(R.id.thumbnail_imagesmall);
        Context context3 = this.owner.context;
        ((RequestBuilder) Glide.with(context3).load(item.getThumb()).placeholder(R.drawable.placeholderkeyboard)).into(thumbnailImagesmall);
        ((TextView) customView.findViewById(R.id.theme_name)).setText(name.element);
        TextView applybutton = customView.findViewById(R.id.applythemedialog);
        SharedPreferences sharedPreferences = this.owner.prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        // ApplyThemeClickListener writes themeapi from this same theme box, so reopening an
        // applied theme shows the applied text. A never-set key reads as "" and does not match a
        // non-empty theme.
        if (Intrinsics.areEqual(sharedPreferences.getString("themeapi", ""), theme.element)) {
            Context context4 = this.owner.context;
            Intrinsics.checkNotNull(context4);
            applybutton.setText(context4.getResources().getString(R.string.applied));
        }

        // The arguments are positional and must follow ApplyThemeClickListener's constructor
        // order. The boxes are shared with it, not copied.
        applybutton.setOnClickListener(new ApplyThemeClickListener(this.owner, key_icon, special_button, theme, space_button, done_button, delete_button, smallshift_button, bigshift_button, font_color, fontcoloricon, key_preview, name));

        builder.setView(customView);
        builder.setCancelable(true);
        Context context5 = this.owner.context;
        RequestManager manager = Glide.with(context5);
        // Loads the first feature's thumb into the large image, while the small image uses the
        // item-level thumb.
        RequestBuilder request = manager.load(this.owner.thumbnailimage);

        request.into(thumbnailImage);
        // The dialog must be stored on the adapter here, because ApplyThemeClickListener reads
        // adapter.dialog and throws if it is unset.
        Window window = (adapter.dialog = builder.create()).getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        Dialog dialog2 = this.owner.dialog;

        if (dialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        } else {
            // The dialog is shown before any ad, so an ad appears above the open dialog.
            dialog2.show();

            if (InterstitialHolder.interstitialAd != null) {
                Context context6 = this.owner.context;
                Intrinsics.checkNotNull(context6);
                // Requires the adapter's context to be an Activity; otherwise this cast throws
                // ClassCastException.
                Activity activity = (Activity) context6;
                if (InterstitialHolder.interstitialAd != null) {
                    InterstitialHolder.interstitialAd.show(activity);
                }
                Log.d("dsjldlskdjsl", "onBindViewHolder: if ");

            }
            // This log runs on both paths, after the ad branch when one was shown.
            Log.d("dsjldlskdjsl", "onBindViewHolder: else ");

        }
    }
}
