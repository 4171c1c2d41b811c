package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.testing

import androidx.annotation.Keep

/**
 * Also kept from renaming; each item holds its own FeatureItemTesting list.
 */
@Keep
data class ResponseItemTesting(val id: Int, val thumb: String, val testing: List<FeatureItemTesting>)
