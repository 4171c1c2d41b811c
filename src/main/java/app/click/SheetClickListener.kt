/*
 * Handles two kinds of click, chosen by action. Action 0 opens a bottom sheet on the wallpaper
 * activity with home, lock and both-screen options. Any other value retries loading in
 * HotThemeFragment. Because target is typed Any and cast for each action, it must match the action
 * value, or the click throws ClassCastException.
 */
package app.click

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalmero.bluekeyboardtheme.royalblue.R
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.WallpaperViewAndSet
import app.fragments.HotThemeFragment

class SheetClickListener(val action: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {

        when (action) {
            0 -> {
                val activity = target as WallpaperViewAndSet
                val dialog = BottomSheetDialog(activity)
                val dialogView: View = activity.layoutInflater.inflate(R.layout.wallpaper_bottom_sheet, null)
                dialog.setContentView(dialogView)
                // The sheet is shown before the three option listeners are attached. Each listener
                // is given both the dialog and the activity.
                dialog.show()
                dialogView.findViewById<TextView>(R.id.homescreen).setOnClickListener(SetHomeWallpaperClickListener(dialog, activity))
                dialogView.findViewById<TextView>(R.id.lockscreen).setOnClickListener(SetWallpaperClickListener(dialog, activity))
                dialogView.findViewById<TextView>(R.id.bothscreen).setOnClickListener(SafeSetWallpaperClickListener(dialog, activity))
            }
            else -> {
                val fragment = target as HotThemeFragment
                val connectivityManager = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetworkInfo

                // With no active network, or one that is not connected, the retry button and
                // progress bar are left untouched and only a toast appears. On success the retry
                // button is hidden, the progress bar is shown and loadData is called.
                if (activeNetwork != null && activeNetwork.isConnected) {
                    fragment.retryButton.visibility = View.GONE
                    fragment.progressBar.visibility = View.VISIBLE
                    fragment.loadData()
                } else {
                    Toast.makeText(fragment.requireContext(), "No Internet Connection ", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
