/*
 * Wraps a list of ResponseItemGifs entries in one read-only holder.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other

import androidx.annotation.Keep

@Keep
data class ApiResponseGifs(val response: List<ResponseItemGifs>)
