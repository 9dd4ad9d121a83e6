/*
 * Turns device events (Wi-Fi, GPS, charger, tracking, SDK enable and device id changes) and a
 * repeating alarm into heartbeat requests, all passed through this Handler on the given looper.
 * Every event calls putQueue, which drops it when the token is empty and otherwise posts a Message
 * carrying the reason and token. handleMessage builds the heartbeat, hands it to the
 * SdkHandlerQueue, then restarts or cancels the regular alarm. lastKnownToken and wasLoggedIn keep
 * login state between sdkChangeReceiver callbacks so LOG_IN and LOG_OUT alternate. destroy
 * unregisters the receivers, clears pending messages and quits the looper.
 */
package com.pelnorix.v2.sdk.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log

import com.pelnorix.v2.sdk.SdkHandlerQueue
import com.pelnorix.v2.sdk.model.prefs.SdkSettings
import com.pelnorix.v2.sdk.model.prefs.change_receivers.SdkChangeReceiver
import com.pelnorix.v2.sdk.model.prefs.change_receivers.TrackStartedReceiver
import com.pelnorix.v2.sdk.server.model.HeartbeatReasonEnum
import com.pelnorix.v2.sdk.utils.AlarmManagerUtils
import com.pelnorix.v2.sdk.utils.ContextUtils
import com.pelnorix.v2.sdk.utils.HandlerUtils
import com.pelnorix.v2.sdk.utils.LoggingUtils
import com.pelnorix.v2.sdk.utils.model.HeartbeatUtils

