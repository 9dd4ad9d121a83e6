/*
 * Decides that the device is idle by watching fused location updates on the given looper and
 * running a callback once no fix has moved it far enough for a set time. requestUpdate starts
 * updates and a timeout message. Each fix that passes onNewLocation's accuracy and distance
 * filters posts a message that pushes the timeout back. When the timeout is handled, updates stop
 * and idleBlock runs.
 */
package com.pelnorix.v2.sdk.services.main.moving.checkidle

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.pelnorix.v2.sdk.utils.LocationUtils
import com.pelnorix.v2.sdk.utils.LoggingUtils
import java.util.concurrent.TimeUnit

/**
 * Uses location update to check if device is still
 * **/
class IdleDetector(val context: Context, looper: Looper) : Handler(looper) {

    private val tag = IdleDetector::class.java.simpleName
    /**
     * True between a successful requestUpdate and the next cancelRequest. Repeated requestUpdate
     * calls while it is true keep the first thresholds and block.
     */
    var isRegistered: Boolean = false
        private set

    private lateinit var fusedClient: FusedLocationProviderClient
    private var idleDistanceMeters: Float = 100f
    private var idleTimeMs: Long = TimeUnit.MINUTES.toMillis(5)
    /**
     * Reference point for the distance check, and only accepted fixes replace it. cancelRequest
     * does not clear it, so a new registration measures from the last fix of the previous one.
     */
    private var lastCheckLocation: Location? = null
    private lateinit var idleBlock: (() -> Unit)

    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            super.onLocationResult(locationResult)
            locationResult?.let { onNewLocation(it.lastLocation) }
        }
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        msg?.what?.let { onNewMessageWhat(it) }
    }

    @SuppressLint("MissingPermission")
    fun requestUpdate(idleTimeMs: Long, idleDistanceMeters: Float, idleBlock: () -> Unit) {
        if (!isRegistered) {
            LoggingUtils.write(tag, "requestUpdate")
            this.idleBlock = idleBlock
            this.idleTimeMs = idleTimeMs
            this.idleDistanceMeters = idleDistanceMeters

            fusedClient = FusedLocationProviderClient(context)
            val request = LocationUtils.createFusedRequest(LocationRequest.PRIORITY_HIGH_ACCURACY, 10L, 0L, 10f)
            fusedClient.requestLocationUpdates(request, locationCallback, looper)
            // Starts the idle countdown at once, so idleBlock fires after idleTimeMs even if no
            // fix ever arrives.
            sendEmptyMessageDelayed(msgLocationTimeout, idleTimeMs)
            isRegistered = true
        } else {
            LoggingUtils.write(tag, "requestUpdate ignored, isRegistered=$isRegistered")
        }
    }

    fun cancelRequest() {
        if (isRegistered) {
            // Passing null removes every pending message, including the timeout, so no idle
            // callback fires after cancelling.
            removeCallbacksAndMessages(null)
            fusedClient.removeLocationUpdates(locationCallback)
            isRegistered = false
        }
    }

    private fun onNewMessageWhat(what: Int) {
        if (isRegistered) {
            when (what) {
                msgNewLocation -> {
                    LoggingUtils.write(tag, "onNewMessageWhat=msgNewLocation")
                    // Removing before resending keeps only one timeout pending, restarting the
                    // countdown from this accepted fix.
                    removeMessages(msgLocationTimeout)
                    sendEmptyMessageDelayed(msgLocationTimeout, idleTimeMs)
                }
                msgLocationTimeout -> {
                    LoggingUtils.write(tag, "onNewMessageWhat=msgLocationTimeout")
                    // Cancelling first stops updates and clears isRegistered before idleBlock
                    // runs, so the block can call requestUpdate again.
                    cancelRequest()
                    idleBlock.invoke()
                }
            }
        }
    }

    fun onNewLocation(location: Location) {
        if (isRegistered) {
            LoggingUtils.write(tag, "onNewLocation, location=$location")
            if (location.hasAccuracy() && location.accuracy > 50) {
                LoggingUtils.write(tag, "Bad location accuracy: ${location.accuracy}")
                return
            }

            lastCheckLocation.let {
                if (it != null) {
                    val distance = LocationUtils.defineDistance(it, location)
                    // With idleDistanceMeters 100, a fix 60 m from the reference returns here and
                    // does not reset the timer, while one 120 m away is accepted and becomes the
                    // new reference.
                    if (!(distance >= idleDistanceMeters)) return
                }
            }
            lastCheckLocation = location
            sendMessage(Message.obtain(this, msgNewLocation, location))
        } else {
            LoggingUtils.write(tag, "onNewLocation ignored, isRegistered=$isRegistered")
        }
    }

    companion object {
        var msgNewLocation = 201; private set
        var msgLocationTimeout = 202; private set
    }
}
