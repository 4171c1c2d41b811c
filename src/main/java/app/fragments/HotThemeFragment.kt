/*
 * Shows hot themes in a two-column paged grid, loaded through a Retrofit service. A spinner and
 * retry text are passed to the paging source. onCreateView inflates the layout and binds the
 * views, registers the list with PagingRefresher and starts the first load. It also routes retry
 * taps to SheetClickListener. loadData rebuilds the service, pager, adapter and span rules on
 * every call and collects pages in a per-load child scope. onResume calls loadData again when the
 * retry text is left visible.
 */
package app.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.SheetClickListener
import app.keyboard.theme2.HotAdapter
import app.paging.HotThemeApiService
import app.paging.ResponsePagingSourceHot
import app.paging.PagingRefresher
import com.dalmero.bluekeyboardtheme.royalblue.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.paging.ApiBaseUrl

class HotThemeFragment : Fragment() {

  /**
   * Set in onCreateView; onResume and loadData read these, so they must run after it.
   */
  lateinit var progressBar:ProgressBar
  lateinit var recyclerView: RecyclerView
  lateinit var retryButton:TextView
  /** The scope of the last load's cache and collector. */
  private var loadScope: CoroutineScope? = null

    companion object {
        const val START_INDEX = 0
    }

    override fun onResume() {
        super.onResume()

            // Visible retry text is the only trigger for reloading on resume; hiding it and
            // showing the spinner before loadData avoids showing both at once.
            if (retryButton.visibility == View.VISIBLE) {
                retryButton.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                loadData()
            }
        }

    /**
     * Calling this again swaps in a new adapter and layout manager, so the list starts over from
     * page one.
     */
    fun loadData() {
        val sharedPreferences = requireContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE)
        requireContext().getSharedPreferences("sharedapi", Context.MODE_PRIVATE)
        sharedPreferences.edit()
        requireContext().applicationContext

        // A fresh Retrofit instance per load, with Gson mapping responses to the service's types.
        val apiService = Retrofit.Builder()
            .baseUrl(ApiBaseUrl.url)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

            .create(HotThemeApiService::class.java)
        // Each load runs in its own scope under the view's: the next load, or the view's end,
        // stops the last one's cache and collector.
        loadScope?.cancel()
        // The child Job's parent is the lifecycle scope's job: a later loadData cancels just this
        // child, and the view's destruction cancels it through the parent.
        val scope = viewLifecycleOwner.lifecycleScope.let { it + Job(it.coroutineContext.job) }
        loadScope = scope
           // Pages hold ten items; each refresh builds a new paging source from this factory, and
           // cachedIn shares the loaded pages within this load's scope.
           val pagingFlow = Pager(config = PagingConfig(pageSize = 10)) {
               ResponsePagingSourceHot(requireContext(), apiService,progressBar,retryButton)
           }

            .flow.cachedIn(scope)

            val hotAdapter = HotAdapter()
        // Two spans per row: a loading-type item takes both, and any other item one, e.g. three
        // themes followed by a loading row fill two rows, the loading row alone.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (hotAdapter.getItemViewType(position)) {
                        HotAdapter.LOADING_VIEW_TYPE -> 2
                        else -> 1
                    }
                }
            }
        }
        recyclerView.adapter = hotAdapter

        // collectLatest abandons an older submitData when a new PagingData is emitted, so stale
        // generations are not shown.
        scope.launch {
            pagingFlow.collectLatest { pagingData ->
                hotAdapter.submitData(pagingData)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view  = inflater.inflate(R.layout.fragment_hot_theme, container, false)

        Log.d("kjkhjkhkkjkk", "onCreateView: Fragment3dInner ")
         progressBar = view.findViewById(R.id.progressbarhot)
         recyclerView = view.findViewById(R.id.recyclerviewhotthemeinner)
         retryButton = view.findViewById(R.id.retry)
        PagingRefresher.register(this, recyclerView)
        // Runs only after the views above are bound, since the pager hands them to the paging
        // source.
        loadData()


        retryButton.setOnClickListener(SheetClickListener(1,this))
        return view
    }
}
