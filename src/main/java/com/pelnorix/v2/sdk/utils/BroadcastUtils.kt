/*
 * Builds broadcast receivers that turn system broadcasts into simple callbacks; ContextUtils
 * creates them through these factories and registers each one with a matching intent filter. The
 * Wi-Fi and GPS receivers keep the last state they saw and call back only when it changes. The
 * charger receiver calls back on every broadcast it gets.
 */
package com.pelnorix.v2.sdk.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal object BroadcastUtils {
    fun getWifiReceiver(context: Context, enabledBlock: (wifi: Boolean, mobileData: Boolean) -> Unit): BroadcastReceiver {
        return WifiBroadcastReceiver(context, enabledBlock)
    }

    fun getGpsReceiver(context: Context, enabledBlock: (gps: Boolean) -> Unit): BroadcastReceiver {
        return GpsBroadcastReceiver(context, enabledBlock)
    }

    /**
     * Both charger factories return the same receiver type. Only the filter the caller registers
     * it with decides whether it answers connect or disconnect.
     */
    fun getChargerConnectedReceiver(connectedBlock: () -> Unit): BroadcastReceiver {
        return ChargerStateChangedReceiver(connectedBlock)
    }

    fun getChargerDisconnectedReceiver(disconnectedBlock: () -> Unit): BroadcastReceiver {
        return ChargerStateChangedReceiver(disconnectedBlock)
    }

    private class WifiBroadcastReceiver(context: Context, val enabledBlock: (wifi: Boolean, mobileData: Boolean) -> Unit) : BroadcastReceiver() {
        /**
         * The baseline is read at construction, so a broadcast that arrives before any real change
         * is ignored.
         */
        var wifiEnabled: Boolean = NetworkUtils.isWiFiEnabled(context)
        var mobileDataEnabled: Boolean = NetworkUtils.isMobileDataEnable(context)

        override fun onReceive(context: Context, intent: Intent) {
            var isEnableStateChanged = false

            val newWifiEnabled = NetworkUtils.isWiFiEnabled(context)
            if (wifiEnabled != newWifiEnabled) {
                wifiEnabled = newWifiEnabled
                isEnableStateChanged = true
            }

            val newMobileDataEnabled = NetworkUtils.isMobileDataEnable(context)
            if (mobileDataEnabled != newMobileDataEnabled) {
                mobileDataEnabled = newMobileDataEnabled
                isEnableStateChanged = true
            }

            // Fires once per broadcast even if both flags changed, and always passes both current
            // values. For example, with (true, false) stored, a broadcast after Wi-Fi goes off
            // calls enabledBlock(false, false).
            if (isEnableStateChanged) {
                enabledBlock(wifiEnabled, mobileDataEnabled)
            }
        }
    }

    private class GpsBroadcastReceiver(context: Context, val enabledBlock: (gps: Boolean) -> Unit) : BroadcastReceiver() {
        /**
         * The same change-only rule as the Wi-Fi receiver, applied to a single flag.
         */
        var gpsAvailable: Boolean = LocationUtils.isGpsAvailable(context)

        override fun onReceive(context: Context, intent: Intent) {
            val newGpsEnabled = LocationUtils.isGpsAvailable(context)
            if (gpsAvailable != newGpsEnabled) {
                gpsAvailable = newGpsEnabled
                enabledBlock(gpsAvailable)
            }
        }
    }

    private class ChargerStateChangedReceiver(val connectedBlock: () -> Unit) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            connectedBlock.invoke()
        }
    }
}
