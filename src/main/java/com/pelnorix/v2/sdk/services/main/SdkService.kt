/*
 * Android service that hands every lifecycle call to an SdkServiceController, which is created and
 * started in onCreate and destroyed in onDestroy. Callers start or update tracking through
 * updateTrackerService. It builds an ACTION_START_TRACKER intent with the needToStart flag, adds a
 * forceUpdate flag only when one is given, and starts the service with that intent. Binding is not
 * supported, because onBind returns null.
 */
package com.pelnorix.v2.sdk.services.main

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.pelnorix.v2.sdk.utils.ContextUtils
import com.pelnorix.v2.sdk.utils.LoggingUtils

class SdkService : Service() {
    companion object {
        val tag = SdkService::class.java.simpleName

        val ACTION_START_TRACKER = "ACTION.START_TRACKER"
        val EXTRA_NEED_TO_START_TRACKER = "extra.need_to_start_tracker"
        val EXTRA_FORCE_UPDATE_START_STATUS = "extra.force_update_start_status"

        val ACTION_TRACK_STARTED = "TRACK_STARTED"
        val AXTRA_TRACK_STARTED_BOOL = "extra.track.started"

        // sends the start-tracker command to the service
        fun updateTrackerService(context: Context, needToStart: Boolean, forceUpdate: Boolean? = null) {
            LoggingUtils.write(tag, "updateTrackerService{needToStart=$needToStart, forceUpdate=$forceUpdate")
            val intent = getStartTrackerIntent(context, needToStart, forceUpdate)
            ContextUtils.startServiceByIntent(context, intent)
        }

        // convenient method to get ready-to-use service intent
        fun getStartTrackerIntent(context: Context, needToStart: Boolean, forceUpdate: Boolean? = null) : Intent {
            val intent = Intent(context, SdkService::class.java)
            intent.action = ACTION_START_TRACKER
            intent.putExtra(EXTRA_NEED_TO_START_TRACKER, needToStart)
            // With a null forceUpdate the extra is left out, so it is absent rather than false.
            if (forceUpdate != null) {
                intent.putExtra(EXTRA_FORCE_UPDATE_START_STATUS, forceUpdate)
            }
            return intent
        }
    }

    // service logic is delegated to the controller
    lateinit var sdkServiceController: SdkServiceController

    override fun onCreate() {
        super.onCreate()
        // The controller must exist before onStartCommand, which Android calls after onCreate;
        // reading the lateinit field earlier would throw.
        sdkServiceController = SdkServiceController(this)
        sdkServiceController.create()
    }

    override fun onDestroy() {
        super.onDestroy()
        sdkServiceController.destroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        sdkServiceController.onStartCommand(intent, flags, startId)
        // The base Service supplies the restart mode that is returned.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
