/*
 * Wraps a list of ResponseItem entries in one read-only holder.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other

import androidx.annotation.Keep

@Keep
data class ApiResponse(val response: List<ResponseItem>)
