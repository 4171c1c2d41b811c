/*
 * Supplies rows that preview the keyboard theme: each row reuses the recycled view or inflates
 * raw_item_demo_keyboard, takes its key image and text color from the "photo_keyboard"
 * preferences, and shows the statusList string at its position as its label. The statusList
 * getters use !!, so a null list fails on the first count or row request. Item ids are simply
 * positions.
 */
package app.keyboard.theme2

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.dalmero.bluekeyboardtheme.royalblue.R

import java.util.ArrayList

class CustomKeyboardAdapter(
    private val context: Context,
    private val statusList: ArrayList<String>?
) : BaseAdapter() {
    private var holder: CustomViewHolder? = null
    private var prefs: SharedPreferences? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        // Preferences are read again on every getView call, so a newly saved choice appears the
        // next time a row is bound.
        prefs = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE)
        prefs!!.edit()

        val view: View = convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.raw_item_demo_keyboard, null)

        holder = CustomViewHolder().apply {
            titleView = view.findViewById(R.id.tv_title) as TextView
            keyBgView = view.findViewById(R.id.iv_key_bg) as ImageView
            keyBgView.setBackgroundResource(0)
            // A stored custom_key_bg of 0, which is also the default when the key is missing,
            // shows key_b1. Any other value is passed on as a drawable resource id.
            keyBgView.setImageResource(when (prefs!!.getInt("custom_key_bg", 0)) {
                0 -> R.drawable.key_b1
                else -> prefs!!.getInt("custom_key_bg", 0)
            })
            // A stored or missing custom_text_color of 0 gives white. Any other int is used as an
            // ARGB color, so transparent black (0) can never be shown.
            titleView.setTextColor(when (prefs!!.getInt("custom_text_color", 0)) {
                0 -> Color.WHITE
                else -> prefs!!.getInt("custom_text_color", 0)
            })
            titleView.text = statusList!![position]
        }
        // The row id tracks the position and is rewritten whenever a recycled view is bound to
        // another row.
        view.id = position

        view.setOnClickListener { v ->
            v.id
        }
        return view
    }

    override fun getCount(): Int {
        return statusList!!.size
    }

    override fun getItem(position: Int): Any {
        return statusList!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    internal class CustomViewHolder {
        lateinit var titleView: TextView
        lateinit var keyBgView: ImageView
    }

}
