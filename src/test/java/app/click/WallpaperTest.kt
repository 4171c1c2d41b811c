/*
 * Exercises the wallpaper grid and the full-size wallpaper screen under Robolectric against a
 * local ThemesServer. Each test instance starts the server and points ApiBaseUrl at it, and stop
 * closes it again. The tests check three things. Tapping a thumbnail opens WallpaperViewAndSet
 * with that item's wallpaper and a loaded bitmap. The main fab toggles the set and share buttons.
 * Each bottom-sheet option sets the home, lock or both wallpapers, as recorded by a shadow of
 * WallpaperManager.
 */
package app.click

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.fragments.WallpaperInnerFragment
import app.fragments.waitUntil
import app.keyboard.theme2.WallpaperAdapter
import app.paging.ApiBaseUrl
import com.dalmero.bluekeyboardtheme.royalblue.R
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.WallpaperViewAndSet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import themesserver.ThemesServer

@RunWith(RobolectricTestRunner::class)
class WallpaperTest {
    /**
     * The also block rewires ApiBaseUrl before any fragment in the test builds its requests.
     */
    private val server = ThemesServer.start().also { ApiBaseUrl.url = it.baseUrl() }
    /**
     * Records setBitmap per flag: Robolectric's own ShadowWallpaperManager cannot load on this SDK
     * (it names android.app.wallpaper.WallpaperDescription, from API 36).
     */
    @Implements(WallpaperManager::class)
    class RecordingWallpaperManager {
        @Implementation
        fun setBitmap(bitmap: Bitmap, visibleCrop: Rect?, allowBackup: Boolean, which: Int): Int {
            // which is a bit mask, so a call carrying both flags records the bitmap under both
            // keys, and a call for one flag leaves the other's entry untouched.
            if (which and WallpaperManager.FLAG_SYSTEM != 0) set[WallpaperManager.FLAG_SYSTEM] = bitmap
            if (which and WallpaperManager.FLAG_LOCK != 0) set[WallpaperManager.FLAG_LOCK] = bitmap
            return 1
        }

        companion object {
            /**
             * Static and shared by every test of the class, which is why sheetSetsHomeLockOrBoth
             * clears it first.
             */
            val set = HashMap<Int, Bitmap>()
        }
    }

    /** The colour of the wallpaper recorded for the flag, or null when none is set. */
    private fun shown(flag: Int) = RecordingWallpaperManager.set[flag]?.getPixel(0, 0)

    @After
    fun stop() {
        // Puts back the fixed base URL so code run after this test does not target the closed
        // server.
        ApiBaseUrl.url = "https://api.example/"
        server.close()
    }

    private fun screen(intent: Intent = Intent()) =
        Robolectric.buildActivity(WallpaperViewAndSet::class.java, intent).setup().get()

    @Test
    fun tappingAWallpaperShowsItFullSize() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = WallpaperInnerFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = (fragment.requireView() as ViewGroup).getChildAt(0) as RecyclerView
        // The list fills asynchronously from the server, so the first row is bound only after its
        // page has arrived and the looper has run.
        waitUntil("grid") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.wallthumbnail).performClick()

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(WallpaperViewAndSet::class.java.name, intent.component!!.className)
        // peek reads the tapped row's item without triggering a page load, and its wallpaper
        // string must arrive as the CurrentWallpaper extra.
        assertEquals((list.adapter as WallpaperAdapter).peek(0)!!.wallpaper, intent.getStringExtra("CurrentWallpaper"))
        val activity = screen(intent)
        waitUntil("bitmap") { activity.wallpaperBitmap != null }
        assertNotNull(activity.wallpaperImageView.drawable)
    }

    @Test
    fun mainButtonTogglesSetAndShare() {
        val activity = screen()
        assertEquals(View.GONE, activity.setWallpaperFab.visibility)
        activity.wallpaperFab.performClick()
        assertEquals(View.VISIBLE, activity.setWallpaperFab.visibility)
        assertEquals(View.VISIBLE, activity.shareWallpaperFab.visibility)
        activity.wallpaperFab.performClick()
        assertEquals(View.GONE, activity.shareWallpaperFab.visibility)
    }

    /** Opens the sheet and taps the option with a bitmap of the given colour. */
    private fun setVia(option: Int, color: Int): Int {
        val activity = screen()
        // A one-colour 4x4 bitmap is put straight into the activity so no download is needed;
        // shown reads pixel (0, 0) to tell which call set which wallpaper.
        activity.wallpaperBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        activity.setWallpaperFab.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<TextView>(option).performClick()
        // Picking an option both dismisses the sheet and finishes the screen.
        assertTrue(!sheet.isShowing && activity.isFinishing)
        return color
    }

    @Test
    @Config(shadows = [RecordingWallpaperManager::class])
    fun sheetSetsHomeLockOrBoth() {
        RecordingWallpaperManager.set.clear()
        val home = setVia(R.id.homescreen, Color.RED)
        assertEquals(home, shown(WallpaperManager.FLAG_SYSTEM))
        assertNull(shown(WallpaperManager.FLAG_LOCK))

        val lock = setVia(R.id.lockscreen, Color.GREEN)
        assertEquals(lock, shown(WallpaperManager.FLAG_LOCK))
        // Setting the lock screen must leave the earlier red home-screen entry in place.
        assertEquals(home, shown(WallpaperManager.FLAG_SYSTEM))

        val both = setVia(R.id.bothscreen, Color.BLUE)
        assertEquals(both, shown(WallpaperManager.FLAG_SYSTEM))
        assertEquals(both, shown(WallpaperManager.FLAG_LOCK))
    }
}
