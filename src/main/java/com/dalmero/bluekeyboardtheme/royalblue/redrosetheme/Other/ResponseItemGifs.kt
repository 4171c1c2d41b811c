/*
 * Bundles an id, a thumb string and a FeatureItemGifs list, with @Keep so shrinking leaves its
 * names intact.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other

import androidx.annotation.Keep

@Keep
data class ResponseItemGifs(
  val id: Int, val thumb: String,
  val gifslist: List<FeatureItemGifs>)
