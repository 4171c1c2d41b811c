/*
 * Holds fourteen non-null strings as an immutable data class, which derives equals, hashCode,
 * toString and copy from them.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this class.
 */
@Keep
data class FeatureItem3D(
    val id: String,
    val key_preview: String,
    val key_icon: String,
    val theme: String,
    val font_color: String,
    val thumb: String,
    val name: String,
    val special_button: String,
    val space_button: String,
    val delete_button: String,
    val done_button: String,
    val smallshift_button: String,
    val bigshift_button: String,
    val fontcolor_icon: String
)
{
}
