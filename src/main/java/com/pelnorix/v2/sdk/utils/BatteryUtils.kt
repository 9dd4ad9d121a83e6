/*
 * Reads the sticky battery broadcast to report the charge level and status.
 */
package com.pelnorix.v2.sdk.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

object BatteryUtils {

    fun getBatteryLevelInPercentage(context: Context): Int {
        // With a null receiver this only returns the last sticky battery intent and registers
        // nothing.
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        if (intent != null) {
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // Level 45 at scale 100 gives 45; level 25 at scale 50 gives 50.
            return ((intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100).toFloat() / scale).toInt()
        }
        // -1 means no battery intent was available.
        return -1
    }

    fun getBatteryStatus(context: Context): String {
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        if (intent != null) {
            return when (intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)) {
                BatteryManager.BATTERY_STATUS_CHARGING -> "Charging"
                BatteryManager.BATTERY_STATUS_FULL -> "Full"
                else -> "Unplugged"
            }
        }
        return "Unknown"
    }

}
