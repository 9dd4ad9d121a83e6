/*
 * Listens for the service's track-started broadcast and forwards its boolean extra to the receive
 * callback. Registration happens in init through ContextUtils.registerLocalReceiver, so
 * constructing an instance is enough to start delivery.
 */
package com.pelnorix.v2.sdk.model.prefs.change_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.pelnorix.v2.sdk.services.main.SdkService
import com.pelnorix.v2.sdk.utils.ContextUtils

internal class TrackStartedReceiver(context: Context, val receive: (started: Boolean) -> Unit)
    : BroadcastReceiver() {

    init {
        val filter = IntentFilter(SdkService.ACTION_TRACK_STARTED)
        ContextUtils.registerLocalReceiver(context, this, filter)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            if (intent == null || intent.action == null)
                return

            if (intent.action!! == SdkService.ACTION_TRACK_STARTED){
                val extras = intent.extras
                if (extras != null){
                    // getBoolean returns false when the key is missing, so a broadcast with extras
                    // but no flag reports false. A broadcast with no extras at all is ignored.
                    val started = extras.getBoolean(SdkService.AXTRA_TRACK_STARTED_BOOL)
                    onStarted(started)
                }
            }
        } catch (e: Throwable){
            e.printStackTrace()
        }
    }

    internal fun onStarted(started: Boolean){
        receive(started)
    }
}
