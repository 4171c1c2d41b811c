/*
 * Loads items page by page from a Retrofit service into a two-column grid, handing the paging
 * source the progress bar and retry button. onCreateView binds the views and starts the first
 * load. onResume or ForYouRetryClickListener can start a later load, which builds a fresh service,
 * pager, adapter and child coroutine scope and cancels the previous scope.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.theme2.ForyouAdapter
import app.paging.ResponsePagingSourceForyou
import app.paging.ForYouApiService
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

class ForYouFragment : Fragment() {

    /**
     * Public lateinit so ForYouRetryClickListener can switch these views; each must be assigned in
     * onCreateView before loadData reads it.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var retryButton: TextView
    /** The scope of the last load's cache and collector. */
    private var loadScope: CoroutineScope? = null
    /**
     * onCreateView has already bound the views here. A retry button still visible on resume gets
     * the same swap to the progress bar and fresh load as a tap, but without the listener's
     * network check.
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
     * Returns 1 for every position, so with a span count of 2 each grid row holds two items.
     */
    class ForYouSpanSizeLookup(private val adapter: ForyouAdapter) : GridLayoutManager.SpanSizeLookup() {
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
        val service: ForYouApiService =
            builder.build().create(ForYouApiService::class.java)


        // Page size 10. With the Paging library's defaults, the first load asks for 30 items and
        // the next page is fetched when 10 unseen items remain.
        val pagingConfig = PagingConfig(10)

        // The Pager calls this factory for every new PagingSource, such as after an invalidation,
        // so each source gets the same service and the same two views.
        val pagingSourceFactory = {
            ResponsePagingSourceForyou(requireContext(),service,progressBar,retryButton)
        }


        val flow = Pager(pagingConfig, null, pagingSourceFactory).flow
        // Each load runs in its own scope under the view's: the next load, or the view's end,
        // stops the last one's cache and collector.
        loadScope?.cancel()
        // Adding a Job whose parent is the lifecycle scope's job keeps that scope's dispatcher.
        // Cancelling this child stops only this load, while destroying the view cancels the parent
        // and with it the child.
        val scope = viewLifecycleOwner.lifecycleScope.let { it + Job(it.coroutineContext.job) }
        loadScope = scope
        val pagingFlow = flow.cachedIn(
            scope
        )

        // A new adapter and layout manager on each load replace the old ones, so the grid holds
        // nothing until the first submitData of this load.
        val adapter = ForyouAdapter()
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            // Set SpanSizeLookup on the layout manager
            spanSizeLookup = ForYouSpanSizeLookup(adapter)
        }
        recyclerView.adapter = adapter




        // collectLatest cancels a pending submitData once newer data arrives.
        scope.launch {
            pagingFlow.collectLatest {
                adapter.submitData(it)
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View {
        val v = layoutInflater.inflate(R.layout.fragment_for_you, viewGroup, false)
        Log.d("kjkhjkhkkjkk", "onCreateView: Fragment3dInner ")
        progressBar = v.findViewById(R.id.progressbarforyou)
        recyclerView = v.findViewById(R.id.recyclerviewforyoutheme)
        retryButton = v.findViewById(R.id.retry)

        // The three views are assigned before this because loadData and the paging source factory
        // read the lateinit fields, and reading an unset one throws
        // UninitializedPropertyAccessException.
        PagingRefresher.register(this, recyclerView)
        loadData()
        retryButton.setOnClickListener(ForYouRetryClickListener(this))

        return v
    }


}
