package com.pelnorix.v2.sdk.services.main.tracking.realtime

import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.android.gms.location.LocationListener
import com.pelnorix.v2.sdk.SdkHandlerQueue
import com.pelnorix.v2.sdk.model.prefs.SdkSettings
import com.pelnorix.v2.sdk.model.prefs.change_receivers.SdkChangeReceiver
import com.pelnorix.v2.sdk.server.model.request.RealTimeLocationRequest
import com.pelnorix.v2.sdk.utils.AndroidApiUtils
import com.pelnorix.v2.sdk.utils.DateUtils
import com.pelnorix.v2.sdk.utils.LocationUtils
import com.pelnorix.v2.sdk.utils.LoggingUtils
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Filters real-time locations by accuracy, age, distance and interval, and queues the ones that
 * pass for upload. Location state is read and written on the looper's thread.
 */
class RealTimeTrackingController(
        looper: Looper,
        private val settings: SdkSettings,
        val queue: SdkHandlerQueue
) : Handler(looper), LocationListener {

    private val msgNewLocation = 1
    private val msgClearState = 2
    private val tag = RealTimeTrackingController::class.java.simpleName

    internal var lastKnownLocation: Location? = null
    internal var lastSavedLocation: Location? = null
    internal var isTracking = false
    private lateinit var sdkChangeReceiver: SdkChangeReceiver

    private fun initSettingsChangeListener() {
        sdkChangeReceiver = SdkChangeReceiver(settings,
            null, null,
            { onMinDistanceChanged(it) },
            { onFrequencyChanged(it) },
            { onAccuracyChanged(it) },
            { onEnabledChanged(it) },
            null, null)
    }

    private fun onEnabledChanged(enabled: Boolean) {
        when {
            lastKnownLocation != null && settings.isRttEnabled -> {
                onNewLocation(lastKnownLocation!!)
            }
        }
    }

    private fun onFrequencyChanged(frequency: Long) {
        LoggingUtils.write(tag, "rtt frequency changed to: $frequency")

        when {
            lastKnownLocation != null && settings.isRttEnabled -> {
                onNewLocation(lastKnownLocation!!)
            }
        }
    }

    private fun onAccuracyChanged(accuracy: Long) {
        LoggingUtils.write(tag, "rtt accuracy changed to: $accuracy")

        when {
            lastKnownLocation != null && settings.isRttEnabled -> {
                onNewLocation(lastKnownLocation!!)
            }
        }
    }

    private fun onMinDistanceChanged(minDistance: Long) {
        LoggingUtils.write(tag, "rtt distance changed to: $minDistance")

        when {
            lastKnownLocation != null && settings.isRttEnabled -> {
                onNewLocation(lastKnownLocation!!)
            }
        }
    }

    internal fun requestRealTimeUpdates() {
        // Repeated calls do nothing, so only one change receiver is created per start.
        if (!isTracking) {
            LoggingUtils.write(tag, "requestRealTimeUpdates()")
            initSettingsChangeListener()
            isTracking = true
        }
    }

    internal fun cancelUpdates() {
        if (isTracking) {
            LoggingUtils.write(tag, "cancelUpdates()")

            sdkChangeReceiver.unregisterListeners()
            // Clearing is posted, not done inline, so it runs on the looper after location
            // messages already queued.
            sendEmptyMessage(msgClearState)
            isTracking = false
        }
    }

    override fun onLocationChanged(location: Location?) {
        when {
            location != null -> {
                onNewLocation(location)
            }
        }
    }

    fun onNewLocation(newLocation: Location) {
        // Every fix goes through the handler, so the state fields change only on the looper
        // thread.
        sendMessage(Message.obtain(this, msgNewLocation, newLocation))
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)

        when {
            msg != null -> {
                when (msg.what) {
                    msgClearState -> {
                        clearLocations()
                    }
                    msgNewLocation -> {
                        val location = msg.obj as Location
                        if (isTracking && settings.isRttEnabled) {
                            handleLocation(location)
                        }
                        // This runs after handleLocation because validTime there compares against
                        // the previous known location. Setting it first would make every fix look
                        // no newer than itself. It also runs when tracking is off, so a later
                        // settings change has a fix to re-post.
                        lastKnownLocation = location
                    }
                }
            }
        }
    }

    fun handleLocation(location: Location) {
        // A fix that reports no accuracy is accepted.
        val goodAccuracy = !location.hasAccuracy() || location.accuracy <= SdkSettings.RTT_MIN_ACCURACY_METERS //accuracy in meters
        // With no known location, or when the known location itself is re-posted, the fix counts
        // as newer. Otherwise an equal timestamp is rejected.
        val validTime = lastKnownLocation?.let { it === location || it.time < location.time } ?: true // must be newer than the last known location
        if (goodAccuracy && validTime) {
            if (lastSavedLocation == null) {
                LoggingUtils.write(tag, "Save first real-time location")
                sendLocation(location)
                // This is set even when sendLocation queues nothing because there is no device id,
                // so later fixes are measured from it.
                lastSavedLocation = location
            } else {
                val lastSaved = lastSavedLocation!!
                val distance = LocationUtils.defineDistance(lastSaved, location)
                val isDistanceOk = distance >= settings.rttMinDistanceMeters
                // Whole seconds, truncated: 9,999 ms gives 9, which fails a 10 s frequency.
                val timeDiff = TimeUnit.MILLISECONDS.toSeconds(location.time - lastSaved.time)
                val isTimeDiffOk = timeDiff >= settings.rttFrequencySecs
                when {
                    // Both thresholds must hold. With 50 m and 10 s, a fix 60 m away after 8 s is
                    // skipped.
                    isDistanceOk && isTimeDiffOk -> {
                        LoggingUtils.write(tag, "Save real-time location")
                        sendLocation(location)
                        lastSavedLocation = location
                    }
                    else -> {
                        LoggingUtils.write(tag, String.format(Locale.US, "isDistanceOk=" + isDistanceOk + " (%.2f>=%d), isTimeDiffOk=" + isTimeDiffOk + " (new:%s last:%s, timeDiff=%d)",
                            distance,
                            settings.rttMinDistanceMeters,
                            DateUtils.format(location.time, DateUtils.longDateFormat),
                            DateUtils.format(lastSaved.time, DateUtils.longDateFormat),
                            timeDiff))
                    }
                }
            }
        } else {
            LoggingUtils.write(tag, "Location not valid: goodAccuracy=" + goodAccuracy + ", validTime=" + validTime)
        }
    }

    fun clearLocations() {
        lastKnownLocation = null
        lastSavedLocation = null
    }

    fun sendLocation(location: Location) {
        when {
            !settings.deviceId.isNullOrEmpty() -> {
                val lat = location.latitude
                val lon = location.longitude
                val accuracy = location.accuracy
                // Vertical accuracy exists only from API 26 (O), so it is null on older devices.
                val verticalAccuracy =
                    if (AndroidApiUtils.moreOrEqualsThenVersion(Build.VERSION_CODES.O)) location.verticalAccuracyMeters
                    else null
                val recordedAt = DateUtils.convertTimeToServerFormat(location.time)
                val request = RealTimeLocationRequest(lat,
                    lon,
                    accuracy,
                    verticalAccuracy,
                    recordedAt)
                queue.putQueueRealTimeLocation(request)
            }
        }
    }
}