class HeartbeatsController(
    val context: Context,
    looper: Looper, val queue: SdkHandlerQueue, val settings: SdkSettings) : Handler(looper) {

    private val tag = HeartbeatsController::class.java.simpleName

    /**
     * Message codes: handleMessage leaves the alarm alone for msgHeartbeatRegular, cancels it for
     * a LOG_OUT sent as msgHeartbeatSdkEnable, and reschedules it for every other code.
     */
    internal val msgHeartbeatRegular = 101
    internal val msgHeartbeatTrack = 102
    internal val msgHeartbeatCharger = 103
    internal val msgHeartbeatGps = 104
    internal val msgHeartbeatWifi = 105
    internal val msgHeartbeatSdkEnable = 106


    /**
     * Registered as the property is initialised; sends WIFI_START or WIFI_LOST with the current
     * device id, which putQueue ignores while that id is empty.
     */
    internal val wifiChangeReceiver = ContextUtils.registerWifiChangeReceiver(context) { wifiEnabled, mobileDataEnabled ->
        val reason = if(wifiEnabled) HeartbeatReasonEnum.WIFI_START else HeartbeatReasonEnum.WIFI_LOST
        putQueue(msgHeartbeatWifi, reason, settings.deviceId)
    }

    internal val gpsChangeReceiver = ContextUtils.registerGpsChangeReceiver(context) {
        val reason = if(it) HeartbeatReasonEnum.GPS_START else HeartbeatReasonEnum.GPS_LOST
        putQueue(msgHeartbeatGps, reason, settings.deviceId)
    }

    internal val chargerConnectedReceiver = ContextUtils.registerChargerConnectedReceiver(context) {
        putQueue(msgHeartbeatCharger, HeartbeatReasonEnum.CHARGING_START, settings.deviceId)
    }

    internal val chargerDisconnectedReceiver = ContextUtils.registerChargerDisconnectedReceiver(context) {
        putQueue(msgHeartbeatCharger, HeartbeatReasonEnum.CHARGING_END, settings.deviceId)
    }

    companion object {
        /**
         * The same action builds the PendingIntent in the receiver, reInitRegularHeartbeats and
         * cancelRegularHeartbeats, so the alarm they set, reset and cancel is the same one.
         */
        var regularHeartbeatAction = "ACTION.HEARTBEAT.REGULAR"
            private set
    }

    internal val regularHeartbeatReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, intent: Intent?) {
            // A REGULAR message never reschedules the alarm in handleMessage, so the only
            // rescheduling on this path is the call below.
            putQueue(msgHeartbeatRegular, HeartbeatReasonEnum.REGULAR, settings.deviceId)
            // reset the alarm every time the function is called on KitKat or older
            val pendingIntent = ContextUtils.createPendingIntentWithAction(context, regularHeartbeatAction)
            AlarmManagerUtils.reinitIfKitkatOrOlder(context, pendingIntent, SdkSettings.HEARTBEATS_FREQ_IN_MILLIS)
        }
    }
    /**
     * Both callbacks are posted onto this handler, so putAuthorizeReason runs on the looper thread
     * one at a time with handleMessage; the second callback passes the new device id instead of
     * reading it from settings.
     */
    internal val sdkChangeReceiver = SdkChangeReceiver(settings, {
        post { putAuthorizeReason(settings.deviceId, lastKnownToken, settings.isSdkEnable) }
    }, { deviceId: String? ->
        post { putAuthorizeReason(deviceId, lastKnownToken, settings.isSdkEnable) }
    })

    private fun cancelRegularHeartbeats() {
        LoggingUtils.write(tag, "cancel regular heartbeats timer")
        val pendingIntent = ContextUtils.createPendingIntentWithAction(context, regularHeartbeatAction)
        AlarmManagerUtils.cancelEvents(context, pendingIntent)
    }

    internal val trackStartedReceiver = TrackStartedReceiver(context) { trackStarted ->
        val reason = if(trackStarted) HeartbeatReasonEnum.TRACK_START else HeartbeatReasonEnum.TRACK_END
        putQueue(msgHeartbeatTrack, reason, settings.deviceId)
    }

    private var lastKnownToken = settings.deviceId
    /**
     * True at start only when an id exists and the SDK is enabled, so an already logged-in start
     * does not emit a fresh LOG_IN.
     */
    private var wasLoggedIn: Boolean = (!TextUtils.isEmpty(lastKnownToken) && settings.isSdkEnable)

    init {
        ContextUtils.registerReceiver(context, regularHeartbeatReceiver, IntentFilter(regularHeartbeatAction))
        // When already logged in, a REGULAR heartbeat goes out at once and the alarm starts;
        // otherwise the alarm starts with the first non-regular heartbeat, such as LOG_IN.
        if (!TextUtils.isEmpty(settings.deviceId) && settings.isSdkEnable) {
            putQueue(msgHeartbeatRegular, HeartbeatReasonEnum.REGULAR, settings.deviceId)
            reInitRegularHeartbeats()
        }
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        Log.d(tag, "handleMessage: what==${msg?.what}")
        msg?.let {
            val bundle = it.peekData()
            // Relies on messages built by putQueue: obj holds the reason and the bundle holds a
            // non-empty token, so the cast and the !! below hold for them.
            val reason = (it.obj as HeartbeatReasonEnum)
            LoggingUtils.write(tag, "Heartbeat \"${reason.value}\"")
            saveHeartBeat(bundle?.getString("token")!!, reason)
            if (it.what != msgHeartbeatRegular) {
                // LOG_OUT stops the periodic alarm; LOG_IN and event heartbeats restart it through
                // reinitAlarmEvents.
                if (it.what == msgHeartbeatSdkEnable && reason.value.equals(HeartbeatReasonEnum.LOG_OUT.value, ignoreCase = true)){
                    cancelRegularHeartbeats()
                } else {
                    reInitRegularHeartbeats()
                }
            }
        }
    }

    fun destroy() {
        sdkChangeReceiver.unregisterListeners()
        ContextUtils.unregisterReceivers(context, wifiChangeReceiver)
        ContextUtils.unregisterReceivers(context, gpsChangeReceiver)
        ContextUtils.unregisterReceivers(context, chargerConnectedReceiver)
        ContextUtils.unregisterReceivers(context, chargerDisconnectedReceiver)
        ContextUtils.unregisterLocalReceiver(context, trackStartedReceiver)

        ContextUtils.unregisterReceivers(context, regularHeartbeatReceiver)

        // Pending messages are removed before the looper quits, so queued heartbeats still waiting
        // in the handler are dropped.
        removeCallbacksAndMessages(null)
        HandlerUtils.quitLooper(looper)
    }

    private fun reInitRegularHeartbeats() {
        LoggingUtils.write(tag, "Update regular heartbeats timer")
        val pendingIntent = ContextUtils.createPendingIntentWithAction(context, regularHeartbeatAction)
        AlarmManagerUtils.reinitAlarmEvents(context, pendingIntent, SdkSettings.HEARTBEATS_FREQ_IN_MILLIS)
    }

    private fun saveHeartBeat(token: String, reason: HeartbeatReasonEnum) {
        val heartbeatRequest = HeartbeatUtils.createHeartbeat(context, token, settings, reason.value)
        queue.putQueueHeartbeat(reason.value, heartbeatRequest)
    }

    /**
     * Example: token null or "" only logs and sends nothing; token "abc" with delay 0 posts a
     * message whose what is id, whose obj is value and whose bundle key "token" is "abc".
     */
    internal fun putQueue(id: Int, value: HeartbeatReasonEnum, token: String?, delay: Long = 0) {
        if (token.isNullOrEmpty()) {
            LoggingUtils.write(tag, "Heartbeat \"${value.value}\"(delay=$delay) ignored, token is empty")
        } else {
            LoggingUtils.write(tag, "putQueue(id:$id, reason:${value.value}, delay:$delay")
            val msg = Message.obtain(this@HeartbeatsController, id, value)
            LoggingUtils.write(tag, "sendMessageDelayed($delay)")
            val bundle = Bundle()
            bundle.putString("token", token)
            msg.data = bundle
            sendMessageDelayed(msg, delay)
        }
    }


    // Sends LOG_IN when a token appears with the SDK enabled, LOG_OUT when the token is lost or the SDK is disabled
    private fun putAuthorizeReason(token: String?, lastKnToken: String?, sdkEnable: Boolean) {

        // LOG_IN is queued with settings.deviceId rather than the token argument.
        if (!token.isNullOrEmpty() && sdkEnable && !wasLoggedIn) {
            putQueue(msgHeartbeatSdkEnable, HeartbeatReasonEnum.LOG_IN, settings.deviceId)
            // Kept for the LOG_OUT heartbeat, which is sent once the id is already cleared.
            lastKnownToken = token
            wasLoggedIn = true
        } else if(((token.isNullOrEmpty() && !lastKnToken.isNullOrEmpty()) || !sdkEnable) && wasLoggedIn) {
            // Example: logged in as "abc", then the id is cleared: token is null and lastKnToken
            // is "abc", so LOG_OUT goes out with "abc" and lastKnownToken becomes null. If the SDK
            // is disabled while "abc" is still set, LOG_OUT goes out, lastKnownToken stays "abc",
            // and re-enabling later sends LOG_IN again.
            putQueue(msgHeartbeatSdkEnable, HeartbeatReasonEnum.LOG_OUT, lastKnownToken, 0)
            this.lastKnownToken = token
            wasLoggedIn = false
        } else {
            Log.d(tag, "putAuthorizeReason ignored")
        }
    }
}
