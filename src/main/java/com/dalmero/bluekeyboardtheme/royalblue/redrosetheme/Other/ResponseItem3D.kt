/*
 * Bundles an id and a thumb string with FeatureItem3D entries held under D3, with @Keep so
 * shrinking leaves its names intact.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other

import androidx.annotation.Keep

@Keep
data class ResponseItem3D(
  val id: Int, val thumb: String,
  val D3: List<FeatureItem3D>)
