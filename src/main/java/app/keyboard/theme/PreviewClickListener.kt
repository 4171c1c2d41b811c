/*
 * On tap, writes the theme's values to the adapter's editor and PreferenceStore, records position
 * as theme_pos, and shows the row's selected icon before the adapter rebinds. The background is
 * turned into a 300×300 bitmap and stored as PNG bytes through ByteStore, at once for a colour and
 * after the load for a photo.
 */
package app.keyboard.theme

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import app.theme.ThemeItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.ByteArrayOutputStream
import util.ByteStore

/**
 * Applies a saved theme to the keyboard: its key background and text colour go to "key_bg_custom"
 * and "text_color", its colour or photo becomes the keyboard background ("themebackgroundapi", a
 * Base64 PNG), the online theme's key images are cleared, and the row is marked selected.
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
        // Putting null removes keybgdrawable and themebackgroundapi. commit() writes all of this
        // synchronously, before saveBackground writes the new background through a separate
        // editor.
        adapter.editor.commit()
        adapter.preferenceStore.setPreference("themeapi", "")
        adapter.preferenceStore.setPreference("keyboardbgcolor", item.backgroundColor.toString())
        adapter.preferenceStore.setPreference("customkeyboardbg", item.imageUri)
        // A non-zero colour wins over the image, and imageUri is used only when the colour is 0.
        // With no colour and an empty URI nothing is stored, so themebackgroundapi stays removed.
        if (item.backgroundColor != 0) {
            // Filling a 300×300 ARGB_8888 bitmap with one colour gives the colour case the same
            // stored PNG form as a photo.
            val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(item.backgroundColor)
            saveBackground(bitmap)
        } else if (item.imageUri != "") {
            // The photo loads asynchronously at 300×300, so its save happens after onClick
            // returns. onLoadCleared keeps nothing, since the bitmap is used only inside
            // onResourceReady.
            Glide.with(adapter.context).asBitmap().load(Uri.parse(item.imageUri)).into(object : CustomTarget<Bitmap>(300, 300) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = saveBackground(resource)
                override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
            })
        }
        holder.selectedIcon.visibility = View.VISIBLE
        adapter.notifyDataSetChanged()
    }

    private fun saveBackground(bitmap: Bitmap) {
        val bytes = ByteArrayOutputStream()
        // PNG is lossless, so the quality of 100 has no effect; the whole array goes to ByteStore
        // from offset 0 under themebackgroundapi.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        ByteStore.store(bytes.toByteArray(), 0, adapter.prefs.edit(), "themebackgroundapi")
    }
}
