/*
 * Supplies one image row per drawable resource id in keyBgList for the CreateMyOwnTheme screen.
 * Each row comes from raw_item_key_bg, which is inflated only when no recycled view is given, and
 * gets the id at its position as its image. getItem returns that id as a boxed Int, and getItemId
 * returns the position.
 */
package app.keyboard.theme2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.dalmero.bluekeyboardtheme.royalblue.R
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.CreateMyOwnTheme

import java.util.ArrayList

class KeyBackgroundAdapter(
    context: CreateMyOwnTheme?,
    private val keyBgList: ArrayList<Int>?
) : BaseAdapter() {

    /**
     * This is stored as a nullable Context. getView dereferences it with !!, so a null activity
     * fails only when a fresh row must be inflated.
     */
    private val context: Context? = context
    private var holder: KeyBackgroundViewHolder? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val view: View = convertView ?: (context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.raw_item_key_bg, null)

        holder = KeyBackgroundViewHolder().apply {
            keyBgView = view.findViewById(R.id.iv_key_bg) as ImageView
            keyBgView.setImageResource(keyBgList!![position])
        }

        // The row id is the position, so a view can be mapped back to its index in keyBgList.
        view.id = position
        return view
    }

    override fun getCount(): Int {
        return keyBgList!!.size
    }

    override fun getItem(position: Int): Any {
        return keyBgList!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    internal class KeyBackgroundViewHolder {
        lateinit var keyBgView: ImageView
    }

}
