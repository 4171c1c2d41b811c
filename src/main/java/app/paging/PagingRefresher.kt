package app.paging

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.MainActivity

/** Reloads one paged list; MainActivity runs every registered one after a theme is saved. */
fun interface PagingRefresher {
    fun refresh()

    companion object {
        /**
         * Adds a refresh of the list's current adapter to MainActivity.listeners, until the fragment's
         * view (and the list in it) is destroyed. Outside MainActivity nothing is registered.
         */
        @JvmStatic
        fun register(fragment: Fragment, list: RecyclerView) {
            val listeners = (fragment.activity as? MainActivity)?.listeners ?: return
            val refresher = PagingRefresher { (list.adapter as? PagingDataAdapter<*, *>)?.refresh() }
            listeners.add(refresher)
            fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) listeners.remove(refresher)
            })
        }
    }
}
