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

import com.bumptech.glide.k_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalmero.bluekeyboardtheme.royalblue.R;

import i.j_2;

import l8.h_2;
import l8.o_2;

import app.click.PreviewBackgroundListener;
import app.click.PreviewIconListener;
import app.click.ShowKeyboardRunnable;

import y3.f_2;

/**
 * Shows a theme preview: a blurred background and small icon from an intent URI, the theme name,
 * and a focused text field with the keyboard raised.
 */
public final class PreviewActivity extends j_2 {
    public RelativeLayout backgroundLayout;
    public TextView themeNameText;
    public ShapeableImageView smallIcon;
    public static final int START_POSITION = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Initialize and set up the UI components
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        Intent intentExtra = getIntent();
        this.backgroundLayout = findViewById(R.id.previewactivitybg);
        this.smallIcon = findViewById(R.id.smallpreviewicon);
        this.themeNameText = findViewById(R.id.themename);

        // Both reads use the same "ThemevaluePreview" extra, so the blurred background and the
        // small icon always come from one URI.
        String extraThemeValuePreview = intentExtra.getStringExtra("ThemevaluePreview");
        String extraThemeValuePreview2 = intentExtra.getStringExtra("ThemevaluePreview");
        String extraThemeName = intentExtra.getStringExtra("themename");

        // Check if both wallpaper URI and icon URI are available
        if (extraThemeValuePreview != null && !h_2.a(extraThemeValuePreview, "") &&
                (extraThemeValuePreview2 != null && !h_2.a(extraThemeValuePreview2, ""))) {

            // If a wallpaper URI is provided, load it blurred and set it as the background
            if (extraThemeValuePreview != "") {
                Uri wallpaperUri = Uri.parse(extraThemeValuePreview);
                k_2<Bitmap> requestBuilder = com.bumptech.glide.b_2.c(this)
                        .c(this)
                        .k()
                        .D(wallpaperUri)
                        .y(f_2.x(new a8.b_2(15, 2)));
                PreviewBackgroundListener previewBackgroundListener = new PreviewBackgroundListener(this);
                // The loaded bitmap is handed to the listener, which applies it to the background.
                requestBuilder.C(previewBackgroundListener, requestBuilder);
            }

            // If an icon URI is provided, load and set it as the small icon
            if (extraThemeValuePreview2 != "") {
                Uri iconUri = Uri.parse(extraThemeValuePreview2);
                k_2<Bitmap> requestBuilder = com.bumptech.glide.b_2.c(this)
                        .c(this)
                        .k()
                        .D(iconUri);
                PreviewIconListener previewIconListener = new PreviewIconListener(this);
                requestBuilder.C(previewIconListener, requestBuilder);
            }

            // Set the theme name text
            TextView themeNameTextView = this.themeNameText;
            h_2.c(themeNameTextView);
            // A missing "themename" extra sets null here, which TextView shows as empty text.
            themeNameTextView.setText(extraThemeName);

        } else {
            // If wallpaper or icon URIs are not available, set default backgrounds and theme name
            View emptyBackgroundLayout = this.backgroundLayout;
            h_2.c(emptyBackgroundLayout);
            emptyBackgroundLayout.setBackground(getResources().getDrawable(R.drawable.blurr_previewscreen));

            View emptySmallIcon = this.smallIcon;
            h_2.c(emptySmallIcon);
            emptySmallIcon.setBackground(getResources().getDrawable(R.drawable.icon));

            TextView defaultThemeNameTextView = this.themeNameText;
            h_2.c(defaultThemeNameTextView);
            defaultThemeNameTextView.setText(getResources().getString(R.string.app_name));
        }

        o_2 editTextRef = new o_2<>();
        // j carries the EditText into the delayed runnable.
        editTextRef.j = findViewById(R.id.edittextpreview);
        ((EditText) editTextRef.j).requestFocus();
        // Focus is requested first, and the runnable follows 200 ms later on the main thread.
        new Handler(Looper.getMainLooper())
                .postDelayed(new ShowKeyboardRunnable(this, editTextRef), 200L);

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Every back press from here starts a new MainActivity, so back never returns to a
        // previous screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();

    }
}
