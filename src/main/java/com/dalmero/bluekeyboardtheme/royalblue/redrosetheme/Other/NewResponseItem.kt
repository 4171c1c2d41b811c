/*
 * Holds one entry: an integer id plus the string fields wall_thumb and wallpaper.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other

import androidx.annotation.Keep

@Keep
data class NewResponseItem(
    val id : Int,
    val wall_thumb: String,
    val wallpaper: String,
)
