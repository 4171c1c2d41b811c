/*
 * Shows one wallpaper, named by the "CurrentWallpaper" intent extra, and wires its three floating
 * buttons to click handlers that each receive this activity. Glide loads the same path three ways.
 * A preload warms its cache, a display load fills the image view behind a placeholder, and a
 * separate bitmap load keeps its processed result in wallpaperBitmap. The public fields are the
 * state those handlers and ShareOnPreDrawListener share with this activity.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalmero.bluekeyboardtheme.royalblue.R;

import com.bumptech.glide.request.transition.Transition;

import imaging.BitmapUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.click.SheetClickListener;
import app.click.ComponentClickListener;
import app.click.SwitchClickListener;


public final class WallpaperViewAndSet extends AppCompatActivity {
    public ImageView wallpaperImageView;
    public FloatingActionButton wallpaperFab,setWallpaperFab,shareWallpaperFab;
    public String wallpaperPath;
    public boolean loaded;
    /**
     * Stays null until the asynchronous bitmap load in onCreate completes, so anything reading it
     * earlier sees null.
     */
    public Bitmap wallpaperBitmap;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_view_and_set);
        wallpaperImageView = findViewById(R.id.wallpaperimageview);
        wallpaperFab = findViewById(R.id.wallpaperfloatingactionbutton);
        setWallpaperFab = findViewById(R.id.setwallpaper);
        shareWallpaperFab = findViewById(R.id.sharewallpaper);
        wallpaperPath=getIntent().getStringExtra("CurrentWallpaper");
        Log.d("sshdsjkdhskjhds", "onCreate:"+wallpaperPath);
        Glide.with(this).load(wallpaperPath).preload();
        // The placeholder drawable shows until the image arrives; the preload on the line before
        // does not touch the view.
        Glide.with(this).load(wallpaperPath).placeholder(R.drawable.wallpaperplacholder).into(wallpaperImageView);
        shareWallpaperFab.setOnClickListener(new ComponentClickListener(this, 0));
        RequestBuilder<Bitmap> bitmapRequest = Glide.with(this)
                .asBitmap()
                .load(wallpaperPath);
        // SimpleTarget with 1000 by 1000 requests the bitmap at that fixed target size,
        // independent of the image view's size, and delivers it to onResourceReady instead of a
        // view.
        bitmapRequest.into(new SimpleTarget<Bitmap>(1000, 1000) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // What is stored is the result of BitmapUtils.process, not the loaded
                        // resource itself.
                        wallpaperBitmap = BitmapUtils.process(resource);
                    }
                });
        wallpaperFab.setOnClickListener(new SwitchClickListener(1, this));
        setWallpaperFab.setOnClickListener(new SheetClickListener(0, this));
    }
}
