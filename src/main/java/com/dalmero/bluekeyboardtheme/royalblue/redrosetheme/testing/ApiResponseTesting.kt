/*
 * Wraps the top-level list of response items in one data holder.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.testing

import androidx.annotation.Keep

@Keep
data class ApiResponseTesting(val response: List<ResponseItemTesting>)
