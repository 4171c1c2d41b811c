/*
 * Previews a theme. From the intent extras it loads a blurred wallpaper into the background and an
 * icon into the small preview image through Glide, and sets the theme name. When either URI extra
 * is missing or empty, it falls back to bundled drawables and the app name. It then focuses the
 * preview EditText and, 200 ms later, runs ShowKeyboardRunnable with it. Back always starts
 * MainActivity and finishes this screen.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalmero.bluekeyboardtheme.royalblue.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.click.PreviewBackgroundListener;
import app.click.PreviewIconListener;
import app.click.ShowKeyboardRunnable;

import jp.wasabeef.glide.transformations.BlurTransformation;

public final class PreviewActivity extends AppCompatActivity {
    public RelativeLayout backgroundLayout;
    public TextView themeNameText;
    public ShapeableImageView smallIcon;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Initialize and set up the UI components
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        Intent intentExtra = getIntent();
        this.backgroundLayout = findViewById(R.id.previewactivitybg);
        this.smallIcon = findViewById(R.id.smallpreviewicon);
        this.themeNameText = findViewById(R.id.themename);

        // The keys are case-sensitive. ThemevaluePreview holds the wallpaper URI string,
        // smallpreviewicon the icon URI, and themename the title.
        String extraThemeValuePreview = intentExtra.getStringExtra("ThemevaluePreview");
        String extraSmallPreviewIcon = intentExtra.getStringExtra("smallpreviewicon");
        String extraThemeName = intentExtra.getStringExtra("themename");

        // Check if both wallpaper URI and icon URI are available
        if (extraThemeValuePreview != null && !Intrinsics.areEqual(extraThemeValuePreview, "") &&
                (extraSmallPreviewIcon != null && !Intrinsics.areEqual(extraSmallPreviewIcon, ""))) {

            // If a wallpaper URI is provided, load it blurred and set it as the background
            if (extraThemeValuePreview != "") {
                Uri wallpaperUri = Uri.parse(extraThemeValuePreview);
                RequestBuilder<Bitmap> requestBuilder = Glide.with(this)
                        .asBitmap()
                        .load(wallpaperUri)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 2)));
                PreviewBackgroundListener previewBackgroundListener = new PreviewBackgroundListener(this);
                // The bitmap goes to PreviewBackgroundListener, a target built with this activity,
                // rather than straight into a view.
                requestBuilder.into(previewBackgroundListener);
            }

            // If an icon URI is provided, load and set it as the small icon
            if (extraSmallPreviewIcon != "") {
                Uri iconUri = Uri.parse(extraSmallPreviewIcon);
                RequestBuilder<Bitmap> requestBuilder = Glide.with(this)
                        .asBitmap()
                        .load(iconUri);
                PreviewIconListener previewIconListener = new PreviewIconListener(this);
                // As with the background, the icon bitmap goes to a listener target built with
                // this activity.
                requestBuilder.into(previewIconListener);
            }

            // Set the theme name text
            TextView themeNameTextView = this.themeNameText;
            Intrinsics.checkNotNull(themeNameTextView);
            // A null themename extra leaves the text empty, because TextView shows null as empty
            // text.
            themeNameTextView.setText(extraThemeName);

        } else {
            // If wallpaper or icon URIs are not available, set default backgrounds and theme name
            View emptyBackgroundLayout = this.backgroundLayout;
            Intrinsics.checkNotNull(emptyBackgroundLayout);
            emptyBackgroundLayout.setBackground(getResources().getDrawable(R.drawable.blurr_previewscreen));

            View emptySmallIcon = this.smallIcon;
            Intrinsics.checkNotNull(emptySmallIcon);
            // The default icon is set as the view's background, not as its image content.
            emptySmallIcon.setBackground(getResources().getDrawable(R.drawable.icon));

            TextView defaultThemeNameTextView = this.themeNameText;
            Intrinsics.checkNotNull(defaultThemeNameTextView);
            defaultThemeNameTextView.setText(getResources().getString(R.string.app_name));
        }

        Ref.ObjectRef<EditText> editTextRef = new Ref.ObjectRef<>();
        // The reference carries the EditText into the delayed runnable.
        editTextRef.element = findViewById(R.id.edittextpreview);
        // Focus is requested now, so the field already holds it when the runnable runs 200 ms
        // later.
        editTextRef.element.requestFocus();
        new Handler(Looper.getMainLooper())
                .postDelayed(new ShowKeyboardRunnable(this, editTextRef), 200L);

    }

    @Override
    public final void onBackPressed() {
        // super finishes this activity, and MainActivity is then started without intent flags, so
        // Back from a preview always leads to the main screen.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
        finish();

    }
}
