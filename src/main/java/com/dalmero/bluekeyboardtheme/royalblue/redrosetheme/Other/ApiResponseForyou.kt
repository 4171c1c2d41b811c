/*
 * Wraps a list of ResponseItemForyou entries in one read-only holder.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other

import androidx.annotation.Keep

@Keep
data class ApiResponseForyou(val response: List<ResponseItemForyou>)
