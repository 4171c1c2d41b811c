/*
 * Handles taps on ForYouFragment's retry button, starting a new load only when the device reports
 * a connected active network.
 */
package app.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast

class ForYouRetryClickListener(private val fragment: ForYouFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val connectivityManager = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo

        // A null activeNetworkInfo means no active network at all. Without a connection the retry
        // button stays visible and only a toast appears.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            // Network is available
            fragment.retryButton.visibility = View.GONE
            fragment.progressBar.visibility = View.VISIBLE
            fragment.loadData()
        } else {
            // No network connection
            Toast.makeText(fragment.requireContext(), "No Internet Connection ", Toast.LENGTH_SHORT).show()
        }
    }
}
