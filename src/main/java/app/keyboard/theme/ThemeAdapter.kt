/*
 * Shows each saved theme as a row with a small keyboard preview inside a RecyclerView.
 * onCreateViewHolder inflates a row layout and creates a database helper. onBindViewHolder then
 * reads the "photo_keyboard" preferences and marks the row whose position equals the stored
 * "theme_pos". It also paints the row background, fills four key-label lists and gives each key
 * grid a DemoKeyboardAdapter. Finally it attaches the delete and preview click listeners, which
 * receive this adapter. The shared fields (prefs, editor, preferenceStore, selectedPosition) are
 * set during binding, so anything reading them relies on at least one bind having run.
 */
package app.keyboard.theme

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.theme2.DemoKeyboardAdapter
import app.theme.PreferenceStore
import app.theme.ThemeDatabaseHelper
import app.theme.ThemeItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dalmero.bluekeyboardtheme.royalblue.R
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.MyThemes

/**
 * The constructor takes a MyThemes activity but keeps it only as a plain Context, which Glide and
 * the per-grid adapters use.
 */
class ThemeAdapter(
    context: MyThemes,
    internal val themes: ArrayList<ThemeItem>
) : RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>() {
    val context: Context = context
    /**
     * These lateinit fields are reassigned on every bind, or on every holder creation for
     * databaseHelper. Reading one before that happens throws UninitializedPropertyAccessException.
     */
    lateinit var preferenceStore: PreferenceStore
    lateinit var databaseHelper: ThemeDatabaseHelper
    lateinit var prefs: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    internal var dialog: AlertDialog? = null
    /**
     * -1 means no bound row has matched the stored "theme_pos" yet. It is set only when a matching
     * row is bound and is never reset here.
     */
    var selectedPosition = -1

    /**
     * Holds one row's views plus four label lists. The lists live as long as the holder and are
     * cleared and refilled on each bind, so recycled rows never keep stale labels.
     */
    inner class ThemeViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val background: ImageView
        val selectedIcon: ImageView
        val numberKeys = ArrayList<String>()
        val keysRow1 = ArrayList<String>()
        val keysRow2 = ArrayList<String>()
        val keysRow3 = ArrayList<String>()
        val numberGrid: GridView
        val qwertyGrid: GridView
        val asdfGrid: GridView
        val zxcGrid: GridView
        val moreOptions: ImageView
        val themeSelection: RelativeLayout
        init {
            numberGrid = itemView.findViewById(R.id.grid_num)
            selectedIcon = itemView.findViewById(R.id.iv_theme_selected)
            qwertyGrid = itemView.findViewById(R.id.grid_qwer)
            asdfGrid = itemView.findViewById(R.id.grid_asdf)
            zxcGrid = itemView.findViewById(R.id.grid_zxc)
            background = itemView.findViewById(R.id.iv_kbd_bg)
            moreOptions = itemView.findViewById(R.id.more_options)
            themeSelection = itemView.findViewById(R.id.themeselection)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_custom, parent, false)
        // A new helper is built for every created holder and replaces the previous one in the
        // shared field.
        databaseHelper = ThemeDatabaseHelper(parent.context)
        return ThemeViewHolder(view)
    }

    override fun onBindViewHolder(themeViewHolder: ThemeViewHolder, position: Int) {
        prefs = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE)
        editor = prefs.edit()
        preferenceStore = PreferenceStore(context.applicationContext)
        val item = themes[position]
        // commit() writes synchronously, so "key_bg" ends up holding the keyBg of whichever row
        // was bound last.
        editor.putInt("key_bg", item.keyBg)
        editor.commit()
        // The row view's id is set to its adapter position, so it changes when the holder is
        // rebound elsewhere.
        themeViewHolder.itemView.id = position
        // The default of 0 means that with no stored "theme_pos", row 0 shows the selected icon
        // and selectedPosition becomes 0.
        val storedPosition = prefs.getInt("theme_pos", 0)
        if (storedPosition == position) {
            themeViewHolder.selectedIcon.visibility = View.VISIBLE
            selectedPosition = position
        } else {
            themeViewHolder.selectedIcon.visibility = View.GONE
        }
        // Both image and background are cleared first because holders are recycled. Without this,
        // a row could still show the previous theme's picture beneath the new one.
        themeViewHolder.background.setImageResource(0)
        themeViewHolder.background.setBackgroundResource(0)
        // Sources are tried in this order: drawable resource, then solid color, then the default
        // drawable when imageUri is empty, and otherwise the image at imageUri. For example,
        // backgroundRes 0, backgroundColor 0 and an empty imageUri give the default drawable.
        if (item.backgroundRes != 0) {
            themeViewHolder.background.setBackgroundResource(item.backgroundRes)
            themeViewHolder.background.invalidate()
        } else if (item.backgroundColor != 0) {
            themeViewHolder.background.setBackgroundColor(item.backgroundColor)
        } else if (item.imageUri == "") {
            themeViewHolder.background.setBackgroundResource(R.drawable.customtheme_yellowemoji)
        } else {
            themeViewHolder.background.setImageResource(0)
            themeViewHolder.background.setBackgroundResource(0)
            // Glide shows the default drawable while loading, caches with DiskCacheStrategy.ALL
            // and draws into the same ImageView.
            Glide.with(context).load(Uri.parse(item.imageUri)).placeholder(R.drawable.customtheme_yellowemoji).diskCacheStrategy(DiskCacheStrategy.ALL).into(themeViewHolder.background)
            Glide.with(context).load(Uri.parse(item.imageUri)).placeholder(R.drawable.customtheme_yellowemoji).diskCacheStrategy(DiskCacheStrategy.ALL).into(themeViewHolder.background)
            themeViewHolder.background.invalidate()
        }
        // Number row 1–0, then three letter rows of 10, 9 and 7 keys in QWERTY order.
        themeViewHolder.numberKeys.clear()
        themeViewHolder.numberKeys.add("1")
        themeViewHolder.numberKeys.add("2")
        themeViewHolder.numberKeys.add("3")
        themeViewHolder.numberKeys.add("4")
        themeViewHolder.numberKeys.add("5")
        themeViewHolder.numberKeys.add("6")
        themeViewHolder.numberKeys.add("7")
        themeViewHolder.numberKeys.add("8")
        themeViewHolder.numberKeys.add("9")
        themeViewHolder.numberKeys.add("0")
        themeViewHolder.keysRow1.clear()
        themeViewHolder.keysRow1.add("q")
        themeViewHolder.keysRow1.add("w")
        themeViewHolder.keysRow1.add("e")
        themeViewHolder.keysRow1.add("r")
        themeViewHolder.keysRow1.add("t")
        themeViewHolder.keysRow1.add("y")
        themeViewHolder.keysRow1.add("u")
        themeViewHolder.keysRow1.add("i")
        themeViewHolder.keysRow1.add("o")
        themeViewHolder.keysRow1.add("p")
        themeViewHolder.keysRow2.clear()
        themeViewHolder.keysRow2.add("a")
        themeViewHolder.keysRow2.add("s")
        themeViewHolder.keysRow2.add("d")
        themeViewHolder.keysRow2.add("f")
        themeViewHolder.keysRow2.add("g")
        themeViewHolder.keysRow2.add("h")
        themeViewHolder.keysRow2.add("j")
        themeViewHolder.keysRow2.add("k")
        themeViewHolder.keysRow2.add("l")
        themeViewHolder.keysRow3.clear()
        themeViewHolder.keysRow3.add("z")
        themeViewHolder.keysRow3.add("x")
        themeViewHolder.keysRow3.add("c")
        themeViewHolder.keysRow3.add("v")
        themeViewHolder.keysRow3.add("b")
        themeViewHolder.keysRow3.add("n")
        themeViewHolder.keysRow3.add("m")
        // The delete listener receives this adapter, the row position and the theme item.
        themeViewHolder.moreOptions.setOnClickListener(DeleteThemeClickListener(this, position, item))
        // A textColor of 0 counts as unset, and the keys are then drawn in white.
        if (item.textColor == 0) {
            // Each grid gets its own DemoKeyboardAdapter built from one label list, the theme's
            // keyBg and the text color.
            themeViewHolder.numberGrid.adapter = DemoKeyboardAdapter(context, themeViewHolder.numberKeys, item.keyBg, Color.WHITE)
            themeViewHolder.qwertyGrid.adapter = DemoKeyboardAdapter(context, themeViewHolder.keysRow1, item.keyBg, Color.WHITE)
            themeViewHolder.asdfGrid.adapter = DemoKeyboardAdapter(context, themeViewHolder.keysRow2, item.keyBg, Color.WHITE)
            themeViewHolder.zxcGrid.adapter = DemoKeyboardAdapter(context, themeViewHolder.keysRow3, item.keyBg, Color.WHITE)
        } else {
            themeViewHolder.numberGrid.adapter = DemoKeyboardAdapter(context, themeViewHolder.numberKeys, item.keyBg, item.textColor)
            themeViewHolder.qwertyGrid.adapter = DemoKeyboardAdapter(context, themeViewHolder.keysRow1, item.keyBg, item.textColor)
            themeViewHolder.asdfGrid.adapter = DemoKeyboardAdapter(context, themeViewHolder.keysRow2, item.keyBg, item.textColor)
            themeViewHolder.zxcGrid.adapter = DemoKeyboardAdapter(context, themeViewHolder.keysRow3, item.keyBg, item.textColor)
        }
        // Tapping the row passes the holder, adapter, item and position to PreviewClickListener.
        themeViewHolder.themeSelection.setOnClickListener(PreviewClickListener(themeViewHolder, this, item, position))

    }

    /**
     * The count comes straight from the themes list, so rows exist only for entries currently in
     * it.
     */
    override fun getItemCount(): Int {
        return themes.size
    }
}
