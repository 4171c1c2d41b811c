/*
 * Handles a tap on the wallpaper retry text: if a network is connected, it hides the retry text,
 * shows the progress bar and reloads the fragment's list; otherwise it only shows a short toast.
 */
package app.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast

class WallpaperRetryClickListener(private val fragment: WallpaperInnerFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        val connectivityManager = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when no network is active; in that case, or when the network
        // is not connected, the views and list stay as they are.
        if(networkInfo != null && networkInfo.isConnected){
            fragment.retryButton.visibility = View.GONE
            fragment.progressBar.visibility = View.VISIBLE
            fragment.setupList()
        }else{
            Toast.makeText(fragment.requireContext(), "No Internet Connection ", Toast.LENGTH_SHORT).show()
        }
    }
}
