/*
 * Sets the activity's wallpaperBitmap as wallpaper and then finishes the activity, dismissing the
 * bottom sheet first. On API 24 and above it passes the bitmap to WallpaperFlags.setHome and then
 * to WallpaperFlags.setLock; below that it calls only setBitmap. Any Throwable, including the
 * checked IOException from setBitmap, is rethrown unchanged through sneakyThrow.
 */
package app.click;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.WallpaperViewAndSet;

public final class SafeSetWallpaperClickListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheet;
    public final WallpaperViewAndSet activity;

    public SafeSetWallpaperClickListener(BottomSheetDialog bottomSheetDialog, WallpaperViewAndSet wallpaperViewAndSet) {
        this.bottomSheet = bottomSheetDialog;
        this.activity = wallpaperViewAndSet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The try only rethrows. Because finish is the last step, a failure in any earlier step
        // leaves the activity open.
        try {
            Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheetDialog");
            Intrinsics.checkNotNullParameter(activity, "this$0");
            bottomSheet.dismiss();
            Bitmap bitmap = activity.wallpaperBitmap;
            Intrinsics.checkNotNull(bitmap);
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
            // sdkInt is read once and used for both version checks.
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.N) {
                WallpaperFlags.setHome(wallpaperManager, bitmap);
            } else {
                wallpaperManager.setBitmap(bitmap);
            }
            // The bitmap and manager are fetched again for the second call. A null wallpaperBitmap
            // already fails at the first checkNotNull, before any wallpaper is set.
            Bitmap bitmap2 = activity.wallpaperBitmap;
            Intrinsics.checkNotNull(bitmap2);
            WallpaperManager wallpaperManager2 = WallpaperManager.getInstance(activity);
            if (sdkInt >= Build.VERSION_CODES.N) {
                WallpaperFlags.setLock(wallpaperManager2, bitmap2);
            }
            activity.finish();
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw keyword only tells Java that this path ends
            // here.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (such as IOException from setBitmap) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
