/*
 * Bundles an id, a thumb string and a FeatureItemForyou list, with @Keep so shrinking leaves its
 * names intact.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other

import androidx.annotation.Keep

@Keep
data class ResponseItemForyou(
  val id: Int, val thumb: String,
  val foryoulist: List<FeatureItemForyou>)
