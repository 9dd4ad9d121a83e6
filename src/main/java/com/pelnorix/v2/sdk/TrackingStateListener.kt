package com.pelnorix.v2.sdk

/**
 * Told of each track start/stop report; called on the thread that delivers the local
 * TRACK_STARTED broadcast.
 */
interface TrackingStateListener {
    fun onStartTracking()

    fun onStopTracking()
}
