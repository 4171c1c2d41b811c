package app.keyboard.theme

import android.view.View
import app.theme.ThemeItem

/**
 * Applies a saved theme to the keyboard: its key background, text colour and background go to the
 * keys the keyboard reads, the online theme's images are cleared, and the row is marked selected.
 */
class PreviewClickListener(
    private val holder: ThemeAdapter.ThemeViewHolder,
    private val adapter: ThemeAdapter,
    private val item: ThemeItem,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.editor.putInt("theme_pos", position)
        adapter.editor.putInt("key_bg_custom", item.keyBg)
        adapter.editor.putInt("text_color", item.textColor)
        adapter.editor.putString("themeapi", "")
        adapter.editor.putString("keybgdrawable", null)
        adapter.editor.putString("themebackgroundapi", null)
        adapter.editor.commit()
        adapter.themeHelper.setPreference("themeapi", "")
        adapter.themeHelper.setPreference("keyboardbgcolor", item.backgroundColor.toString())
        adapter.themeHelper.setPreference("customkeyboardbg", item.imageUri)
        holder.selectedIcon.visibility = View.VISIBLE
        adapter.notifyDataSetChanged()
    }
}
