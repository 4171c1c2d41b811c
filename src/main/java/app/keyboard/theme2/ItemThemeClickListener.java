/*
 * Opens a theme's detail dialog when an ItemAdapter row is clicked. It looks up the item at the
 * row's position and copies each asset string from the item's first feature entry into its own
 * Ref.ObjectRef. It then inflates custom_dialog_layout, loads two thumbnails, names the theme and
 * sets the apply text to the "applied" string when the saved themeapi preference equals this
 * theme's background. The apply text gets an ItemApplyClickListener that shares those holders. The
 * dialog is stored on the adapter and shown, followed by an interstitial ad if InterstitialHolder
 * has one.
 */
package app.keyboard.theme2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.ResponseItem;

import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.theme.InterstitialHolder;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class ItemThemeClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    /**
     * Adapter position, fixed when the listener is constructed and read again on every click.
     */
    public final int position;

    @Override
    public final void onClick(View v) {
        ItemAdapter itemAdapter = adapter;
        Intrinsics.checkNotNullParameter(itemAdapter, "this$0");
        // A null item fails the checkNotNull below with a NullPointerException before any dialog
        // is built.
        ResponseItem feature = itemAdapter.peek(position);
        Ref.ObjectRef<String> keyIcon = new Ref.ObjectRef<>();
        Intrinsics.checkNotNull(feature);
        // Only the first feature entry is read. An empty list throws here, so no dialog appears.
        keyIcon.element = feature.getFeature().get(0).getKey_icon();
        Ref.ObjectRef<String> themeBg = new Ref.ObjectRef<>();
        themeBg.element = feature.getFeature().get(0).getTheme();
        Ref.ObjectRef<String> fontColor = new Ref.ObjectRef<>();
        fontColor.element = feature.getFeature().get(0).getFont_color();
        Ref.ObjectRef<String> keyPreview = new Ref.ObjectRef<>();
        keyPreview.element = feature.getFeature().get(0).getKey_preview();
        Ref.ObjectRef<String> themeName = new Ref.ObjectRef<>();
        themeName.element = feature.getFeature().get(0).getName();
        Ref.ObjectRef<String> specialButton = new Ref.ObjectRef<>();
        specialButton.element = feature.getFeature().get(0).getSpecial_button();
        Ref.ObjectRef<String> spaceButton = new Ref.ObjectRef<>();
        spaceButton.element = feature.getFeature().get(0).getSpace_button();
        Ref.ObjectRef<String> deleteButton = new Ref.ObjectRef<>();
        deleteButton.element = feature.getFeature().get(0).getDelete_button();
        Ref.ObjectRef<String> doneButton = new Ref.ObjectRef<>();
        doneButton.element = feature.getFeature().get(0).getDone_button();
        Ref.ObjectRef<String> smallShiftButton = new Ref.ObjectRef<>();
        smallShiftButton.element = feature.getFeature().get(0).getSmallshift_button();
        Ref.ObjectRef<String> bigShiftButton = new Ref.ObjectRef<>();
        bigShiftButton.element = feature.getFeature().get(0).getBigshift_button();
        Ref.ObjectRef<String> fontColorIcon = new Ref.ObjectRef<>();
        fontColorIcon.element = feature.getFeature().get(0).getFontcolor_icon();
        // The large image's URL goes through adapter.label and is read back from there further
        // down. A null thumb throws at the check before it is stored.
        String thumb = feature.getFeature().get(0).getThumb();
        Intrinsics.checkNotNullParameter(thumb, "<set-?>");
        itemAdapter.label = thumb;
        Context dialogContext = itemAdapter.context;
        Intrinsics.checkNotNull(dialogContext);
        AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
        Context inflaterContext = itemAdapter.context;
        Intrinsics.checkNotNull(inflaterContext);
        View dialogView = LayoutInflater.from(inflaterContext).inflate(R.layout.custom_dialog_layout, (ViewGroup) null);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.thumbnail_image);
        ShapeableImageView shapeableImageView = (ShapeableImageView) dialogView.findViewById(R.id.thumbnail_imagesmall);
        ((RequestBuilder) Glide.with(itemAdapter.context).load(feature.getThumb()).placeholder(R.drawable.placeholderkeyboard)).into(shapeableImageView);
        ((TextView) dialogView.findViewById(R.id.theme_name)).setText(themeName.element);
        TextView textView = (TextView) dialogView.findViewById(R.id.applythemedialog);
        SharedPreferences sharedPreferences = itemAdapter.prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        String savedTheme = sharedPreferences.getString("themeapi", "");
        // areEqual accepts null on either side. When the strings differ, the text keeps whatever
        // the layout defines.
        if (Intrinsics.areEqual(savedTheme, themeBg.element)) {
            Context context = itemAdapter.context;
            Intrinsics.checkNotNull(context);
            textView.setText(context.getResources().getString(R.string.applied));
        }
        // The apply listener is attached even when the theme is already applied, so it can still
        // be clicked. It receives the same holder objects as this dialog.
        textView.setOnClickListener(new ItemApplyClickListener(itemAdapter, keyIcon, specialButton, themeBg, spaceButton, doneButton, deleteButton, smallShiftButton, bigShiftButton, fontColor, fontColorIcon, keyPreview, themeName));
        builder.setView(dialogView);
        builder.setCancelable(true);

        RequestManager requestManager = Glide.with(itemAdapter.context);
        String thumbnail = itemAdapter.label;
        if (thumbnail == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thumbnailimage");
            throw null;
        }
        requestManager.load(thumbnail).into(imageView);
        // The new dialog replaces any earlier one stored on the adapter.
        itemAdapter.appDialog = builder.create();
        // getWindow can return null, so the transparent background is set only when a window
        // exists.
        Window window = itemAdapter.appDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Dialog dialog = itemAdapter.appDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        dialog.show();
        // The ad is shown over the dialog that was just opened. The adapter's context must be an
        // Activity, or the cast throws a ClassCastException.
        if (InterstitialHolder.interstitialAd != null) {
            Context context = itemAdapter.context;
            Intrinsics.checkNotNull(context);
            Activity activity = (Activity) context;
            InterstitialAd interstitialAd = InterstitialHolder.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(activity);
            }
            Log.d("dsjldlskdjsl", "onBindViewHolder: if ");
        }
        Log.d("dsjldlskdjsl", "onBindViewHolder: else ");
    }

    public ItemThemeClickListener(ItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
