package app.keyboard.theme2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.WallpaperViewAndSet;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.NewResponseItem;

import app.theme.InterstitialHolder;
import l8.h_2;

/**
 * Opens WallpaperViewAndSet for the tapped wallpaper, then shows the interstitial ad if one is
 * loaded.
 */
public final class WallpaperClickListener implements View.OnClickListener {
    public final WallpaperAdapter adapter;
    public final NewResponseItem wallpaper;

    @Override
    public final void onClick(View view) {
        WallpaperAdapter adapter = this.adapter;
        NewResponseItem wallpaper = this.wallpaper;

        h_2.f(adapter, "this$0");

        // Prepare intent to open WallpaperViewAndSet activity
        Intent intent = new Intent(adapter.context, WallpaperViewAndSet.class);
        // Passes the thumbnail URL, the same value the grid loads for this item.
        intent.putExtra("CurrentWallpaper", wallpaper.getWall_thumb());

        Context context = adapter.context;
        h_2.c(context);
        // The activity is started before the ad is shown.
        context.startActivity(intent);

        // Show interstitial ad if available
        if (InterstitialHolder.interstitialAd != null) {

            Context context2 = adapter.context;
            h_2.c(context2);
            // The cast throws ClassCastException unless the adapter's context, taken from the
            // RecyclerView parent, is an Activity.
            Activity activity = (Activity) context2;

            p4.a_2 ad = InterstitialHolder.interstitialAd;
            // The static field is read into a local and checked again, so a change after the outer
            // check cannot reach the call as null.
            if (ad != null) {
                ad.e(activity);
            }

            Log.d("dsjldlskdjsl", "onBindViewHolder: if ");
        }
    }

    public WallpaperClickListener(WallpaperAdapter adapter, NewResponseItem wallpaper) {
        this.adapter = adapter;
        this.wallpaper = wallpaper;
    }
}
