/*
 * Watches for the device leaving a parking location by running an activity detector and a geofence
 * around that location side by side. Whichever reports movement first while registered triggers
 * onStartMoving, which stops both detectors and then runs the stored result block.
 */
package com.pelnorix.v2.sdk.services.main.moving.checkmoving

import android.content.Context
import android.location.Location
import android.os.Looper
import com.pelnorix.v2.sdk.services.main.moving.checkmoving.detectors.ActivityDetector
import com.pelnorix.v2.sdk.services.main.moving.checkmoving.detectors.GeofenceDetector
import com.pelnorix.v2.sdk.utils.LoggingUtils

class MovingReceiver {

    private val tag = MovingReceiver::class.java.simpleName
    var isRegistered: Boolean = false
        private set

    private lateinit var activityDetector: ActivityDetector
    private lateinit var geofenceDetector: GeofenceDetector
    private lateinit var succeedBlock: () -> Unit

    fun requestReceiver(context: Context, looper: Looper, parkingRadius: Int,
                        stillThreshold: Int, parkingLocation: Location, resultBlock: () -> Unit) {
        if (!isRegistered) {
            LoggingUtils.write(tag, "requestReceiver")
            this.succeedBlock = resultBlock

            // activity detector
            activityDetector = ActivityDetector(context, looper)
            activityDetector.requestStartMoving(parkingLocation, parkingRadius, stillThreshold) {
                // The check runs when the callback fires, so a report arriving after cancelRequest
                // is dropped.
                if (isRegistered) onStartMoving()
            }

            // geofence detector
            geofenceDetector = GeofenceDetector(context, looper)
            // The same parkingRadius is handed to the geofence as a Float, so both detectors work
            // from one radius around parkingLocation.
            geofenceDetector.registerRequest(parkingLocation, parkingRadius.toFloat(), "sdkGeofence") {
                if (isRegistered) onStartMoving()
            }

            isRegistered = true
        } else {
            LoggingUtils.write(tag, "requestReceiver ignored, isRegistered=$isRegistered")
        }
    }

    fun cancelRequest() {
        if (isRegistered) {
            LoggingUtils.write(tag, "cancelRequest")
            activityDetector.cancelRequest()
            geofenceDetector.cancelRequest()
            isRegistered = false
        } else {
            LoggingUtils.write(tag, "cancelRequest ignored, isRegistered=$isRegistered")
        }
    }

    private fun onStartMoving() {
        LoggingUtils.write(tag, "On start moving")
        // Cancelling before succeedBlock clears isRegistered, so if the other detector also
        // reports movement its callback is ignored and the block runs once per registration.
        cancelRequest()
        succeedBlock()
    }
}
