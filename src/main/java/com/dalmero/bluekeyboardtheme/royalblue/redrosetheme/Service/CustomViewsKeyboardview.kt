/*
 * Draws and drives a themed soft keyboard view for the input method service. On each draw it reads
 * colours, base64-encoded key backgrounds and a language choice from the "photo_keyboard"
 * preferences, then paints a background, corner hint icon and label for the keys on top of the
 * stock KeyboardView rendering, with either a dictionary suggestion row or a top bar of four icons
 * across the top. drawTopBar and drawSuggestions store the positions they drew at, and
 * onTouchEvent tests taps against those stored positions, so tap zones line up only after a draw.
 * updateSuggestions reads the text before the cursor through inputConnection, and commitSuggestion
 * replaces the word before the cursor with a tapped suggestion. Accelerometer events move and
 * rotate movableObjects, push overlapping ones apart and invalidate the view, so onDraw paints
 * them at their new places.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Service

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet
import android.util.Base64
import android.view.MotionEvent
import android.view.inputmethod.InputConnection
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.dalmero.bluekeyboardtheme.royalblue.R
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.MainActivity

import app.keyboard.QuickReplyClickListener
import app.theme.PreferenceStore

import java.io.BufferedReader
import java.io.InputStreamReader

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Acts as its own SensorEventListener; onSensorChanged reacts only to accelerometer events.
 */
