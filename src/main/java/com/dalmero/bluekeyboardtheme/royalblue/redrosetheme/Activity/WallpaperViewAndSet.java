package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.k_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalmero.bluekeyboardtheme.royalblue.R;

import a4.d_2;

import bitmaputils.BitmapUtils;

import i.j_2;

import listeners.SetWallpaperClickListener;
import listeners.ShareWallpaperClickListener;
import listeners.WallpaperFabClickListener;

import z3.g_2;

/**
 * Shows one wallpaper from the path in the "CurrentWallpaper" extra and wires the share, set and
 * main buttons to it.
 */
public final class WallpaperViewAndSet extends j_2 {
    public static final int DEFAULT_VALUE = 0;
    public ImageView wallpaperImageView;
    public FloatingActionButton wallpaperFab,setWallpaperFab,shareWallpaperFab;
    public String wallpaperPath;
    public boolean loaded;
    public Bitmap wallpaperBitmap;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_view_and_set);
        wallpaperImageView = findViewById(R.id.wallpaperimageview);
        wallpaperFab = findViewById(R.id.wallpaperfloatingactionbutton);
        setWallpaperFab = findViewById(R.id.setwallpaper);
        shareWallpaperFab = findViewById(R.id.sharewallpaper);
        // Null when the launching intent has no "CurrentWallpaper" extra; every load below uses
        // this value as given.
        wallpaperPath=getIntent().getStringExtra("CurrentWallpaper");
        Log.d("sshdsjkdhskjhds", "onCreate:"+wallpaperPath);
        com.bumptech.glide.b_2.c(this).c(this).o(wallpaperPath).F();
        com.bumptech.glide.b_2.c(this).c(this).o(wallpaperPath).k(R.drawable.wallpaperplacholder).B(wallpaperImageView);
        shareWallpaperFab.setOnClickListener(new ShareWallpaperClickListener(this, 0));
        k_2<Bitmap> bitmapRequest = com.bumptech.glide.b_2.c(this).c(this)
                .k()
                .D(wallpaperPath);
        // wallpaperBitmap is set only inside this callback, so anything reading it before the load
        // finishes sees null.
        bitmapRequest.C(new g_2(1000, 1000) {
                    @Override
                    public void f(Object resource, d_2 transition) {
                        // What is stored is the result of BitmapUtils.adjustBitmap, not the loaded
                        // resource itself.
                        Bitmap resizeBitmap = BitmapUtils.adjustBitmap((Bitmap) resource);
                        wallpaperBitmap =resizeBitmap;
                    }
                }, bitmapRequest);
        wallpaperFab.setOnClickListener(new WallpaperFabClickListener(1, this));
        setWallpaperFab.setOnClickListener(new SetWallpaperClickListener(0, this));
    }
}
