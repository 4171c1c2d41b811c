/*
 * Builds the same preview rows from raw_item_demo_keyboard, but takes the key image and text color
 * from constructor arguments instead of preferences. Every row in one adapter therefore looks the
 * same, and only the label from statusList differs. The values are fixed for the adapter's
 * lifetime, so showing a different choice means creating a new adapter. Row ids and item ids both
 * equal the position.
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

/**
 * keyBg goes straight to setImageResource, so it must be a drawable resource id. textColor goes to
 * setTextColor, so it must be a color int, not a color resource id.
 */
class DemoKeyboardAdapter(
    private val context: Context,
    private val statusList: ArrayList<String>,
    private val keyBg: Int,
    private val textColor: Int
) : BaseAdapter() {

    private var holder: DemoViewHolder? = null
    private lateinit var prefs: SharedPreferences

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        prefs = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE)
        prefs.edit()

        // A recycled row is reused with its child views intact. Otherwise the layout is inflated
        // without a parent.
        val view: View = convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.raw_item_demo_keyboard, null)

        holder = DemoViewHolder().apply {
            titleView = view.findViewById(R.id.tv_title) as TextView
            keyBgView = view.findViewById(R.id.iv_key_bg) as ImageView
            keyBgView.setBackgroundResource(0)
            // A keyBg of 0 means nothing chosen and shows key_b1.
            keyBgView.setImageResource(when(keyBg){
                0 ->  R.drawable.key_b1
                else -> keyBg
            })
            // A textColor of 0 falls back to white.
            titleView.setTextColor(when(textColor){
                0-> Color.WHITE
                else -> textColor
            })
            // position stays within statusList, because getCount reports the list size.
            titleView.text = statusList[position]
        }
        // When a row is recycled, its id is overwritten with the new position.
        view.id = position

        view.setOnClickListener { v ->
            v.id
        }
        return view
    }

    override fun getCount(): Int {
        return statusList.size
    }

    override fun getItem(position: Int): Any {
        return statusList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    internal class DemoViewHolder {
        lateinit var titleView: TextView
        lateinit var keyBgView: ImageView
    }

}
