/*
 * Wraps a list of ResponseItem3D entries in one read-only holder.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other

import androidx.annotation.Keep

@Keep
data class ApiResponse3D(val response: List<ResponseItem3D>)
