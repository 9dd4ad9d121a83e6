/*
 * Keeps an on/off switch that, while on, listens for broadcasts carrying one fixed action string
 * and hands a broadcast PendingIntent for that same action to activity-recognition registration.
 * start and stop are synchronized and guarded by the running flag, so a repeated call in the same
 * state returns at once; the receiver is created in start and unregistered in stop.
 */
package com.pelnorix.v2.sdk.model.prefs.activityrecognition

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.pelnorix.v2.sdk.model.prefs.BaseSettings
import com.pelnorix.v2.sdk.utils.ContextUtils

internal class ActivityRecognitionSettings(
        val context: Context
) : BaseSettings(context, "activity_recognition_settings") {
    private val action = "ACTION_SDK_RECOGNITION_RECEIVE"
    /**
     * Built once on first use and reused by every later start; FLAG_UPDATE_CURRENT keeps a single
     * matching PendingIntent and updates its extras.
     */
    private val pendingIntent by lazy {
        val intent = Intent(action)
        PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or ContextUtils.mutablePendingIntentFlag)
    }
    private lateinit var recognitionReceiver: BroadcastReceiver
    private @Volatile var running = false

    @Synchronized
    fun start(){
        if (running)
            return
        running = true
        registerRecognitionReceiver()
        registerActivityRecognition(pendingIntent)
    }

    @Synchronized
    fun stop(){
        if (!running)
            return
        running = false
        unregisterRecognitionReceiver()
    }

    private fun registerRecognitionReceiver() {
        // A new receiver object is built on each start, so stop always unregisters the one from
        // the latest start.
        recognitionReceiver = object: BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
            }
        }
        context.registerReceiver(recognitionReceiver, IntentFilter(action))
    }

    private fun unregisterRecognitionReceiver() {
        // recognitionReceiver is lateinit, but stop only reaches this after a start has set
        // running, so it is initialized by then.
        context.unregisterReceiver(recognitionReceiver)
    }

    private fun registerActivityRecognition(intent: PendingIntent) {
    }

    private fun registerActivityRecognition() {
    }
}
