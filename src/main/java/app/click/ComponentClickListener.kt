/*
 * Routes a click by the integer action: 0 acts on the wallpaper activity, 1 retries loading in
 * Fragment3dInner, and any other value calls the keyboard service. The target is cast to the type
 * its action needs, so a mismatched pair throws ClassCastException on click.
 */
package app.click

import android.content.ComponentCallbacks
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.WallpaperViewAndSet
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Service.CustomKeyboardService
import app.fragments.Fragment3dInner

class ComponentClickListener(val target: ComponentCallbacks, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {

        when (action) {
            0 -> {
                val activity = target as WallpaperViewAndSet
                // The work runs in ShareOnPreDrawListener just before the image view's next draw.
                // The view must already exist, or the !! throws.
                activity.wallpaperImageView!!.viewTreeObserver.addOnPreDrawListener(com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.ShareOnPreDrawListener(activity))
            }
            1 -> {
                val fragment = target as Fragment3dInner
                val connectivityManager = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetworkInfo

                // Only a non-null, connected active network hides the retry button, shows progress
                // and calls loadData. Otherwise the views stay as they are and a toast is shown.
                if (activeNetwork != null && activeNetwork.isConnected) {
                    fragment.retryButton.visibility = View.GONE
                    fragment.progressBar.visibility = View.VISIBLE
                    fragment.loadData()
                } else {
                    Toast.makeText(fragment.requireContext(), "No Internet Connection ", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val service = target as CustomKeyboardService
                service.onActionButtonClick()
            }
        }

    }
}
