/*
 * Opens a preview-and-apply dialog for one ForyouAdapter item and may show a held interstitial ad
 * over it. onClick reads every theme attribute from the first entry of the item's foryoulist into
 * Ref holders and stores that entry's thumb in the adapter's label field. It then inflates
 * custom_dialog_layout and fills in the large and small thumbnails and the theme name. The apply
 * button gets a ForyouApplyClickListener with the holders, and it reads as applied when the
 * "themeapi" preference already equals this theme. The built dialog is kept in the adapter's
 * appDialog field and then shown.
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
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.ResponseItemForyou;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.bumptech.glide.Glide;

public final class ForyouItemClickListener implements View.OnClickListener {

    /**
     * The adapter supplies context, prefs and item lookup, along with the label and appDialog
     * fields that this listener writes.
     */
    public final ForyouAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        ForyouAdapter adapter1 = this.owner;
        int index = this.position;
        Intrinsics.checkNotNullParameter(adapter1, "this$0");
        // peek must return a non-null item whose foryoulist has at least one entry, or the
        // checkNotNull or get(0) below throws.
        final ResponseItemForyou item = adapter1.peek(index);
        // These Ref holders are handed to ForyouApplyClickListener, which uses them when the theme
        // is applied.
        Ref.ObjectRef keyIconRef = new Ref.ObjectRef();
        Intrinsics.checkNotNull(item);
        keyIconRef.element = item.getForyoulist().get(0).getKey_icon();
        Ref.ObjectRef themeRef = new Ref.ObjectRef();
        themeRef.element = item.getForyoulist().get(0).getTheme();
        Ref.ObjectRef fontColorRef = new Ref.ObjectRef();
        fontColorRef.element = item.getForyoulist().get(0).getFont_color();
        Ref.ObjectRef keyPreviewRef = new Ref.ObjectRef();
        keyPreviewRef.element = item.getForyoulist().get(0).getKey_preview();
        final Ref.ObjectRef nameRef = new Ref.ObjectRef();
        nameRef.element = item.getForyoulist().get(0).getName();
        Ref.ObjectRef specialButtonRef = new Ref.ObjectRef();
        specialButtonRef.element = item.getForyoulist().get(0).getSpecial_button();
        Ref.ObjectRef spaceButtonRef = new Ref.ObjectRef();
        spaceButtonRef.element = item.getForyoulist().get(0).getSpace_button();
        Ref.ObjectRef deleteButtonRef = new Ref.ObjectRef();
        deleteButtonRef.element = item.getForyoulist().get(0).getDelete_button();
        Ref.ObjectRef doneButtonRef = new Ref.ObjectRef();
        doneButtonRef.element = item.getForyoulist().get(0).getDone_button();
        Ref.ObjectRef smallShiftRef = new Ref.ObjectRef();
        smallShiftRef.element = item.getForyoulist().get(0).getSmallshift_button();
        Ref.ObjectRef bigShiftRef = new Ref.ObjectRef();
        bigShiftRef.element = item.getForyoulist().get(0).getBigshift_button();
        Ref.ObjectRef fontColorIconRef = new Ref.ObjectRef();
        fontColorIconRef.element = item.getForyoulist().get(0).getFontcolor_icon();
        String thumb = item.getForyoulist().get(0).getThumb();
        // This throws if the entry has no thumb, before any dialog is built.
        Intrinsics.checkNotNullParameter(thumb, "<set-?>");
        adapter1.label = thumb;
        Context context1 = adapter1.context;
        Intrinsics.checkNotNull(context1);
        AlertDialog.Builder builder = new AlertDialog.Builder(context1);
        Context context2 = adapter1.context;
        Intrinsics.checkNotNull(context2);
        View inflate = LayoutInflater.from(context2).inflate(R.layout.custom_dialog_layout, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.thumbnail_image);
        ShapeableImageView shapeableImageView = (ShapeableImageView) inflate.findViewById(R.id.thumbnail_imagesmall);
        Context context3 = adapter1.context;
        RequestManager requestManager = Glide.with(context3);
        // The small image uses the item's own thumb, while the large image loaded later uses the
        // list entry's thumb held in label.
        requestManager.load(item.getThumb()).placeholder(R.drawable.placeholderkeyboard).into(shapeableImageView);
        ((TextView) inflate.findViewById(R.id.theme_name)).setText((CharSequence) nameRef.element);
        final TextView textView = (TextView) inflate.findViewById(R.id.applythemedialog);
        SharedPreferences sharedPreferences = adapter1.prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        // With no saved value the default "" is compared, so the button keeps its layout text
        // unless the theme value is also empty.
        if (Intrinsics.areEqual(sharedPreferences.getString("themeapi", ""), themeRef.element)) {
            Context context4 = adapter1.context;
            Intrinsics.checkNotNull(context4);
            textView.setText(context4.getResources().getString(R.string.applied));
        }
        // The same Ref objects are passed on, so the listener reads the values captured here when
        // the button is tapped.
        textView.setOnClickListener(new ForyouApplyClickListener(adapter1, keyIconRef, specialButtonRef, themeRef, spaceButtonRef, doneButtonRef, deleteButtonRef, smallShiftRef, bigShiftRef, fontColorRef, fontColorIconRef, keyPreviewRef, nameRef));
        builder.setView(inflate);
        builder.setCancelable(true);
        Context context6 = adapter1.context;
        RequestManager requestManager2 = Glide.with(context6);
        String thumbnail = adapter1.label;
        // label was just assigned a value that was checked non-null, so in this flow the throw
        // after this block is not reached.
        if (thumbnail != null) {
            requestManager2.load(thumbnail).into(imageView);
            AlertDialog alertDialog = builder.create();
            adapter1.appDialog = alertDialog;
            Window window = alertDialog.getWindow();
            if (window != null) {
                // This swaps the window's default background for a transparent one, so only the
                // inflated layout's own drawing is visible.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            Dialog dialog = adapter1.appDialog;
            if (dialog != null) {
                dialog.show();
                // The ad is shown right after the dialog opens whenever one is held. The context
                // must then be an Activity, or the cast throws ClassCastException.
                if (InterstitialHolder.interstitialAd != null) {
                    Context context7 = adapter1.context;
                    Intrinsics.checkNotNull(context7);
                    Activity activity = (Activity) context7;
                    InterstitialAd interstitialAd = InterstitialHolder.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                    }
                    Log.d("dsjldlskdjsl", "onBindViewHolder: if ");
                }
                // This line runs in both cases, so a shown ad logs both lines.
                Log.d("dsjldlskdjsl", "onBindViewHolder: else ");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("thumbnailimage");
        throw null;
    }

    public ForyouItemClickListener(ForyouAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
