/*
 * Dispatches clicks by action value across three screens. Action 0 checks whether this app's
 * keyboard is enabled and default, 1 toggles the wallpaper activity's two floating buttons, and
 * any other value retries loading in GifsFragment. Each target is cast to the type its action
 * needs.
 */
package app.click

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalmero.bluekeyboardtheme.royalblue.R
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.ApplyKeyboardActivity
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.WallpaperViewAndSet
import app.fragments.GifsFragment

class SwitchClickListener(val action: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {

        when (action) {
            0 -> {
                val activity = target as ApplyKeyboardActivity
                activity.apply {
                    // firstLaunch is cleared on every action-0 click, before either branch runs.
                    firstLaunch = false
                    val inputMethodManager = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Keyboard already enabled: offer switching if it is not the default one; otherwise ask to enable it
                    if (inputMethodManager.enabledInputMethodList.toString().contains(packageName)) {
                        // The check above matches the package name against the whole list's string
                        // form. This loop then finds the enabled entry whose id equals the
                        // system's default input method setting.
                        val imeList = inputMethodManager.enabledInputMethodList
                        for (s in imeList.indices) {
                            if (imeList[s].id == Settings.Secure.getString(
                                    contentResolver,
                                    Settings.Secure.DEFAULT_INPUT_METHOD
                                )
                            ) {
                                // A default entry from another package triggers chooseKeyboard,
                                // while an already-default entry of ours does nothing. If no
                                // enabled entry matches the default id, the loop ends without
                                // acting.
                                if (!imeList[s].toString().contains(packageName)) chooseKeyboard()
                                break
                            }
                        }
                    } else {
                        // The keyboard is not enabled, so a bottom sheet prompts the user, and its
                        // enable button gets a SheetDismissClickListener holding the sheet and the
                        // activity.
                        val bottomSheetDialog = BottomSheetDialog(activity)
                        val dialogView: View = activity.layoutInflater.inflate(R.layout.bottomsheet_enable, null)
                        bottomSheetDialog.setContentView(dialogView)
                        bottomSheetDialog.show()
                        dialogView.findViewById<TextView>(R.id.enable).setOnClickListener(SheetDismissClickListener(bottomSheetDialog, activity))
                        Log.d("sdsdjsdsdkshds", "onCreate: ")
                    }
                }
            }
            1 -> {
                val activity = target as WallpaperViewAndSet
                // loaded works as a toggle here. When it is false, both buttons are shown and it
                // becomes true; when it is true, they are hidden and it becomes false, so
                // successive clicks alternate. Both buttons must be non-null.
                if (!activity.loaded) {
                    activity.setWallpaperFab!!.visibility = View.VISIBLE
                    activity.shareWallpaperFab!!.visibility = View.VISIBLE
                    activity.loaded = true
                } else {
                    activity.setWallpaperFab!!.visibility = View.GONE
                    activity.shareWallpaperFab!!.visibility = View.GONE
                    activity.loaded = false
                }
            }
            else -> {
                val fragment = target as GifsFragment
                val connectivityManager = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetworkInfo

                // This is the same connectivity gate as in the other retry branches: only a
                // connected active network hides the retry button, shows progress and reloads.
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
