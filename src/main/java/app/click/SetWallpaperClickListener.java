/*
 * Dismisses the bottom sheet, passes the activity's wallpaperBitmap to WallpaperFlags.setLock, and
 * then finishes the activity. Unlike SafeSetWallpaperClickListener, it makes no setHome call and
 * catches nothing.
 */
package app.click;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.WallpaperViewAndSet;

public final class SetWallpaperClickListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheet;
    public final WallpaperViewAndSet activity;

    public SetWallpaperClickListener(BottomSheetDialog bottomSheetDialog, WallpaperViewAndSet wallpaperViewAndSet) {
        this.bottomSheet = bottomSheetDialog;
        this.activity = wallpaperViewAndSet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheetDialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        bottomSheet.dismiss();
        Bitmap bitmap = activity.wallpaperBitmap;
        Intrinsics.checkNotNull(bitmap);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        // Below API 24 no wallpaper call is made at all, yet the activity still finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            WallpaperFlags.setLock(wallpaperManager, bitmap);
        }
        activity.finish();
    }
}
