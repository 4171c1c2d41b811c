/*
 * Tests the paged theme and wallpaper lists against a local ThemesServer, using waitUntil to drive
 * the main looper while loads complete. Each test hosts a list fragment in a bare activity and
 * finds its RecyclerView as the root's first child. Page updates are counted through a
 * PagingDataAdapter listener, and connectivity is toggled through the shadow ConnectivityManager.
 * The tests cover loading and refreshing every list, the retry button after a failed offline load,
 * the five tabs of ThemeFragment, and the one-time refresh driven by
 * MainActivity.shouldReloadThemes.
 */
package app.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.paging.ApiBaseUrl
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.MainActivity
import com.dalmero.bluekeyboardtheme.royalblue.R
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import themesserver.ThemesServer
import java.time.Duration

/** Runs the main looper until check holds; fails after 15 s. Shared with the wallpaper test. */
internal fun waitUntil(what: String, check: () -> Boolean) {
    // The deadline uses wall-clock time rather than looper time, so a load that never completes
    // fails after 15 seconds instead of looping forever.
    val end = System.currentTimeMillis() + 15000
    while (!check()) {
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        // Advancing the paused main looper by 20 ms delivers posted results, and the short sleep
        // gives work running off the main thread time to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
}

@RunWith(RobolectricTestRunner::class)
class ListsTest {
    private val server = ThemesServer.start().also { ApiBaseUrl.url = it.baseUrl() }

    @After
    fun stop() {
        ApiBaseUrl.url = "https://api.example/"
        server.close()
    }

    private fun host(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Relies on the fragment's root being a ViewGroup whose first child is the list.
     */
    private fun list(fragment: Fragment) = (fragment.requireView() as ViewGroup).getChildAt(0) as RecyclerView

    /** The item counts the list presents from now on, one per page update (a refresh's first page, an append). */
    private fun presentedCounts(fragment: Fragment): List<Int> {
        val adapter = list(fragment).adapter as PagingDataAdapter<*, *>
        val counts = mutableListOf<Int>()
        // The listener is added only after the initial load, so counts holds just the updates that
        // follow, such as a refresh's first page and then each append.
        adapter.addOnPagesUpdatedListener { counts.add(adapter.itemCount) }
        return counts
    }

    private fun retry(fragment: Fragment) = fragment.requireView().findViewById<TextView>(R.id.retry)

    private fun setOnline(online: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network is how offline is modelled here; online is a connected Wi-Fi
        // network info.
        shadowOf(cm).setActiveNetworkInfo(if (!online) null else ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    @Test
    fun everyListShowsTheServersPagesAndRefreshes() {
        for (fragment in listOf(ThemeInnerFragment(), HotThemeFragment(), Fragment3dInner(), ForYouFragment(),
                GifsFragment(), WallpaperInnerFragment())) {
            host(fragment)
            val name = fragment.javaClass.simpleName
            // Three pages (of 2 themes, of 3 wallpapers), appended one after the other until the empty page.
            val page = if (fragment is WallpaperInnerFragment) 3 else 2
            // Three appended pages give 3 × page items, for example 6 themes or 9 wallpapers.
            waitUntil("$name pages") { list(fragment).adapter!!.itemCount == 3 * page }
            // A refresh reloads from page 1, and the later pages follow again.
            val counts = presentedCounts(fragment)
            (list(fragment).adapter as PagingDataAdapter<*, *>).refresh()
            // A count equal to one page proves the refresh restarted from page 1 before the later
            // pages brought the list back to its full size.
            waitUntil("$name refresh") { page in counts && list(fragment).adapter!!.itemCount == 3 * page }
        }
    }

    @Test
    fun failedLoadShowsRetryAndRetryLoads() {
        // Port 1 on the loopback address refuses the connection, so the first load fails, and with
        // the network reported offline the retry button appears.
        ApiBaseUrl.url = "http://127.0.0.1:1/"
        setOnline(false)
        val fragment = host(ThemeInnerFragment())
        waitUntil("retry") { retry(fragment).visibility == View.VISIBLE }

        // Still offline: a toast, and the button stays.
        retry(fragment).performClick()
        assertEquals("No Internet Connection ", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, retry(fragment).visibility)

        setOnline(true)
        ApiBaseUrl.url = server.baseUrl()
        // Held weakly so the later check can see that the adapter from the failed load has been
        // collected.
        val failed = java.lang.ref.WeakReference(list(fragment).adapter)
        retry(fragment).performClick()
        // Retry hides the button at once, before any item has arrived.
        assertEquals(View.GONE, retry(fragment).visibility)
        waitUntil("items after retry") { list(fragment).adapter!!.itemCount == 6 }
        // the reload stopped the failed load's collector, so nothing holds its list any more
        waitUntil("failed list released") { System.gc(); failed.get() == null }
    }

    @Test
    fun themesPageHasFiveTitledTabsWithTheirLists() {
        val fragment = host(ThemeFragment())
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tablayout)
        assertEquals(listOf("Theme", "Hot", "3D", "For you", "Gifs"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = fragment.requireView().findViewById<ViewPager2>(R.id.viewPager)
        val kinds = listOf(ThemeInnerFragment::class.java, HotThemeFragment::class.java, Fragment3dInner::class.java,
            ForYouFragment::class.java, GifsFragment::class.java)
        for (i in kinds.indices) {
            tabs.getTabAt(i)!!.select()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertEquals(i, pager.currentItem)
            // ViewPager2's FragmentStateAdapter tags each page fragment "f" followed by its item
            // id, which here equals the tab position i.
            assertEquals(kinds[i], fragment.childFragmentManager.findFragmentByTag("f$i")!!.javaClass)
        }
    }

    @Test
    fun aSavedThemeRefreshesTheListsOnce() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting index 1 brings up ThemeFragment, whose first tab holds the ThemeInnerFragment
        // tagged f0.
        main.bottomNavigation.click(1)
        val themes = main.supportFragmentManager.fragments.filterIsInstance<ThemeFragment>().single()
        waitUntil("first tab") { themes.childFragmentManager.findFragmentByTag("f0")?.view != null }
        val inner = themes.childFragmentManager.findFragmentByTag("f0") as ThemeInnerFragment
        waitUntil("pages") { list(inner).adapter!!.itemCount == 6 }

        // After a save the next navigation refreshes each registered list: a new load hides the spinner.
        inner.progressBar.visibility = View.VISIBLE
        val counts = presentedCounts(inner)
        MainActivity.shouldReloadThemes = true
        main.bottomNavigation.click(2)
        // The refresh shows page 1 first, then the later pages again.
        waitUntil("refresh") { inner.progressBar.visibility == View.GONE && 2 in counts && list(inner).adapter!!.itemCount == 6 }
        // The flag is cleared after the reload, so a further navigation does not refresh the lists
        // again.
        assertEquals(false, MainActivity.shouldReloadThemes)
    }
}
