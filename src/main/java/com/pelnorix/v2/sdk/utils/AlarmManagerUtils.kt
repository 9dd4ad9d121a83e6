package com.pelnorix.v2.sdk.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.SystemClock

object AlarmManagerUtils {

    /**
     * Replaces any alarm of this pending intent by a repeating wake-up alarm that first fires one
     * interval from now.
     */
    fun reinitAlarmEvents(context: Context, pendingIntent: PendingIntent, intervalMillis: Long) {
        cancelEvents(context, pendingIntent)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + intervalMillis, intervalMillis, pendingIntent)
    }

    fun cancelEvents(context: Context, pendingIntent: PendingIntent) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Repeating alarms are exact only up to KitKat, where they are set again on every tick.
     */
    fun reinitIfKitkatOrOlder(context: Context, pendingIntent: PendingIntent, intervalMillis: Long) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            reinitAlarmEvents(context, pendingIntent, intervalMillis)
        }
    }
}
