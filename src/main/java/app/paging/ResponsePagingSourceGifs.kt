/*
 * Loads ResponseItemGifs pages into a Paging 3 list via loader.load, starting at page 1 and
 * advancing by one while results are non-empty. Each page is shuffled in place before being
 * returned. The progress bar and retry view from the constructor are hidden after any successful
 * load. After a failure, they change only when isOnline reports no connection. Only forward keys
 * are produced.
 */
package app.paging

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.ResponseItemGifs
import java.util.Collections

class ResponsePagingSourceGifs(private val context: Context,
                           private val loader: GifsApiService,
                           private val progressBar: ProgressBar,
                           private val retryButton: TextView):
        PagingSource<Int, ResponseItemGifs>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ResponseItemGifs> {
            return try {

                // Both the initial load and a refresh arrive with a null key, which maps to page
                // 1.
                val page = params.key ?: 1
                val res=loader.load(page).response
                // This reorders the very list returned from the response rather than a copy.
                Collections.shuffle(res)

                // If page 4 holds 10 items, the next request is page 5. If it holds none, nextKey
                // is null and loading stops.
                val nextKey = if (res.isNotEmpty()) page.plus(1) else null


                progressBar.visibility=View.GONE
                retryButton.visibility=View.GONE
                LoadResult.Page(data = res, prevKey = null, nextKey = nextKey)
            } catch (e: Exception) {
                // Views change here only when isOnline(context) is false.
                if(!isOnline(context)){
                    progressBar.visibility=View.GONE
                    retryButton.visibility=View.VISIBLE
                }
                // The error result carries the original exception whether or not the views were
                // changed.
                LoadResult.Error(throwable = e)

            }
        }
        // Every page's prevKey is null, so a refresh starts where the first load starts: page 1.
        override fun getRefreshKey(state: PagingState<Int, ResponseItemGifs>): Int? = null
    }
