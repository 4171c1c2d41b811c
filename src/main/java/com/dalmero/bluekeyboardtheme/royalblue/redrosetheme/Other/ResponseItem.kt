/*
 * Bundles an id, a thumb string and a FeatureItem list, with @Keep so shrinking leaves its names
 * intact.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other

import androidx.annotation.Keep

@Keep
data class ResponseItem (
  val id:Int,
  val thumb:String,
  val feature:List<FeatureItem>)
