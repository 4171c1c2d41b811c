/*
 * Bound to one sheet and one WallpaperViewAndSet. It reads wallpaperBitmap only when tapped, so
 * the bitmap must be loaded by then; from API 24 a null bitmap fails the Kotlin non-null parameter
 * check in WallpaperFlags.setHome.
 */
package app.click;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.WallpaperViewAndSet;

/**
 * The sheet's "home screen" option: dismisses the sheet, sets wallpaperBitmap as the home-screen
 * wallpaper (below API 24 through setBitmap alone), then closes the activity.
 */
public final class SetHomeWallpaperClickListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheet;
    public final WallpaperViewAndSet activity;

    public SetHomeWallpaperClickListener(BottomSheetDialog bottomSheetDialog, WallpaperViewAndSet wallpaperViewAndSet) {
        this.bottomSheet = bottomSheetDialog;
        this.activity = wallpaperViewAndSet;
    }

    @Override
    public final void onClick(View view) {
        bottomSheet.dismiss();
        Bitmap bitmap = activity.wallpaperBitmap;
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        try {
            // From API 24 the flagged overload targets FLAG_SYSTEM only, leaving the lock screen
            // as it is; below that only setBitmap(Bitmap) exists, which sets the one system
            // wallpaper.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                WallpaperFlags.setHome(wallpaperManager, bitmap);
            } else {
                wallpaperManager.setBitmap(bitmap);
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        activity.finish();
    }
}
