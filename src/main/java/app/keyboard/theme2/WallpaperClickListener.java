/*
 * Opens WallpaperViewAndSet for the clicked wallpaper, using the adapter's context. If the shared
 * interstitial ad is loaded, it is then shown on that context, which must be an Activity. The
 * activity starts first, so the ad is shown after it.
 */
package app.keyboard.theme2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.WallpaperViewAndSet;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.NewResponseItem;

import app.theme.InterstitialHolder;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperClickListener implements View.OnClickListener {
    public final WallpaperAdapter adapter;
    public final NewResponseItem wallpaper;

    @Override
    public final void onClick(View view) {
        WallpaperAdapter adapter = this.adapter;
        NewResponseItem wallpaper = this.wallpaper;

        // Only the adapter is null-checked; the wallpaper is used as given.
        Intrinsics.checkNotNullParameter(adapter, "this$0");

        // Prepare intent to open WallpaperViewAndSet activity
        Intent intent = new Intent(adapter.context, WallpaperViewAndSet.class);
        // Passes the full-size wallpaper URL; the grid shows the thumbnail.
        intent.putExtra("CurrentWallpaper", wallpaper.getWallpaper());

        Context context = adapter.context;
        Intrinsics.checkNotNull(context);
        // A null context throws NullPointerException here, so neither the activity nor the ad is
        // shown.
        context.startActivity(intent);

        // Show interstitial ad if available
        if (InterstitialHolder.interstitialAd != null) {

            Context context2 = adapter.context;
            Intrinsics.checkNotNull(context2);
            // Showing the ad needs an Activity; a context of another kind throws
            // ClassCastException after the wallpaper activity has already started.
            Activity activity = (Activity) context2;

            com.google.android.gms.ads.interstitial.InterstitialAd ad = InterstitialHolder.interstitialAd;
            // The static field is read a second time into a local before use, so show() is called
            // on a single non-null reference.
            if (ad != null) {
                ad.show(activity);
            }

            Log.d("dsjldlskdjsl", "onBindViewHolder: if ");
        }
    }

    public WallpaperClickListener(WallpaperAdapter adapter, NewResponseItem wallpaper) {
        this.adapter = adapter;
        this.wallpaper = wallpaper;
    }
}
