/*
 * Pages items from Fragment3dApiService into a two-column grid backed by ThemeItem3DAdapter. Each
 * loadData call builds a new service, pager, adapter and child coroutine scope, and cancels the
 * scope of the call before it. onCreateView binds the views and starts the first load. onResume
 * reloads while the retry button is still visible, and taps on that button go to
 * ComponentClickListener with this fragment and 1.
 */
package app.fragments

import android.content.Context
import android.util.Log
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ComponentClickListener
import app.keyboard.theme2.ThemeItem3DAdapter
import app.paging.ResponsePagingSource3D
import app.paging.Fragment3dApiService
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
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
import app.paging.PagingRefresher
import com.dalmero.bluekeyboardtheme.royalblue.R

class Fragment3dInner : Fragment() {

    /**
     * Public lateinit fields, set only in onCreateView; loadData and onResume read them, so they
     * must not run before the view exists.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var retryButton: TextView
    /** The scope of the last load's cache and collector. */
    private var loadScope: CoroutineScope? = null
    /**
     * Runs after onCreateView, so retryButton is bound. A visible retry button here hides itself,
     * shows the progress bar and triggers a new load.
     */
    override fun onResume() {
        super.onResume()
        if (retryButton.visibility == View.VISIBLE){
            retryButton.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            loadData()
        }

    }

    /**
     * Every position takes one of the grid's two spans, so each row shows two items.
     */
    class Fragment3dSpanSizeLookup(private val adapter: ThemeItem3DAdapter) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return 1
        }
    }

    /*Method responsible for data loading Using Coroutines*/
    fun loadData() {
        val sharedPreferences = requireContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE)
        val pref = requireContext().getSharedPreferences("sharedapi", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        val context = requireContext().applicationContext



        val builder = Retrofit.Builder()
        builder.baseUrl(ApiBaseUrl.url)
        builder.addConverterFactory(GsonConverterFactory.create())
        val service: Fragment3dApiService =
            builder.build().create(Fragment3dApiService::class.java)


        // Page size 10. By the Paging library's defaults, the initial load requests 30 items and
        // prefetching starts 10 items before the end.
        val pagingConfig = PagingConfig(10)

        // Called by the Pager for each PagingSource it creates, including after invalidation, so
        // every source shares this service and these two views.
        val pagingSourceFactory = {
            ResponsePagingSource3D(requireContext(),service,progressBar,retryButton)
        }


        val flow = Pager(pagingConfig, null, pagingSourceFactory).flow
        // Each load runs in its own scope under the view's: the next load, or the view's end,
        // stops the last one's cache and collector.
        loadScope?.cancel()
        // Only the Job is replaced, so this scope keeps the lifecycle scope's dispatcher. Because
        // the new Job is a child, cancelling it leaves the view's scope running, while the view's
        // destruction still cancels it.
        val scope = viewLifecycleOwner.lifecycleScope.let { it + Job(it.coroutineContext.job) }
        loadScope = scope
        // The cached pages live only as long as this scope, so the next loadData drops them along
        // with the collector.
        val pagingFlow = flow.cachedIn(
            scope
        )

        // A fresh adapter per load discards the previous list instead of mixing two loads' data in
        // one grid.
        val adapter = ThemeItem3DAdapter()
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            // Set SpanSizeLookup on the layout manager
            spanSizeLookup = Fragment3dSpanSizeLookup(adapter)
        }
        recyclerView.adapter = adapter




        // collectLatest cancels an unfinished submitData when newer data is emitted.
        scope.launch {
            pagingFlow.collectLatest {
                adapter.submitData(it)

                Log.d("dshdjskdhsds", "onCreateView: ")
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View {
        val v = layoutInflater.inflate(R.layout.fragment_fragment3d_inner, viewGroup, false)
        Log.d("kjkhjkhkkjkk", "onCreateView: Fragment3dInner ")
        progressBar = v.findViewById(R.id.progressbar3d)
        recyclerView = v.findViewById(R.id.recyclerview3dthemeinner)
        retryButton = v.findViewById(R.id.retry)

        // Runs after the three findViewById calls, since loadData builds the paging source from
        // progressBar and retryButton and would throw if either were unset.
        PagingRefresher.register(this, recyclerView)
        loadData() 
        retryButton.setOnClickListener(ComponentClickListener(this, 1))

        return v
    }


}
