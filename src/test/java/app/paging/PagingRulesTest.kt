/*
 * Unit tests of ResponsePagingSource, called directly with a Retrofit service against a local
 * ThemesServer and given a real progress bar and retry view. load wraps either a refresh with a
 * null key or an append at a page key, each with a load size of 12. The first test checks the page
 * keys, the empty last page and the refresh key. The second uses a service that always throws, to
 * check how connectivity decides between keeping the spinner and showing retry.
 */
package app.paging

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.paging.PagingConfig
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.ApiResponse
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.ResponseItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import themesserver.ThemesServer
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class PagingRulesTest {
    private val server = ThemesServer.start()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val progress = ProgressBar(context)
    private val retry = TextView(context).apply { visibility = View.GONE }
    private val service = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
        .build().create(ThemeApiService::class.java)

    @After
    fun stop() = server.close()

    private fun load(source: ResponsePagingSource, key: Int?) = runBlocking {
        source.load(if (key == null) LoadParams.Refresh(null, 12, false) else LoadParams.Append(key, 12, false))
    }

    @Test
    fun nextKeyEndOfListAndRefreshKey() {
        val source = ResponsePagingSource(context, service, progress, retry)
        val first = load(source, null) as LoadResult.Page<Int, ResponseItem>
        assertEquals(2, first.data.size)
        assertEquals(2, first.nextKey)
        assertNull(first.prevKey)
        // nextKey is the requested page plus one, so appending page 3 gives 4; page 4 is empty,
        // ends the list with a null nextKey and hides the spinner.
        assertEquals(4, (load(source, 3) as LoadResult.Page).nextKey)
        val end = load(source, 4) as LoadResult.Page
        assertTrue(end.data.isEmpty())
        assertNull(end.nextKey)
        assertEquals(View.GONE, progress.visibility)

        // A refresh anchored on page 3 still starts at page 1 (a null key), as no page has a prevKey.
        val third = load(source, 3) as LoadResult.Page<Int, ResponseItem>
        assertNull(source.getRefreshKey(PagingState(listOf(first, third), 3, PagingConfig(12), 0)))
    }

    @Test
    fun errorShowsRetryOnlyWhenOffline() {
        val failing = object : ThemeApiService {
            // Every call throws IOException, and the source turns this into LoadResult.Error
            // instead of throwing.
            override suspend fun load(page: Int): ApiResponse = throw IOException("down")
        }
        val source = ResponsePagingSource(context, failing, progress, retry)
        // Online (a server error): the spinner stays and retry stays hidden.
        assertTrue(load(source, null) is LoadResult.Error)
        // progress and retry are shared fields, so the offline case below starts from this state.
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(View.GONE, retry.visibility)

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the same failing load now hides the spinner and shows retry.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null)
        assertTrue(load(source, null) is LoadResult.Error)
        assertEquals(View.GONE, progress.visibility)
        assertEquals(View.VISIBLE, retry.visibility)
    }
}
