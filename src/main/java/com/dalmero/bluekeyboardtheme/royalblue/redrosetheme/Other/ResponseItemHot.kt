/*
 * Bundles an id, a thumb string and a FeatureItemHot list, with @Keep so shrinking leaves its
 * names intact.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other

import androidx.annotation.Keep

@Keep
data class ResponseItemHot(
  val id: Int, val thumb: String,
  val hotlist: List<FeatureItemHot>)
