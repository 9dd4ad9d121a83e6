/*
 * Uploads SDK logs on a six-hour alarm, and queues an upload only while settings allow logging.
 * The alarm's pending intent fires logsAction, which logsReceiver handles by sending logs and
 * re-arming the alarm. As a Handler, the class posts SDK-enable and device-id changes onto its
 * looper, where updateAuthorization starts the alarm on login and cancels it on logout.
 * wasLoggedIn and lastKnownToken keep the previous state, so the alarm is started or cancelled
 * only when that state changes. When tracking stops, logs are sent at once and the alarm restarts;
 * destroy() unregisters every listener and receiver.
 */
package com.pelnorix.v2.sdk.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.pelnorix.v2.sdk.SdkHandlerQueue
import com.pelnorix.v2.sdk.model.prefs.SdkSettings
import com.pelnorix.v2.sdk.model.prefs.change_receivers.SdkChangeReceiver
import com.pelnorix.v2.sdk.model.prefs.change_receivers.TrackStartedReceiver
import com.pelnorix.v2.sdk.utils.AlarmManagerUtils
import com.pelnorix.v2.sdk.utils.ContextUtils
import com.pelnorix.v2.sdk.utils.LoggingUtils
import java.util.concurrent.TimeUnit

internal class LogsController(val context: Context, looper: Looper, val queue: SdkHandlerQueue, val settings: SdkSettings) : Handler(looper){

    private val tag = LogsController::class.java.simpleName

    /**
     * True while the alarm is meant to be armed; only init and updateAuthorization change it, so
     * repeated change events neither re-arm nor re-cancel the alarm.
     */
    private var wasLoggedIn: Boolean = false

    internal val logsReceiver = object : BroadcastReceiver() {
        override fun onReceive(receivedContext: Context?, intent: Intent?) {
            LoggingUtils.write(tag, "timer ticked")
            sendLogs()
            val pendingIntent = ContextUtils.createPendingIntentWithAction(context, logsAction)
            // re-init timer on pre-lollipop devices
            AlarmManagerUtils.reinitIfKitkatOrOlder(context, pendingIntent, logsFrequencyMillis)
        }
    }

    /**
     * Starts as the stored deviceId, takes each later non-empty id, and is overwritten with the
     * (empty) deviceId on logout.
     */
    private var lastKnownToken: String? = settings.deviceId

    internal val sdkChangeReceiver = SdkChangeReceiver(settings, {
        enabled ->
        post {
            LoggingUtils.write(tag, "sdkEnableBlock=$enabled")
            updateAuthorization(settings.deviceId, lastKnownToken, settings.isSdkEnable)
        }
    }, {
        deviceToken ->
        post {
            LoggingUtils.write(tag, "deviceIdBlock=$deviceToken")
            // An empty id is not stored, so lastKnownToken keeps the earlier id and
            // updateAuthorization can treat "had an id, now empty" as a logout.
            if (!TextUtils.isEmpty(deviceToken)) {
                lastKnownToken = deviceToken
            }
            updateAuthorization(settings.deviceId, lastKnownToken, settings.isSdkEnable)
        }
    }) { }

    internal val startedReceiver = TrackStartedReceiver(context, {
        started ->
        LoggingUtils.write(tag, "startedReceiver=$started")
        // Only a stop triggers this: pending logs are flushed and the six-hour countdown restarts.
        if (!started) {
            sendLogs()
            reInitLogsTimer()
        }
    })

    init {
        // The initial state must be set before any change callback runs, otherwise the first
        // enable event would arm the alarm a second time.
        wasLoggedIn = !TextUtils.isEmpty(lastKnownToken) && settings.isSdkEnable
        ContextUtils.registerReceiver(context, logsReceiver, IntentFilter(logsAction))
        if (!TextUtils.isEmpty(settings.deviceId) && settings.isSdkEnable) {
            sendLogs()
            reInitLogsTimer()
        }
    }

    private fun sendLogs(){
        LoggingUtils.write(tag, "sendLogs")
        // The heartbeat reply's enableLogging decides whether logs are uploaded.
        if (settings.isLoggingEnable) queue.putQueueSendLogs()
    }

    internal fun reInitLogsTimer(){
        LoggingUtils.write(tag, "reInitLogsTimer")
        AlarmManagerUtils.reinitAlarmEvents(context,
                ContextUtils.createPendingIntentWithAction(context, logsAction),
                logsFrequencyMillis)
    }

    internal fun cancelLogsTimer(){
        LoggingUtils.write(tag, "cancelLogsTimer")
        AlarmManagerUtils.cancelEvents(context, ContextUtils.createPendingIntentWithAction(context, logsAction))
    }

    private fun updateAuthorization(deviceId: String?, lastKnownToken: String?, sdkEnabled: Boolean){
        // Example: deviceId "abc", enabled, wasLoggedIn false arms the alarm and sets the flag; a
        // repeat call with the same values then matches neither branch.
        if (!TextUtils.isEmpty(deviceId) && sdkEnabled && !wasLoggedIn){
            wasLoggedIn = true
            reInitLogsTimer()
        } else if ((TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(lastKnownToken))
                || !sdkEnabled) {
            if (wasLoggedIn) {
                // The parameter shadows the field, so this. is needed to update the stored token.
                this.lastKnownToken = deviceId
                wasLoggedIn = false
                cancelLogsTimer()
            }
        }
    }

    fun destroy() {
        sdkChangeReceiver.unregisterListeners()
        ContextUtils.unregisterReceivers(context, startedReceiver, logsReceiver)
    }

    companion object {
        val logsAction = "ACTION.SEND_LOGS"
        /**
         * 6 hours is 21,600,000 ms.
         */
        val logsFrequencyMillis = TimeUnit.HOURS.toMillis(6)
    }
}
