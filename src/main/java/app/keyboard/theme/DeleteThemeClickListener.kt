/*
 * Each row's listener holds the adapter, that row's position and item. The confirm dialog is
 * stored on the adapter. Confirming deletes the database row by theme_id, then removes the list
 * entry at the stored position and refreshes the list.
 */
package app.keyboard.theme

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.theme.ThemeItem
import com.dalmero.bluekeyboardtheme.royalblue.R

/**
 * "More options" on a saved theme: asks, then deletes the row from the database and the list.
 */
class DeleteThemeClickListener(
    private val adapter: ThemeAdapter,
    private val position: Int,
    private val item: ThemeItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.dialog = AlertDialog.Builder(adapter.context)
            .setMessage(R.string.create_delete_theme)
            .setPositiveButton(R.string.create_delete) { _, _ ->
                adapter.databaseHelper.writableDatabase.delete("mythemes", "theme_id = ?", arrayOf(item.themeId.toString()))
                adapter.themes.removeAt(position)
                adapter.notifyDataSetChanged()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // The dialog was assigned just above, so the !! cannot fail here.
        adapter.dialog!!.show()
    }
}