@SuppressLint("WrongConstant")
class CustomViewsKeyboardview(inputContext: Context, attrs: AttributeSet) :
    KeyboardView(inputContext, attrs),
    SensorEventListener {
    /**
     * The owning input method service, taken from the construction context in init; top-bar taps
     * switch its emoji, keyboard, toolbar and quick-reply views.
     */
    private val customService: CustomKeyboardService
    /**
     * Floating drawables that onDraw paints, each rotated about its own centre, and that
     * onSensorChanged moves; x and y are the top-left corner in view pixels.
     */
    val movableObjects: ArrayList<MovableObject> = ArrayList<MovableObject>()
    /**
     * An event moves the objects only when the accelerometer x or y reading exceeds this in
     * magnitude, so small readings near rest change nothing.
     */
    private val sensorThreshold = 0.5f
    lateinit var preferenceStore: PreferenceStore
    /**
     * Canvas of the latest onDraw call; the dictionary branch draws the suggestion row and top bar
     * onto it.
     */
    var bufferCanvas: Canvas? = null
    var editor: SharedPreferences.Editor? = null
    /**
     * Tint for the top-bar icons and the suggestion text, set near the start of each onDraw from
     * "fontcoloricon" or white.
     */
    var iconColor: Int? = null
    lateinit var photoPrefs: SharedPreferences
    private val appContext: Context
    /**
     * Key backgrounds decoded from base64 preference strings in onDraw; each keeps its previous
     * value when its preference is absent.
     */
    var spaceBgDrawable: BitmapDrawable? = null
    var specialKeyBgDrawable: BitmapDrawable? = null
    var keyBgDrawable: BitmapDrawable? = null
    var symbolColor: Int? = null
    /**
     * Stays 0 until drawSuggestions sets it to 65; onTouchEvent treats touches with y up to this
     * value as taps on the suggestion row.
     */
    private var suggestionBarHeight = 0
    /**
     * Refreshed from the "keyiconbg" preference on each draw; the key loop tests it only for null
     * when it picks the background path.
     */
    var keyIconBg: String? = ""
    var specialIconBg: String? = ""
    private val suggestionPaint: Paint
    var pref: SharedPreferences? = null
    /**
     * The three suggestion slots. updateSuggestions fills them, drawSuggestions paints them and
     * onTouchEvent commits the one tapped.
     */
    var leftSuggestion: String = ""
    var centerSuggestion: String = ""
    var rightSuggestion: String = ""
    /**
     * Left edges of the four top-bar icons and their shared top edge. drawTopBar writes them and
     * onTouchEvent reads them as hit zones.
     */
    private var iconX1 = 0f;
    private var iconX2 = 0f;
    private var iconX3 = 0f;
    private var iconX4 = 0f
    private var iconY = 0f;
    private var iconHeight = 0
    /**
     * Wall-clock time of the previous sensor step that moved objects, used to scale the rotation
     * easing.
     */
    private var lastUpdateTime: Long = 0


    /**
     * Draws one key with a background loaded from a drawable resource id, the "key_bg_custom"
     * value, then draws the corner icon at 20 by 20 px near the key's top-right corner. The
     * background takes the key's drawable state, so a state-list resource can show its pressed
     * look; a key whose first code is 0 keeps the default state. Example: a key at x 0 that is 100
     * px wide puts the icon's left edge at 100 - 20 - 13 = 67 and its top 16 px below the key's
     * top. An unknown resource id makes getDrawable throw, and the caller's catch absorbs it.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun drawCustomBgKey(
        keyBgRes: Int,
        canvas: Canvas,
        key: Keyboard.Key,
        cornerIcon: Drawable
    ) {
        val keyBackground = ContextCompat.getDrawable(context, keyBgRes)

        // Get the current drawable state
        val keyState = key.getCurrentDrawableState()

        if (key.codes[0] != 0) {
            keyBackground!!.state = keyState
        }

        // Set the bounds of the drawable for the key's position and size
        val bounds = Rect(key.x, key.y, key.x + key.width, key.y + key.height)

        keyBackground!!.bounds = bounds

        // Draw the drawable on the canvas
        keyBackground.draw(canvas)

// Define the size of your cornerIcon
        val bitmapWidth = 20
        val bitmapHeight = 20
        val desiredOffset = 13 // Distance from the key's right edge
// Calculate the left and top positions to place cornerIcon at the top-right corner
        val left = key.x + key.width - bitmapWidth - desiredOffset
        val top = key.y + 16

// Translate the canvas to the desired position before drawing
        canvas.save() // Save the current canvas state
        // Translating lets the icon use bounds starting at 0,0; save and restore keep the
        // translation from carrying over to later keys.
        canvas.translate(left.toFloat(), top.toFloat()) // Translate the canvas

// Draw the cornerIcon at the translated position
        cornerIcon.setBounds(0, 0, bitmapWidth, bitmapHeight)
        cornerIcon.draw(canvas)

// Restore the canvas to its previous state
        canvas.restore()
    }

    /**
     * Paints the keyboard in a fixed order: the stock KeyboardView keys, then the suggestion row
     * or top bar, then the movable objects, then a themed background, corner icon and label for
     * each key. Preferences, the dictionary file and the stored backgrounds are all read again on
     * every call, so changes to them show on the next redraw.
     */
    @SuppressLint("WrongConstant")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        photoPrefs = appContext.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE)
        bufferCanvas = canvas
        // A new PreferenceStore is built on each draw; "keyiconbg" and "specialbtn" come from it,
        // not from photoPrefs.
        preferenceStore = PreferenceStore(appContext)
        keyIconBg = preferenceStore.getPreference("keyiconbg")
        specialIconBg = preferenceStore.getPreference("specialbtn")

        // An empty or missing "fontcoloricon" gives white; otherwise the stored string is passed
        // to Color.parseColor, which throws on a string it cannot parse.
        iconColor = if (photoPrefs.getString("fontcoloricon", "") != "") photoPrefs.getString(
            "fontcoloricon",
            ""
        )?.let { Color.parseColor(it) } else Color.WHITE
        // When the "Dictionary" preference is "true", the raw word list is read line by line and
        // suggestions are worked out from the text before the cursor. Any failure, including an
        // unset inputConnection, skips both bars for this frame.
        if (preferenceStore.getPreference("Dictionary").equals("true")) {
            try {
                // Load dictionary words
                val inputStream = resources.openRawResource(
                    R.raw.dictionary
                )
                val reader = BufferedReader(InputStreamReader(inputStream))
                val wordList = mutableListOf<String>()
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    wordList.add(line!!)
                }
                reader.close()
                // Words are kept one per line in file order, and that order decides which matches
                // fill the left, centre and right slots.
                dictionary = wordList

                // Update and draw suggestions
                updateSuggestions()
                // drawSuggestions paints only when suggestionsVisible is set and drawTopBar only
                // when showEmojiBar is set, so updateSuggestions decides which of the two appears.
                drawSuggestions(bufferCanvas!!)
                drawTopBar(bufferCanvas!!, appContext)
            } catch (e: Exception) {
                // Dictionary or input connection not available: skip the suggestion bar
            }
        } else {
            // Without the dictionary the top bar is forced on, but drawSuggestions still paints if
            // suggestionsVisible was set true earlier.
            showEmojiBar = true
            drawSuggestions(canvas)
            drawTopBar(canvas, context)
        }
        // Objects are painted before the key loop below, so key backgrounds and labels are painted
        // over them.
        for (obj in movableObjects) {
            canvas.save()
            // The pivot is the object's centre: x 100 and width 40 give a pivot x of 120.
            canvas.rotate(obj.rotationAngle, obj.x + obj.width / 2, obj.y + obj.height / 2)
            obj.drawable.setBounds(obj.x.toInt(), obj.y.toInt(), (obj.x + obj.width).toInt(), (obj.y + obj.height).toInt())
            obj.drawable.draw(canvas)
            canvas.restore()
        }
        // Backgrounds are stored as base64 image bytes under these keys and are decoded again on
        // every draw.
        val keyBgBase64: String? = photoPrefs.getString("keybgdrawable", null)
        if (keyBgBase64 != null) {

            // Decode base64 string to Bitmap
            val decodedByte =
                Base64.decode(keyBgBase64, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
            keyBgDrawable = BitmapDrawable(bitmap)
        }
        val specialKeyBgBase64 = photoPrefs.getString("specialkeybgdrawable", null)
        if (specialKeyBgBase64 != null) {
            // Decode base64 string to Bitmap
            val decodedByte = Base64.decode(specialKeyBgBase64, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
            specialKeyBgDrawable = BitmapDrawable(bitmap)
        }
        val spaceBgBase64 = photoPrefs.getString("spacebuttondrawable", null)
        if (spaceBgBase64 != null) {
            // Decode base64 string to Bitmap
            val decodedByte = Base64.decode(spaceBgBase64, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
            spaceBgDrawable = BitmapDrawable(bitmap)
        }
        // pref and photoPrefs refer to the same preferences; symbolColor, read next, tints the
        // corner icons.
        pref = photoPrefs
        editor = photoPrefs.edit()
        symbolColor = if (pref!!.getString("fontcolor", "") != "") {
            pref!!.getString("fontcolor", "")
                ?.let { Color.parseColor(it) }
        } else {
            Color.WHITE
        }
        // Before a layout is set, keyboard is null and the loop does nothing.
        for (key in keyboard?.keys.orEmpty()) {
            // Every key gets the same tint, and it is applied to whichever corner icon the lookup
            // below picks.
            val keyIconColor = symbolColor

            // Set the drawable based on the key code
            var cornerIcon: Drawable? = when (key.codes[0]) {
                // Each listed key code gets its own corner hint drawable; any other code gets
                // iv_transparent, which is tinted too.
                113 -> ContextCompat.getDrawable(appContext, R.drawable.one)
                119 -> ContextCompat.getDrawable(appContext, R.drawable.two)
                101 -> ContextCompat.getDrawable(appContext, R.drawable.three)
                114 -> ContextCompat.getDrawable(appContext, R.drawable.four)
                116 -> ContextCompat.getDrawable(appContext, R.drawable.five)
                121 -> ContextCompat.getDrawable(appContext, R.drawable.six)
                117 -> ContextCompat.getDrawable(appContext, R.drawable.seven)
                105 -> ContextCompat.getDrawable(appContext, R.drawable.eight)
                111 -> ContextCompat.getDrawable(appContext, R.drawable.nine)
                112 -> ContextCompat.getDrawable(appContext, R.drawable.zero)
                97 -> ContextCompat.getDrawable(appContext, R.drawable.attherate)
                115 -> ContextCompat.getDrawable(appContext, R.drawable.hash)
                100 -> ContextCompat.getDrawable(appContext, R.drawable.euro)
                102 -> ContextCompat.getDrawable(appContext, R.drawable.percentage)
                103 -> ContextCompat.getDrawable(appContext, R.drawable.andsymbol)
                104 -> ContextCompat.getDrawable(appContext, R.drawable.minus)
                106 -> ContextCompat.getDrawable(appContext, R.drawable.plus)
                107 -> ContextCompat.getDrawable(appContext, R.drawable.curlopen)
                108 -> ContextCompat.getDrawable(appContext, R.drawable.curlclose)
                122 -> ContextCompat.getDrawable(appContext, R.drawable.starick)
                120 -> ContextCompat.getDrawable(appContext, R.drawable.doublecomma)
                99 -> ContextCompat.getDrawable(appContext, R.drawable.comma)
                118 -> ContextCompat.getDrawable(appContext, R.drawable.colon)
                98 -> ContextCompat.getDrawable(appContext, R.drawable.semicolon)
                110 -> ContextCompat.getDrawable(appContext, R.drawable.exclamationmark)
                109 -> ContextCompat.getDrawable(appContext, R.drawable.questionmark)
                else -> ContextCompat.getDrawable(appContext, R.drawable.iv_transparent)
            }

            if (keyIconColor != null && cornerIcon != null) {
                DrawableCompat.setTint(cornerIcon, keyIconColor)
            }
            // This fallback runs only when the lookup returned null, and this drawable is not
            // tinted.
            if (cornerIcon == null) {
                cornerIcon = ContextCompat.getDrawable(appContext, R.drawable.iv_transparent)!!
            }


            // Check if the key is pressed and draw the appropriate drawable
            if (key.pressed) {
                // For a pressed key, the k02 drawable is painted over the key's full bounds, with
                // the key's state applied, before the background step below.
                val pressedDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.k02
                )
                val keyState = key.getCurrentDrawableState()
                if (key.codes[0] != 0) {
                    pressedDrawable!!.state = keyState
                }
                val bounds = Rect(
                    key.x,
                    key.y,
                    key.x + key.width,
                    key.y + key.height
                )
                pressedDrawable!!.bounds = bounds
                pressedDrawable.draw(canvas)
            }

            // Get the selected language
            var languageName: String? = null
            // Only code 32, the key that also gets the space background, is relabelled. A known
            // language name becomes "<   Name   >", an unknown name leaves the label unchanged,
            // and no stored language gives "English". The label is written into the Keyboard.Key
            // itself, so it stays until something changes it.
            val selectedLanguage: String? =
                photoPrefs.getString("keyboardlangshared", null)
            if (selectedLanguage != null) {
                languageName = when (selectedLanguage) {
                    "Hebrew" -> "<   Hebrew   >"
                    "Croatian" -> "<   Croatian   >"
                    "Kazakh" -> "<   Kazakh   >"
                    "Korean" -> "<   Korean   >"
                    "Nepali" -> "<   Nepali   >"
                    "Estonian" -> "<   Estonian   >"
                    "Chinese" -> "<   Chinese   >"
                    "Marathi" -> "<   Marathi   >"
                    "Vietnamese" -> "<   Vietnamese   >"
                    "Hungarian" -> "<   Hungarian   >"
                    "Portuguese" -> "<   Portuguese   >"
                    "Armenian" -> "<   Armenian   >"
                    "Myanmar" -> "<   Myanmar   >"
                    "Russian" -> "<   Russian   >"
                    "Dhivehi" -> "<   Dhivehi   >"
                    "Japanese" -> "<   Japanese   >"
                    "Italian" -> "<   Italian   >"
                    "Javanese" -> "<   Javanese   >"
                    "Spanish" -> "<   Spanish   >"
                    "Lao" -> "<   Lao   >"
                    "Akan" -> "<   Akan   >"
                    "Igbo" -> "<   Igbo   >"
                    "English" -> "<   English   >"
                    "Azeri" -> "<   Azeri   >"
                    "Czech" -> "<   Czech   >"
                    "Dutch" -> "<   Dutch   >"
                    "Farsi" -> "<   Farsi   >"
                    "Greek" -> "<   Greek   >"
                    "Hausa" -> "<   Hausa   >"
                    "Hindi" -> "<   Hindi   >"
                    "Khmer" -> "<   Khmer   >"
                    "Malay" -> "<   Malay   >"
                    "Tamil" -> "<   Tamil   >"
                    "Icelandic" -> "<   Icelandic   >"
                    "Mongolian" -> "<   Mongolian   >"
                    "Turkish" -> "<   Turkish   >"
                    "Amharic" -> "<   Amharic   >"
                    "Finnish" -> "<   Finnish   >"
                    "Bengali" -> "<   Bengali   >"
                    "Albanian" -> "<   Albanian   >"
                    "Ukranian" -> "<   Ukranian   >"
                    "Georgian" -> "<   Georgian   >"
                    "Arabic" -> "<   Arabic   >"
                    "Esperanto" -> "<   Esperanto   >"
                    "Coptic" -> "<   Coptic   >"
                    "Danish" -> "<   Danish   >"
                    "French" -> "<   French   >"
                    "German" -> "<   German   >"
                    else -> null
                }
                if (languageName != null && key.codes[0] == 32) key.label =
                    languageName
            } else {
                if (key.codes[0] == 32) key.label =
                    "English"
            }

            // Check if a custom drawable is available
            val customDrawable: Drawable? = keyBgDrawable
            // Three background paths, and the first that applies wins: a decoded keyBgDrawable
            // while "keyiconbg" is non-null, then a resource id in "key_bg_custom", then the
            // bundled keyicon, specialbutton and spacebutton drawables. In the first path, a
            // missing special or space drawable throws at !!. The catch swallows it, and that key
            // then gets neither a themed background nor a corner icon.
            if (keyIconBg != null && customDrawable != null) {
                try {
                    val specialDrawable = specialKeyBgDrawable
                    val spaceDrawable = spaceBgDrawable
                    drawCustomKey(
                        customDrawable, specialDrawable!!, spaceDrawable!!,
                        canvas,
                        key,
                        cornerIcon!!
                    )
                } catch (e: Exception) {
                    // Handle any exceptions that might occur during custom drawable rendering
                }
            } else {
                // A stored 0 means no resource id; any other value is used as a drawable resource
                // id.
                val drawable = pref!!.getInt("key_bg_custom", 0)

                // If no custom key background is set use the default drawables
                try {
                    if (drawable != 0) {
                        drawCustomBgKey(
                            pref!!.getInt("key_bg_custom", 0),
                            canvas,
                            key,
                            cornerIcon
                        )

                    } else {
                        //default drawable
                        val keyColorBg = ContextCompat.getDrawable(
                            context,
                            R.drawable.keyicon
                        )
                        val specialColorBg = ContextCompat.getDrawable(
                            context,
                            R.drawable.specialbutton
                        )
                        val spaceColorBg = ContextCompat.getDrawable(
                            context,
                            R.drawable.spacebutton
                        )
                        drawDefaultKey(
                            keyColorBg!!,
                            specialColorBg!!,
                            spaceColorBg!!,
                            canvas,
                            key,
                            cornerIcon!!
                        )
                    }
                } catch (e: Exception) {
                    // Handle any exceptions that might occur during custom drawable rendering
                }
            }


            // Draw the key label if available
            val bounds = Rect()
            val textPaint = Paint()
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.isAntiAlias = true

            // Set text color based on orientation and preferences
            val orientation = pref!!.getInt("orientation", 0)
            val textColor = if (orientation == 0) {
                if (pref!!.getInt("text_color", 0) != 0) pref!!.getInt("text_color", 0)
                else if (pref!!.getString("fontcolor", "") != "") Color.parseColor(
                    pref!!.getString(
                        "fontcolor", ""
                    )
                ) else getResources().getColor(R.color.white)
            } else {
                if (pref!!.getInt("text_color2", 0) != 0) pref!!.getInt("text_color2", 0)
                else getResources().getColor(R.color.white)
            }
            textPaint.setColor(textColor)

            // A key with a label gets text; a key with a null label falls through to the run block
            // and draws its icon instead.
            key.label?.let { label ->
                // Handle specific label case
                if (label.toString() == "sssss") {
                    textPaint.textSize = 0F
                    textPaint.color = appContext.resources.getColor(R.color.text_hide_color)
                } else {
                    // Multi-character labels use KeyboardView's label text size
                    val textSize = if (label.length > 1 && key.codes.size < 2) {
                        (getTextSizeFromField() ?: run {
                            // Label text size not readable: draw the label at zero size twice
                            textPaint.textSize = 0f
                            textPaint.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                            textPaint.getTextBounds(label.toString(), 0, label.toString().length, bounds)
                            canvas.drawText(
                                label.toString(),
                                (key.x + key.width / 2).toFloat(),
                                (bounds.height() / 2 + (key.y + key.height / 2)).toFloat(),
                                textPaint
                            )
                            textPaint.textSize = 0f
                            textPaint.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                            textPaint.getTextBounds(label.toString(), 0, label.toString().length, bounds)
                            canvas.drawText(
                                label.toString(),
                                (key.x + key.width / 2).toFloat(),
                                ((bounds.height() / 2) + (key.y + key.height / 2)).toFloat(),
                                textPaint
                            )
                            0
                        }).toFloat()
                    } else {
                        // Single-character labels, and keys with more than one code, are drawn at
                        // 25 scaled pixels, which is 75 px at a scaledDensity of 3.
                        getTextSizeFromField()
                        appContext.resources.displayMetrics.scaledDensity * 25
                    }
                    textPaint.setTextSize(textSize)
                    textPaint.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }

                // Draw the label text
                textPaint.getTextBounds(label.toString(), 0, label.toString().length, bounds)
                // The baseline sits half the text height below the key's centre, which centres the
                // glyphs vertically: key y 100, height 120 and text height 40 give 100 + 60 + 20 =
                // 180.
                canvas.drawText(
                    label.toString(),
                    (key.x + key.width / 2).toFloat(),
                    (bounds.height() / 2 + (key.y + key.height / 2)).toFloat(),
                    textPaint
                )
            } ?: run {
                // Handle icon drawing if no label is present
                key.icon?.let { icon ->
                    val iconLeft = key.x + (key.width - icon.intrinsicWidth) / 2
                    // Icons are centred at their intrinsic size: in a 100 px wide key, a 48 px
                    // icon starts 26 px in from the key's left edge.
                    val iconTop = key.y + (key.height - key.icon.intrinsicHeight) / 2
                    val iconRight = iconLeft + key.icon.intrinsicWidth
                    val iconBottom = iconTop + key.icon.intrinsicHeight
                    icon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
                    key.icon.draw(canvas)
                }
            }
        }

    }

    /**
     * Reads the private mLabelTextSize field declared on KeyboardView by reflection. A missing or
     * inaccessible field prints a stack trace and returns null; other failures, such as a value
     * that does not cast to Int, are not caught here.
     */
    private fun getTextSizeFromField(): Int? {
        return try {
            val textSizeField = KeyboardView::class.java.getDeclaredField("mLabelTextSize")
            textSizeField.isAccessible = true
            textSizeField.get(this) as Int
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
            null
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Sets the service's shared longPressActive flag before the default long-press handling runs;
     * nothing here clears the flag.
     */
    override fun onLongPress(popupKey: Keyboard.Key): Boolean {
        CustomKeyboardService.longPressActive = true
        return super.onLongPress(popupKey)
    }

    /**
     * For each event above the threshold, every object moves by the raw accelerometer x and y, its
     * rotation eases toward half the tilt angle, and it is clamped inside the view; overlapping
     * pairs are then pushed apart and the view redraws. Events below the threshold on both axes
     * change nothing, including lastUpdateTime.
     */
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        if (sensorEvent.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val x = sensorEvent.values[0]
            val y = sensorEvent.values[1]

            // Move objects based on sensor data
            if (abs(x.toDouble()) > sensorThreshold || abs(y.toDouble()) > sensorThreshold) {
                // One time step per event, shared by every object.
                val currentTime = System.currentTimeMillis()
                val timeDelta = currentTime - lastUpdateTime
                lastUpdateTime = currentTime
                for ((index, obj) in movableObjects.withIndex()) {
                    // Move the object
                    obj.x -= x
                    obj.y += y

                    val moveFactor = 0.5f
                    val currentRotation = obj.rotationAngle

                    // Calculate the new angle based on the device's tilt
                    val tiltAngle =
                        Math.toDegrees(Math.atan2(y.toDouble(), x.toDouble())).toFloat()
                    // The target is half the tilt direction: x 0 and y 5 give an atan2 of 90
                    // degrees and a target of 45.
                    val targetRotation = tiltAngle * moveFactor

                    // Easing is scaled to a 16 ms step: a 16 ms gap gives factor 1 and a 10% step
                    // toward the target, and a 32 ms gap gives 0.5 and a 5% step. A zero gap falls
                    // back to 1.
                    val normalizedTimeDelta = if (timeDelta > 0) (16.0 / timeDelta) else 1.0

                    var angleDifference = targetRotation - currentRotation
                    // Wraps the difference into -180..180, so the object turns the short way.
                    angleDifference -= Math.floor((angleDifference + 180.0) / 360.0).toFloat() * 360f
                    // Example: current -170 and target 170 give a raw difference of 340, which
                    // wraps to -20; with factor 1 the new angle is -170 - 2 = -172.
                    val easedRotation =
                        currentRotation + angleDifference * 0.1f * normalizedTimeDelta


                    obj.rotationAngle = easedRotation.toFloat()
                    // Keep the object inside the view
                    if (obj.x < 0) obj.x = 0f
                    if (obj.x > width - obj.width) obj.x = width - obj.width
                    // y is held at 65 or more, the same value drawSuggestions uses as its bar
                    // height; the other edges come from the view size.
                    if (obj.y < 65) obj.y = 65f
                    if (obj.y > height - obj.height) obj.y = height - obj.height

                    // Handle item-item collisions
                    for ((otherIndex, otherObj) in movableObjects.withIndex()) {
                        if (index == otherIndex) continue

                        // Overlap is tested against half the other object's width, measured
                        // between the centres. minDist is added to both points in the
                        // angle, so it cancels and the angle is just the direction from obj to
                        // otherObj.
                        val minDist = otherObj.width / 2 // Minimum distance to prevent collision
                        val dist = distance(obj, otherObj)
                        // Example: minDist 50 and a centre distance of 30 give a push of 20 px,
                        // applied to each object in opposite directions.
                        if (dist < minDist) {
                            // Calculate angle between the two objects
                            val angle =
                                atan2((otherObj.y + minDist - (obj.y + minDist)).toDouble(),
                                    (otherObj.x + minDist - (obj.x + minDist)).toDouble())

                            // Calculate how much they should push each other away
                            val pushDistance = minDist - dist

                            // Push both objects apart
                            obj.x -= (cos(angle) * pushDistance).toFloat()
                            obj.y -= (sin(angle) * pushDistance).toFloat()
                            otherObj.x += (cos(angle) * pushDistance).toFloat()
                            otherObj.y += (sin(angle) * pushDistance).toFloat()

                            // Calculate reflection angle
                            obj.rotationAngle =
                                (Math.toDegrees(
                                    atan2(
                                        (obj.y - otherObj.y).toDouble(),
                                        (obj.x - otherObj.x).toDouble()
                                    )
                                )
                                    .toFloat() * moveFactor)
                            // After a collision, both angles are set to half the direction
                            // pointing away from the other object, with no easing, so the eased
                            // rotation from above is overwritten.
                            otherObj.rotationAngle =
                                (Math.toDegrees(
                                    atan2(
                                        (otherObj.y - obj.y).toDouble(),
                                        (otherObj.x - obj.x).toDouble()
                                    )
                                )
                                    .toFloat() * moveFactor)
                        }
                    }
                }

                // A single invalidate, after all objects have moved, schedules the onDraw that
                // paints the new positions.
                invalidate()
            }
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    /**
     * Paints four icons tinted with iconColor (emoji, theme shirt, clipboard, settings), each
     * scaled to 54 by 54 px, and records their positions for onTouchEvent. Example for a 1080 px
     * wide view: the first three start at x 10, 92 and 174, and the last at 1080 - 54 - 3 = 1023,
     * all with a top edge of 30 - 27 + 10 = 13. When showEmojiBar is false, nothing is drawn and
     * the stored positions keep their old values.
     */
    fun drawTopBar(canvas: Canvas, context: Context) {
        if (!showEmojiBar) return
        val topBackgroundPaint = Paint()
        // The 60 px bar is filled with a fully transparent colour, so whatever is beneath it stays
        // visible.
        topBackgroundPaint.color = Color.TRANSPARENT
        canvas.drawRect(
            0f,
            0f,
            getWidth().toFloat(),
            60f,
            topBackgroundPaint
        ) // 60 is the height of the top bar

        // Each icon is tinted before it is rasterised by toBitmap, so the tint is part of the
        // bitmap that gets drawn.
        val emojiIconDrawable = DrawableCompat.wrap(
            context.resources.getDrawable(R.drawable.topbaremoji, null)
        )

        // iconColor must already be set; onDraw assigns it before calling this.
        DrawableCompat.setTint(emojiIconDrawable, iconColor!!)

        val topShirtIconDrawable = DrawableCompat.wrap(
            context.resources.getDrawable(R.drawable.themeshirt, null)
        )

        DrawableCompat.setTint(topShirtIconDrawable, iconColor!!)

        val clipIconDrawable = DrawableCompat.wrap(
            context.resources.getDrawable(R.drawable.clipboard, null)
        )

        DrawableCompat.setTint(clipIconDrawable, iconColor!!)

        val settingsIconDrawable = DrawableCompat.wrap(
            context.resources.getDrawable(R.drawable.settings, null)
        )

        DrawableCompat.setTint(settingsIconDrawable, iconColor!!)

        val bitmapEmoji = toBitmap(emojiIconDrawable)
        val bitmapTopShirt = toBitmap(topShirtIconDrawable)
        val bitmapCopyboard = toBitmap(clipIconDrawable)
        val bitmapSettings = toBitmap(settingsIconDrawable)

        val width = 54
        val height = 54

        // Scaling with filtering off resamples the icon pixels without smoothing.
        val scaledEmoji =
            Bitmap.createScaledBitmap(bitmapEmoji, width, height, false)
        val scaledTopShirt =
            Bitmap.createScaledBitmap(bitmapTopShirt, width, height, false)
        val scaledCopyboard =
            Bitmap.createScaledBitmap(bitmapCopyboard, width, height, false)
        val scaledSettings =
            Bitmap.createScaledBitmap(bitmapSettings, width, height, false)
        val margin = 3f // Margin in pixels
        iconWidth = scaledEmoji.width
        iconHeight = scaledEmoji.height
        iconX1 = margin + 7
        val spaceBetweenIcons = 25f // Space between icons
        iconX2 = iconX1 + iconWidth + margin + spaceBetweenIcons
        iconX3 = iconX2 + iconWidth + margin + spaceBetweenIcons
        iconX4 = getWidth() - iconWidth - margin // Right-aligned icon
        iconY = (30 - iconHeight / 2 + 10).toFloat()

        val paint = Paint()

        canvas.drawBitmap(
            scaledEmoji,
            iconX1,
            iconY,
            paint
        )
        canvas.drawBitmap(
            scaledTopShirt,
            iconX2,
            iconY,
            paint
        )
        canvas.drawBitmap(
            scaledCopyboard,
            iconX3,
            iconY,
            paint
        )
        canvas.drawBitmap(
            scaledSettings,
            iconX4,
            iconY,
            paint
        )
    }

    /**
     * Must be assigned before updateSuggestions or commitSuggestion runs; reading it while unset
     * throws.
     */
    lateinit var inputConnection: InputConnection
    /**
     * Takes up to 100 characters before the cursor, trims them and uses the last
     * whitespace-separated token as the partial word, so "see wo" gives "wo" and "see " gives
     * "see". Matches are dictionary words that start with it, ignoring case, in file order, and
     * the first three fill left, centre and right; two matches such as "word" and "work" leave the
     * right slot empty. Empty or missing text clears all slots and turns the top bar back on.
     */
    fun updateSuggestions() {
        val text = inputConnection.getTextBeforeCursor(100, 0)
            ?.toString()?.trim()
        val partialWord = text?.split("\\s+".toRegex())?.lastOrNull()

        if (!partialWord.isNullOrEmpty()) {
            val matches = dictionary.filter { it.startsWith(partialWord, ignoreCase = true) }
            if (matches.isNotEmpty()) {
                // A match hides the top bar and shows the row; nothing in this method sets
                // suggestionsVisible back to false.
                suggestionsVisible = true
                showEmojiBar = false
                leftSuggestion = matches.getOrElse(0) { "" }
                centerSuggestion = matches.getOrElse(1) { "" }
                rightSuggestion = matches.getOrElse(2) { "" }
            } else {
                leftSuggestion = ""
                // With no match, the centre slot shows the typed word itself.
                // suggestionsVisible and showEmojiBar are left as they were.
                centerSuggestion = partialWord
                rightSuggestion = ""
            }
        } else {
            leftSuggestion = ""
            centerSuggestion = ""
            rightSuggestion = ""
            showEmojiBar = true
        }
    }

    /**
     * Switches drawSuggestions on and off, along with the handling of taps on the suggestion row.
     */
    var suggestionsVisible = false
    /**
     * Left edges of the three suggestions from the last drawSuggestions call, reused as tap zones.
     */
    private var leftTextX = 0f;
    private var centerTextX = 0f;
    private var rightTextX = 0f
    /**
     * Paints the three suggestions in a row 65 px tall: the left text starts 20 px from the left
     * edge, the centre text is centred in the view and the right text ends 20 px from the right
     * edge. Example for a 1080 px view with a 100 px wide centre word: centreTextX = 540 - 50 =
     * 490. The baseline is 65 / 2 = 32 in integer division, plus half the 35 px text size, giving
     * 49.5.
     */
    fun drawSuggestions(canvas: Canvas) {
        if (!suggestionsVisible) return

        suggestionBarHeight = 65

        // Draw the suggestion bar background
        val backgroundPaint = Paint().apply { color = Color.TRANSPARENT }
        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            suggestionBarHeight.toFloat(),
            backgroundPaint
        )

        // apply changes the shared suggestionPaint, so onTouchEvent measures tap widths with the
        // same paint and text size used here.
        val textPaint = suggestionPaint.apply { color = iconColor!! }

        // Calculate text positions
        val rightWidth = textPaint.measureText(rightSuggestion)
        leftTextX = 20f // Margin from the left
        // The centre text is centred on its own width; the right text ends 20 px from the edge.
        centerTextX = (width / 2) - (textPaint.measureText(centerSuggestion) / 2) // Center alignment
        rightTextX = width - rightWidth - 20f // Margin from the right

        // Vertical positioning
        val baseline = (suggestionBarHeight / 2) + textPaint.textSize / 2 // Centered vertically

        // Draw the suggestions on the canvas
        canvas.drawText(leftSuggestion, leftTextX, baseline, textPaint)
        canvas.drawText(centerSuggestion, centerTextX, baseline, textPaint)
        canvas.drawText(rightSuggestion, rightTextX, baseline, textPaint)
    }

    /**
     * When true, the top bar is shown and its tap zones are live; updateSuggestions clears it when
     * there are matches and sets it again when there is no partial word.
     */
    var showEmojiBar = true
    /**
     * Top-bar icon size from drawTopBar, 54 after the first draw; while it is 0, each icon hit
     * zone is a single point.
     */
    private var iconWidth = 0

    // Handle touch events for the top bar icons and the suggestion bar
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN is examined. Every path, including each icon tap, still passes the
        // event on to KeyboardView, so the stock key handling also sees it.
        if (event == null) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            val x = event.x
            val y = event.y
            // With the top bar hidden, the icon zones are skipped and the touch goes straight to
            // the suggestion check.
            if (!showEmojiBar) {

            } else if (x >= iconX1 && x <= iconX1 + iconWidth && y >= iconY && y <= iconY + iconHeight) {
                // Emoji icon clicked, toggle the emoji panel
                customService.emojiPanelVisible = !customService.emojiPanelVisible
                // The emoji panel takes the place of the keyboard panel and toolbar, and
                // prepareEmojiPanel runs before the layout is shown.
                if (customService.emojiPanelVisible) {
                    customService.prepareEmojiPanel()
                    customService.emojiLayout!!.visibility = VISIBLE
                    customService.keyboardPanel!!.visibility = GONE
                    customService.toolbar!!.visibility = GONE
                } else {
                    customService.emojiLayout!!.visibility = GONE
                    customService.keyboardPanel!!.visibility = VISIBLE
                    customService.toolbar!!.visibility = VISIBLE
                }
                return super.onTouchEvent(event)
            } else if (x >= iconX2 && x <= iconX2 + iconWidth && y >= iconY && y <= iconY + iconHeight) {
                // Theme shirt icon clicked, open the themes screen
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("fragment_to_load", "Themes")
                // The context here is the input method service rather than an activity, so the
                // new-task flag is needed to start MainActivity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                return super.onTouchEvent(event)
            } else if (x >= iconX3 && x <= iconX3 + iconWidth && y >= iconY && y <= iconY + iconHeight) {
                // Clipboard icon clicked, show the quick reply list
                val quickReplies = arrayOf(
                    "Good Night, Have a sweet dream.",
                    "Good Morning",
                    "Good Evening",
                    "Hey!Whats up bro",
                    "How are you?",
                    "I am busy",
                    "Call you later",
                    "I love You",
                    "I Miss You"
                )
                // The same replies array feeds both the adapter and QuickReplyClickListener, so
                // list positions line up with the texts the listener receives.
                customService.quickReplyAdapter = ArrayAdapter(
                    customService.applicationContext,
                    R.layout.text_1, quickReplies
                )
                customService.quickReplyListView!!.setAdapter(customService.quickReplyAdapter)
                customService.quickReplyListView!!.onItemClickListener =
                    QuickReplyClickListener(customService, quickReplies)
                // The quick-reply panel is shown, and the emoji layout, keyboard panel and toolbar
                // are all hidden.
                customService.quickReplyPanel!!.visibility = VISIBLE
                customService.emojiLayout!!.visibility = GONE
                customService.keyboardPanel!!.visibility = GONE
                customService.toolbar!!.visibility = GONE
                return super.onTouchEvent(event)
            } else if (x >= iconX4 && x <= iconX4 + iconWidth && y >= iconY && y <= iconY + iconHeight) {
                // "Settings" icon clicked, perform the desired action
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("fragment_to_load", "Settings")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                return super.onTouchEvent(event)
            }

            // Hit zones start at the x positions saved by the last drawSuggestions and are as wide
            // as the suggestions drawn there. The touch is still passed to KeyboardView afterwards.
            if (suggestionsVisible && y <= suggestionBarHeight) {
                // Check if click is on any suggestion

                val leftWidth = suggestionPaint.measureText(leftSuggestion)
                val centerWidth = suggestionPaint.measureText(centerSuggestion)
                val rightWidth = suggestionPaint.measureText(rightSuggestion)

                // Zones are tested left, then centre, then right, and the first hit wins. An empty
                // slot measures 0 wide, so it matches only one exact x, and commitSuggestion
                // ignores an empty string anyway.
                if (x >= leftTextX && x <= leftTextX + leftWidth) {
                    commitSuggestion(leftSuggestion)

                } else if (x >= centerTextX && x <= centerTextX + centerWidth) {
                    commitSuggestion(centerSuggestion)

                } else if (x >= rightTextX && x <= rightTextX + rightWidth) {
                    commitSuggestion(rightSuggestion)

                }
                return super.onTouchEvent(event)
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    // Replaces the word before the cursor with the chosen suggestion
    fun commitSuggestion(suggestion: String?) {
        // An empty slot has nothing to put in the word's place, so the word stays.
        if (suggestion.isNullOrEmpty()) return
        // Scans back from the end of the text before the cursor over non-whitespace to find the
        // word to replace. With "see wor", the scan stops at index 4, so 3 characters are deleted
        // and the suggestion is committed with the cursor after it. Text that ends in whitespace
        // deletes nothing, and the suggestion is inserted after it.
        val text = inputConnection.getTextBeforeCursor(100, 0)?.toString().orEmpty()
        val length = text.length
        var i = length
        while (i > 0 && !Character.isWhitespace(text[i - 1])) {
            --i
        }
        val deleteLength = length - i
        if (deleteLength > 0) {
            inputConnection.deleteSurroundingText(deleteLength, 0)
        }
        inputConnection.commitText(suggestion, 1)
    }

    override fun isShifted(): Boolean {
        return super.isShifted()
    }

    // Data class to represent a movable object with a drawable
    data class MovableObject(
        var x: Float,
        var y: Float,
        var width: Float,
        var height: Float,
        var drawable: Drawable,
        var rotationAngle: Float = 0f // Rotation angle in degrees
    )

    /**
     * Filled from R.raw.dictionary on each draw while the "Dictionary" preference is "true"; until
     * then it is empty, so updateSuggestions finds no matches.
     */
    private var dictionary: List<String> = emptyList() // Will hold words from R.raw.dictionary

    /**
     * Runs after the property initializers above. The cast requires the view's context to be the
     * CustomKeyboardService, or construction throws ClassCastException. The suggestion paint
     * starts white at 35 px, and drawSuggestions recolours it.
     */
    init {
        val paint = Paint()
        paint.color = Color.WHITE
        paint.textSize = 35f

        this.suggestionPaint = paint
        appContext = inputContext
        customService = inputContext as CustomKeyboardService
    }

    companion object {

        // Static function to calculate distance between two objects
        fun distance(a: MovableObject, b: MovableObject): Float {
            // Straight-line distance between the two objects' centres: centres at (0,0) and
            // (30,40) give 50.
            return sqrt(
                (
                        ((b.x + b.width / 2) - (a.x + a.width / 2)).toDouble().pow(2.0) +
                                ((b.y + b.height / 2) - (a.y + a.height / 2)).toDouble()
                            .pow(2.0)
                        ).toFloat())
        }

        /**
         * Draws a key with one of the three backgrounds passed in: space for code 32, special for
         * the codes in specialKeys, the general one otherwise. It then draws a 25 by 25 px icon 8
         * px in from the right edge and 6 px below the top. Example: a key at x 200 that is 100 px
         * wide puts the icon at x 267. A key whose first code is 0 gets no background but still
         * gets the icon. State and bounds are set on the shared drawable itself, so they keep the
         * values from the last key drawn.
         */
        fun drawCustomKey(
            customDefaultDrawable: Drawable,
            specialDrawable: Drawable,
            spaceDrawable: Drawable,
            canvas: Canvas,
            key: Keyboard.Key,
            iconDrawable: Drawable
        ) {
            val keyState = key.getCurrentDrawableState()

            var bitmapDrawable = customDefaultDrawable

            val specialKeys = intArrayOf(
                -5, -1, -4, -98, -99, 44, 46, -999,
                95, 47, 60, 62, 10
            )

            if (key.codes[0] == 32) {
                bitmapDrawable = spaceDrawable
            } else if (specialKeys.any { it == key.codes[0] }) {
                bitmapDrawable = specialDrawable
            }
            // Drawing the key background
            if (key.codes[0] != 0) {
                bitmapDrawable.state = keyState
                bitmapDrawable.bounds = Rect(
                    key.x,
                    key.y,
                    key.x + key.width,
                    key.y + key.height
                )
                bitmapDrawable.draw(canvas)
            }
            // Icon dimensions
            val iconWidth = 25
            val iconHeight = 25

            // Define offsets for top-right positioning
            val offsetX = 8 // Right offset
            val offsetY = 6 // Top offset

            // Calculate the position for the icon
            val iconLeft = key.x + key.width - iconWidth - offsetX
            val iconTop = key.y + offsetY // Top-right is at the top so Y is just offset from the top

            // Translate the canvas to the desired position before drawing

            canvas.save() // Save the current canvas state
            canvas.translate(
                iconLeft.toFloat(),
                iconTop.toFloat()
            ) // Translate the canvas
            // Draw the icon at the translated position
            iconDrawable.setBounds(
                0,
                0,
                iconWidth,
                iconHeight
            )
            iconDrawable.draw(canvas) // Draw the icon
            canvas.restore()
        }

        /**
         * Rasterises a drawable at its intrinsic size into a new ARGB_8888 bitmap, leaving the
         * drawable's bounds set to that size. The drawable needs a positive intrinsic width and
         * height, because createBitmap rejects sizes of 0 or less.
         */
        fun toBitmap(drawable: Drawable): Bitmap {
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(
                0,
                0,
                canvas.width,
                canvas.height
            )
            drawable.draw(canvas)
            return bitmap
        }

        /**
         * Uses the same background choice and icon placement as drawCustomKey; onDraw calls it
         * with the bundled keyicon, specialbutton and spacebutton drawables when neither a decoded
         * background nor a resource id is set.
         */
        fun drawDefaultKey(
            defaultDrawable: Drawable,
            specialDrawable: Drawable,
            spaceDrawable: Drawable,
            canvas: Canvas,
            key: Keyboard.Key,
            iconDrawable: Drawable
        ) {
            val keyState = key.getCurrentDrawableState()

            var bitmapDrawable = defaultDrawable

            val specialKeys = intArrayOf(
                -5, -1, -4, -98, -99, 44, 46, -999,
                95, 47, 60, 62, 10
            )

            if (key.codes[0] == 32) {
                bitmapDrawable = spaceDrawable
            } else if (specialKeys.any { it == key.codes[0] }) {
                bitmapDrawable = specialDrawable
            }
            // Drawing the key background

            if (key.codes[0] != 0) {
                bitmapDrawable.state = keyState
                bitmapDrawable.bounds = Rect(
                    key.x,
                    key.y,
                    key.x + key.width,
                    key.y + key.height
                )
                bitmapDrawable.draw(canvas)
            }
            // Icon dimensions
            val iconWidth = 25
            val iconHeight = 25

            // Define offsets for top-right positioning
            val offsetX = 8 // Right offset
            val offsetY = 6 // Top offset

            // Calculate the position for the icon
            val iconLeft = key.x + key.width - iconWidth - offsetX
            val iconTop = key.y + offsetY // Top-right is at the top so Y is just offset from the top

            // Translate the canvas to the desired position before drawing

            canvas.save() // Save the current canvas state
            canvas.translate(
                iconLeft.toFloat(),
                iconTop.toFloat()
            ) // Translate the canvas
            // Draw the icon at the translated position

            iconDrawable.setBounds(
                0,
                0,
                iconWidth,
                iconHeight
            )
            iconDrawable.draw(canvas) // Draw the icon
            canvas.restore()
        }
    }
}
