/*
 * Wraps a fused location subscription in a start/stop pair. start() sets running and registers
 * this callback on the supplied looper. The last location of each delivered result then goes
 * through onNewLocation, which logs it and, if still running, passes it to every listener. stop()
 * clears the flag before removing updates, so a result already queued on the looper is logged but
 * not forwarded.
 */
package com.pelnorix.v2.sdk.services.main.tracking

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location

import com.pelnorix.v2.sdk.utils.LocationUtils
import com.pelnorix.v2.sdk.utils.LoggingUtils

/**
 * Requests fused location updates on the given looper and forwards every received location
 * to the listeners while the controller is running.
 */


class TrackLocationRequestController(val context: Context, val looper: android.os.Looper, private val minAccuracy:Float = 500f, private vararg val locationListeners: com.google.android.gms.location.LocationListener) : com.google.android.gms.location.LocationCallback() {



    private val tag = this.javaClass.simpleName

    private val priority = com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY

    private val intervalInSeconds = 1L
    private val fastestIntervalInSeconds = 1L

    /**
     * A smallest displacement of 0 means updates are not held back by distance moved.
     */
    private var smallestDisplacement:Float = 0f

    private var locationApi: com.google.android.gms.location.FusedLocationProviderClient? = null

    internal var running: Boolean = false
        private set

    fun start() {
        if (!running) {
            LoggingUtils.write(tag, "start controller")
            running = true
            registerLocationListener()
        } else {
            LoggingUtils.write(tag, "start() ignored")
        }
    }

    fun stop() {
        if (running) {
            running = false
            unregisterLocationListener()
            LoggingUtils.write(tag, "stop controller")
        }
        else {
            LoggingUtils.write(tag, "stop() ignored")
        }
    }


    @SuppressLint("MissingPermission")
    private fun registerLocationListener() {
        LoggingUtils.write(tag, "Register location requests: [priority=$priority, interval=$intervalInSeconds, fastestInterval=$fastestIntervalInSeconds, smallestDisplacement=$smallestDisplacement]")

        // A fresh client is fetched on every start and replaces the stored one, and stop() removes
        // updates through whichever client was stored last.
        locationApi = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context)
        val locationRequest = LocationUtils.createFusedRequest(priority, intervalInSeconds, fastestIntervalInSeconds, smallestDisplacement)
        locationApi!!.requestLocationUpdates(locationRequest, this, looper)
    }

    override fun onLocationResult(r: com.google.android.gms.location.LocationResult?) {
        // Only the newest location of a batched result is used, and earlier ones in the same
        // result are skipped.
        val location = r?.lastLocation
        if (location != null) {
            onNewLocation(location)
        }
    }

    internal fun onNewLocation(location: Location) {
        // The comparison is strict: with the default 500, an accuracy of exactly 500.0 gives
        // false. The flag only appears in the log line, and forwarding below does not depend on
        // it.
        val isGoodAcc = location.accuracy < minAccuracy
        val s = String.format(" prv=%s, lat=%.4f, lon=%.4f, speed=%.1f, hasAcc=%b, acc=%.1f, isGoodAcc=%b", location.provider, location.latitude, location.longitude, location.speed, location.hasAccuracy(), location.accuracy, isGoodAcc)
        LoggingUtils.write(tag, "onLocationResult: [$s]")

        if (!running) {
            LoggingUtils.write(tag, "Location ignored, controller not running")
        }
        else {
            LoggingUtils.write(tag, "Location approved")
            newLocation(location)
        }
    }

    private fun unregisterLocationListener() {
        locationApi?.removeLocationUpdates(this)
    }

    private fun newLocation(location: Location) {
        // Listeners are called synchronously in constructor order, so one that throws keeps the
        // ones after it from being called.
        locationListeners.forEach {
            it.onLocationChanged(location)
        }
    }
}
