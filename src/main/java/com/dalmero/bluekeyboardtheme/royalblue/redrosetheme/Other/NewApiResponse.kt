/*
 * Wraps a mutable list of NewResponseItem records in one field; @Keep stops code shrinking from
 * renaming it.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other

import androidx.annotation.Keep

@Keep
data class NewApiResponse(
    val response: MutableList<NewResponseItem>
)
