/*
 * Shows the themes as a paged two-column grid loaded with Retrofit, with a progress bar and a
 * retry text beside it. onCreateView binds the three views, passes the fragment and list to
 * PagingRefresher, runs the first setupList and wires the retry text to ThemeRetryClickListener.
 * setupList is the load path: each call builds a service, a Pager, an adapter and a collector, and
 * cancels the previous call's scope first so only the newest adapter receives pages.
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
import app.keyboard.theme2.ItemAdapter
import app.paging.ResponsePagingSource
import app.paging.ThemeApiService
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
import app.paging.ApiBaseUrl
import retrofit2.converter.gson.GsonConverterFactory

class ThemeInnerFragment: Fragment() {
    /**
     * All three views are set in onCreateView before the first setupList call; setupList and each
     * paging source read them, so calling setupList earlier would throw on the uninitialized
     * lateinit.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var retryButton: TextView
    lateinit var progressBar: ProgressBar
    /** The scope of the last load's cache and collector. */
    private var loadScope: CoroutineScope? = null

    /**
     * When a restart finds the retry text showing, the last load is treated as failed, and the
     * list reloads without waiting for a tap.
     */
    override fun onStart() {
        super.onStart()
        if (retryButton.visibility == View.VISIBLE) {
            retryButton.visibility = View.GONE
            progressBar.visibility = View.VISIBLE

            setupList()
        }
    }

    fun setupList() {
        Log.d("kjkhjkhkkjkk", "onCreateView: Fragment3dInner ")
        val sharedPref = requireContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE)
        val sharedPrefAPI = requireContext().getSharedPreferences("sharedapi", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        requireContext().applicationContext

        val apiService = Retrofit
            .Builder()
            .baseUrl(ApiBaseUrl.url)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ThemeApiService::class.java)


        // The factory runs whenever the pager needs a new source, such as on a refresh, and every
        // source gets the same service and views; a page holds 12 items, and the null initial key
        // leaves the first key to the source.
        val pager = Pager(
            config = PagingConfig(pageSize = 12),
            initialKey = null,
            pagingSourceFactory = {
                ResponsePagingSource(requireContext(), apiService, progressBar, retryButton)
            }
        )

        // Each load runs in its own scope under the view's: the next load, or the view's end,
        // stops the last one's cache and collector.
        loadScope?.cancel()
        // Adding a new Job whose parent is the view lifecycle's Job gives this load a child scope
        // that can be cancelled alone, while the view's own scope keeps running.
        val scope = viewLifecycleOwner.lifecycleScope.let { it + Job(it.coroutineContext.job) }
        loadScope = scope
        // Loaded pages are cached in this child scope, so they stay alive across collections until
        // the next setupList cancels it.
        val flow = pager.flow.cachedIn(scope)

        val adapter = ItemAdapter()
        // Every position spans 1 of the 2 columns, so each row holds two items.
        val layoutManager = GridLayoutManager(requireContext(), 2).also {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        scope.launch {
            // collectLatest cancels a running submitData when a newer PagingData arrives.
            flow.collectLatest {
                adapter.submitData(it)
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate The Layout For This Fragment
        val view = inflater.inflate(R.layout.fragment_theme_inner, container, false)
        progressBar = view.findViewById(R.id.progressbar)
        recyclerView = view.findViewById(R.id.recyclerviewthemeinner)
        retryButton = view.findViewById(R.id.retry)
        PagingRefresher.register(this, recyclerView)
        setupList()

        retryButton.setOnClickListener(ThemeRetryClickListener(this))

        return view
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }

}
