/*
 * Runs a one-shot search for a precise location through the fused location provider, driven by
 * messages on a Handler bound to the caller's looper. requestLocation resets state and posts a
 * request message; the handler then registers for high-accuracy updates and arms a one-minute
 * timeout that unregisters and retries a minute later. The first fix under the accuracy threshold
 * cancels that timeout and opens a five-second window in which tighter fixes replace the kept one.
 * When the window closes, the kept fix goes to the callback and the search stops. The running flag
 * and the kept fix are shared between the update callback and the handler messages.
 */
package com.pelnorix.v2.sdk.services.main.moving

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.pelnorix.v2.sdk.utils.LocationUtils
import com.pelnorix.v2.sdk.utils.LoggingUtils
import java.util.concurrent.TimeUnit

class LocationSeeker {

    private val tag = LocationSeeker::class.java.simpleName

    lateinit var resultBlock: (Location) -> Unit
    /**
     * Placeholder only; requestLocation overwrites it with the caller's threshold before any
     * update can arrive.
     */
    private var minLocationAccuracy = 50f

    /**
     * Volatile so isRunning, read from another thread, sees writes made on the handler thread.
     */
    @Volatile
    private var running = false
    /**
     * Null means no qualifying fix has been seen in this search; onNewLocation relies on that to
     * start the five-second window exactly once.
     */
    private var bestLocation: Location? = null
    private var fusedClientRegistered = false
    private lateinit var fusedClient: FusedLocationProviderClient
    /**
     * Updates reach this callback on handler.looper, so they are serialized with the handler
     * messages.
     */
    private val locationCallback: LocationCallback = LocationUtils.createLocationCallback {
        onNewLocation(it)
    }

    lateinit var handler: Handler

    @SuppressLint("MissingPermission")
    fun requestLocation(context: Context,
                        looper: Looper,
                        minAccuracy: Float,
                        onResult: (Location) -> Unit) {
        // A call made while a search is active is dropped, so its onResult is never invoked.
        if (!running) {
            LoggingUtils.write(tag, "requestLocation")
            bestLocation = null
            fusedClient = LocationServices.getFusedLocationProviderClient(context)
            this.minLocationAccuracy = minAccuracy
            this.resultBlock = onResult
            handler = object: Handler(looper) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    msg?.apply {
                        onNewMessage(this)
                    }
                }
            }
            // Must be set before posting, because onNewMessageWhat discards every message while
            // running is false.
            running = true
            handler.sendEmptyMessage(msgRequestLocationUpdates)
        } else {
            LoggingUtils.write(tag, "requestLocation ignored, running=$running")
        }
    }

    fun isRunning(): Boolean = running

    /**
     * Repeat calls are harmless; clearing the handler drops any pending retry, timeout or best-fix
     * message.
     */
    fun cancelRequest() {
        if (running) {
            running = false
            bestLocation = null
            unregisterFusedClient()
            handler.removeCallbacksAndMessages(null)
        }
    }

    fun getBestLocation(): Location? = bestLocation

    fun setBestLocation(bestLocation: Location?) {
        this.bestLocation = bestLocation
    }

    internal fun onNewLocation(location: Location) {
        if (running && fusedClientRegistered) {
            LoggingUtils.write(tag, "onNewLocation: ${location}")
            // The comparison is strict: with a threshold of 50, a 50 m fix is rejected and a 49 m
            // fix accepted.
            if (location.hasAccuracy() && location.accuracy < minLocationAccuracy) {
                // find best location for n seconds
                if (bestLocation == null) {
                    LoggingUtils.write(tag, "setup best location timer")
                    // Dropping the pending timeout stops the retry cycle from unregistering the
                    // listener during the best-fix window.
                    handler.removeMessages(msgLocationUpdatesTimeout)
                    handler.sendEmptyMessageDelayed(msgFindBestLocationTimeout, findBestLocationTimeoutMs)
                }
                if (bestLocation == null) {
                    bestLocation = location
                } else if (bestLocation!!.accuracy > location.accuracy) {
                    bestLocation = location
                } else {
                    LoggingUtils.write(tag, "ignored")
                }
            } else {
                LoggingUtils.write(tag, "Bad accuracy: ${location.accuracy} < ${minLocationAccuracy}")
            }
        } else {
            LoggingUtils.write(tag, "onNewLocation ignored: running=$running, registered=$fusedClientRegistered")
        }
    }

    private fun onNewMessage(msg: Message) {
        onNewMessageWhat(msg.what)
    }

    private fun onNewMessageWhat(what: Int) {
        if (running) {
            if (what == msgRequestLocationUpdates) {
                LoggingUtils.write(tag, "Register location listener")
                registerFusedClient()
                // If no qualifying fix arrives within a minute, this timeout unregisters and
                // schedules the next attempt.
                handler.sendEmptyMessageDelayed(msgLocationUpdatesTimeout, acquireGoodGpsSignalTimeoutMs)
            } else if (what == msgLocationUpdatesTimeout) {
                LoggingUtils.write(tag, "Find parking location timeout, next attempt in: $nextLocationUpdatesInMs ms")
                unregisterFusedClient()
                // Updates are requested for one minute, paused for one minute, and this repeats
                // until a fix qualifies or cancelRequest is called.
                handler.sendEmptyMessageDelayed(msgRequestLocationUpdates, nextLocationUpdatesInMs)
            } else if (what == msgFindBestLocationTimeout) {
                LoggingUtils.write(tag, "Found best location")
                // Non-null in the normal flow, because the timer is posted in the same call that
                // stores the first fix.
                resultBlock(bestLocation!!)
                bestLocation = null
                cancelRequest()
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun registerFusedClient() {
        if (!fusedClientRegistered) {
            try {
                // high accuracy request; the best fix is picked from incoming updates
                val request: LocationRequest = LocationUtils.createFusedRequest(
                    LocationRequest.PRIORITY_HIGH_ACCURACY,
                    1L,
                    0L,
                    0F
                )
                fusedClient.requestLocationUpdates(request, locationCallback, handler.looper)
                // Set only on success; if registration throws, the already-armed timeout still
                // leads to a retry.
                fusedClientRegistered = true
            } catch (e: Throwable) {
                LoggingUtils.write(tag, "Error registering fused location: ${e.message}, ${e.cause}")
                e.printStackTrace()
            }
        }
    }

    private fun unregisterFusedClient() {
        if (fusedClientRegistered) {
            fusedClient.removeLocationUpdates(locationCallback)
            fusedClientRegistered = false
        }
    }

    companion object {
        /**
         * Distinct message codes used to tell the handler's three steps apart; their setters are
         * private.
         */
        var msgRequestLocationUpdates = 10001
            private set
        var msgLocationUpdatesTimeout = 10002
            private set
        var msgFindBestLocationTimeout = 10003
            private set
        val acquireGoodGpsSignalTimeoutMs = TimeUnit.MINUTES.toMillis(1)
        val findBestLocationTimeoutMs = TimeUnit.SECONDS.toMillis(5)
        val nextLocationUpdatesInMs = TimeUnit.MINUTES.toMillis(1)
    }
}
