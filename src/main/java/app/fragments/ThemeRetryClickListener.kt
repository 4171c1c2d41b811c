/*
 * Handles retry taps for ThemeInnerFragment. When the active network reports connected, it hides
 * the retry text, shows the spinner and calls setupList. Otherwise it shows a short toast and
 * leaves the views unchanged. A null network info counts as offline.
 */
package app.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast

class ThemeRetryClickListener(private val fragment: ThemeInnerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val connectivityManager = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo

        if (networkInfo != null && networkInfo.isConnected) {
            // Internet is available
            fragment.retryButton.visibility = View.GONE
            fragment.progressBar.visibility = View.VISIBLE
            fragment.setupList()

        } else {
            // No internet connection
            Toast.makeText(fragment.requireContext(), "No Internet Connection ", Toast.LENGTH_SHORT).show()
        }
    }

}
