/*
 * Connectivity checks through system services; each call asks the system afresh and keeps no
 * state.
 */
package com.pelnorix.v2.sdk.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

object NetworkUtils {

    fun hasNetworkConnection(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the lookup gives null, which reads as false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    fun isWiFiEnabled(context: Context): Boolean {
        // Reports whether the radio is switched on, not whether it is connected.
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.isWifiEnabled
    }

    fun isMobileDataEnable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // False when the device has no mobile network or that network is not connected.
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.isConnected == true
    }
}
