package app.click

import android.app.WallpaperManager
import android.graphics.Bitmap

/** Sets a bitmap as the home-screen or the lock-screen wallpaper alone (API 24 and above). */
object WallpaperFlags {
    @JvmStatic
    fun setHome(wallpaperManager: WallpaperManager, bitmap: Bitmap): Int =
        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)

    @JvmStatic
    fun setLock(wallpaperManager: WallpaperManager, bitmap: Bitmap): Int =
        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
}
