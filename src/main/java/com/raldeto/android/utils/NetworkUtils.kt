package com.raldeto.android.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Whether the device has a network that reaches the internet. */
object NetworkUtils {
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isConnected(context: Context): Boolean = isNetworkAvailable(context)
}

typealias ConnectivityChecker = NetworkUtils

typealias NetworkChecker = NetworkUtils

/** The same check for the view models, bound to the application context. */
class NetworkHelper(private val context: Context) {
    fun isConnected(): Boolean = NetworkUtils.isNetworkAvailable(context)

    fun isNetworkAvailable(): Boolean = isConnected()

    fun isNetworkConnected(): Boolean = isConnected()
}
