package app.paging

import android.content.Context
import android.net.ConnectivityManager

/** True when the active network reports connected, as the retry buttons check it. */
fun isOnline(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected
}
