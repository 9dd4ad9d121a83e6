/*
 * On each broadcast, re-runs SdkBootUtils.onBoot and then gives AlarmManagerUtils a PendingIntent
 * aimed back at this receiver along with a one-hour period, so any alarm set from it fires this
 * same receiver again.
 */
package com.pelnorix.v2.sdk.services.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pelnorix.v2.sdk.utils.AlarmManagerUtils
import com.pelnorix.v2.sdk.utils.ContextUtils
import com.pelnorix.v2.sdk.utils.LoggingUtils
import com.pelnorix.v2.sdk.utils.SdkBootUtils
import java.util.concurrent.TimeUnit

open class KeepSdkAliveReceiver : BroadcastReceiver() {

    private val tag = KeepSdkAliveReceiver::class.java.simpleName

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) {
            LoggingUtils.write(tag, "context==null")
            return
        }
        keepSdkAlive(context)
    }

    internal fun keepSdkAlive(context: Context) {
        LoggingUtils.write(tag, "Got intent")

        SdkBootUtils.onBoot(context)

        val pendingIntent = ContextUtils.createPendingIntent(context, KeepSdkAliveReceiver::class.java)

        // TimeUnit.HOURS.toMillis(1) is 3,600,000 ms.
        AlarmManagerUtils.reinitIfKitkatOrOlder(context, pendingIntent, TimeUnit.HOURS.toMillis(1))
    }

}
