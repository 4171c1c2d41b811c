/*
 * Wraps a list of ResponseItemHot entries in one read-only holder.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other

import androidx.annotation.Keep

@Keep
data class ApiResponseHot(val response: List<ResponseItemHot>)
