/*
 * Decides when a parked vehicle has started moving, using two phases that take turns and are
 * driven by one Handler on the given looper. Activity recognition runs first. If a report reads as
 * moving and no still-looking report cancels it within ten seconds, recognition is dropped and
 * high-accuracy location updates run for up to one minute. A fix that is accurate and far enough
 * from the parking point, or fast enough beyond half the radius, invokes the caller's block and
 * stops everything; if the minute passes first, recognition resumes. requestStartMoving must come
 * first, since it creates the handler and client the later steps use.
 */
package com.pelnorix.v2.sdk.services.main.moving.checkmoving.detectors

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityRecognitionClient
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.pelnorix.v2.sdk.utils.ActivityRecognitionUtils
import com.pelnorix.v2.sdk.utils.LocationUtils
import com.pelnorix.v2.sdk.utils.LoggingUtils
import java.util.concurrent.TimeUnit

class ActivityDetector(
    val context: Context, val looper: Looper
) {

    private val tag = ActivityDetector::class.java.simpleName

    /**
     * Gates every callback and registration; set by requestStartMoving and cleared on success or
     * by cancelRequest.
     */
    private var isRunning = false
    fun isRunning(): Boolean = isRunning
    private fun setRunning(isRunning: Boolean) {
        this.isRunning = isRunning
    }

    private lateinit var fusedClient: FusedLocationProviderClient
    private var isGpsCheckRegistered = false
    fun isGpsCheckRegistered() = isGpsCheckRegistered

    private lateinit var activityUpdatesReceiver: BroadcastReceiver
    private var isRecognitionRegistered = false
    fun isRecognitionRegistered() = isRecognitionRegistered

    private lateinit var parkingLocation: Location
    /**
     * Only parkingRadius and stillThreshold are replaced by requestStartMoving; the other
     * thresholds keep these defaults.
     */
    private var parkingRadius = 100
    private var stillThreshold = 15
    private var drivingThreshold = 70
    private var walkingThreshold = 80
    private var runningThreshold = 80
    private var bicycleThreshold = 80

    private var task: Task<*>? = null
    private lateinit var activityRecognitionClient: ActivityRecognitionClient
    private lateinit var handler: Handler

    /**
     * Only the newest fix of each batch is passed on; a null result is dropped.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            super.onLocationResult(locationResult)
            locationResult?.let {
                onNewLocation(it.lastLocation)
            }
        }
    }

    /**
     * True while a delayed msgRecognitionTimeout is pending, so repeated moving reports do not
     * restart the ten-second wait.
     */
    private var isMovingSuspicion = false
    private lateinit var resultBlock: () -> Unit

    companion object {

        val recognitionSuspicionTimeoutMs = TimeUnit.SECONDS.toMillis(10)
        var msgRecognitionTimeout = 200_001
            private set
        var minSpeed = 2f
            private set

        val gpsSuspicionTimeoutMs = TimeUnit.MINUTES.toMillis(1)
        var msgGpsTimeout = 200_002
            private set
        var minLocationAccuracy = 30
            private set
    }

    fun requestStartMoving(
        parkingLocation: Location,
        parkingRadius: Int,
        stillThreshold: Int,
        resultBlock: () -> Unit
    ) {
        // A second call while running is only logged, so the first request's radius, threshold and
        // result block stay in effect.
        if (!isRunning) {
            LoggingUtils.write(tag, "requestStartMoving")
            activityRecognitionClient = ActivityRecognition.getClient(context)
            this@ActivityDetector.parkingLocation = parkingLocation
            this@ActivityDetector.parkingRadius = parkingRadius
            this@ActivityDetector.stillThreshold = stillThreshold
            this@ActivityDetector.resultBlock = resultBlock
            // A new handler for each start; the timeout messages and, through its looper, the
            // location and recognition callbacks are tied to it, so cancelRequest can clear every
            // pending timeout at once.
            this@ActivityDetector.handler = object : Handler(looper) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    msg?.let { onNewMessageWhat(it.what) }
                }
            }
            setRunning(true)
            registerRecognition()
        } else {
            LoggingUtils.write(tag, "requestStartMoving ignored, running=${isRunning}")
        }
    }

    private fun onNewMessageWhat(what: Int) {
        if (what == msgRecognitionTimeout) {
            LoggingUtils.write(tag, "Walking > 10 sec, run GPS checker")
            // Clearing the flag means that when recognition resumes after the GPS phase, the first
            // moving report starts a new ten-second wait.
            if (isMovingSuspicion) {
                isMovingSuspicion = false
            }
            onRecognitionTimeout()
        } else if (what == msgGpsTimeout) {
            LoggingUtils.write(tag, "Gps case timeout")
            onGpsTimeout()
        }
    }

    /**
     * The GPS phase ran out without a qualifying fix, so location updates stop and activity
     * reports are watched again.
     */
    private fun onGpsTimeout() {
        unregisterFusedClient()
        registerRecognition()
    }

    /**
     * Recognition is unregistered before location updates start, so only one phase reports at a
     * time; the posted timeout is what later brings recognition back.
     */
    private fun onRecognitionTimeout() {
        unregisterRecognition()
        handler.sendEmptyMessageDelayed(msgGpsTimeout, gpsSuspicionTimeoutMs)
        registerFusedClient()
    }

    @SuppressLint("MissingPermission")
    private fun registerFusedClient() {
        // The isRunning check keeps location updates from starting once the detector has stopped.
        if (!isGpsCheckRegistered && isRunning) {
            fusedClient = LocationServices.getFusedLocationProviderClient(context)
            // One-second interval with no minimum interval or displacement, so fixes arrive as
            // often as the provider allows within the one-minute window.
            val req = LocationUtils.createFusedRequest(
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY,
                intervalSec = 1L,
                fastestIntervalSec = 0L,
                smallestDisplacement = 0f
            )
            fusedClient.requestLocationUpdates(req, locationCallback, handler.looper)
            isGpsCheckRegistered = true
        }
    }

    private fun unregisterFusedClient() {
        if (isGpsCheckRegistered) {
            fusedClient.removeLocationUpdates(locationCallback)
            isGpsCheckRegistered = false
        }
    }

    fun onNewLocation(location: Location) {
        if (isRunning && isGpsCheckRegistered) {
            // Location.getAccuracy returns 0 when no accuracy is known, which would pass this
            // test, so hasAccuracy is checked too; any fix with accuracy of 30 m or worse is
            // rejected.
            val accuracyCase = location.accuracy < minLocationAccuracy
            if (location.hasAccuracy() && accuracyCase) {
                val calculatedDist = LocationUtils.defineDistance(location, parkingLocation)
                val parkingCase = calculatedDist > parkingRadius
                // With parkingRadius 100: a fix 120 m away passes on distance alone; one 60 m away
                // passes only at 2 m/s or more, since 60 > 50; one 40 m away fails at any speed.
                val halfParkingCase = calculatedDist > parkingRadius.toFloat() / 2f
                val speedCase =
                    location.hasSpeed() && location.speed >= minSpeed && halfParkingCase
                if (parkingCase || speedCase) {
                    handler.removeMessages(msgGpsTimeout)
                    // Stays 0 where the platform gives no speed accuracy; it is used only in the
                    // log.
                    var accuracy = 0f// for old versions
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        accuracy = location.speedAccuracyMetersPerSecond
                    }
                    LoggingUtils.write(
                        tag,
                        "Good case: ($calculatedDist > ${parkingRadius / 2}), hasSpeed${location.hasSpeed()},speedCase(${location.speed} >= $minSpeed), speedAcc=$accuracy" +
                                "lat=${location.latitude}, lon=${location.longitude}"
                    )
                    // The block runs while isRunning is still true, so a requestStartMoving call
                    // made from inside it is ignored. Recognition was already unregistered by
                    // onRecognitionTimeout, and stopping location updates afterwards makes later
                    // fixes ignored.
                    resultBlock.invoke()
                    setRunning(false)
                    unregisterFusedClient()
                } else {
                    LoggingUtils.write(
                        tag,
                        "Bad case: parkingCase=$parkingCase($calculatedDist > ${parkingRadius}), " +
                                "speedCase: hasSpeed=${location.hasSpeed()},speedCase={$speedCase}(${location.speed} >= $minSpeed), " +
                                "lat=${location.latitude}, lon=${location.longitude}"
                    )
                }
            } else {
                LoggingUtils.write(
                    tag,
                    "Bad accuracy case: hasAccuracy=${location.hasAccuracy()}, accuracyCase=$accuracyCase(${location.accuracy} < $minLocationAccuracy, " +
                            "lat=${location.latitude}, lon=${location.longitude}"
                )
            }
        } else {
            LoggingUtils.write(
                tag,
                "onNewLocation ignored, running=${isRunning}, isGpsCheckRegistered=${isGpsCheckRegistered}"
            )
        }
    }

    private fun registerRecognition() {
        if (!isRecognitionRegistered && isRunning) {
            // The helper returns a task and the broadcast receiver that delivers activity reports;
            // the receiver is kept so that unregisterRecognition can remove it.
            val res = ActivityRecognitionUtils.registerRecognition(
                context,
                activityRecognitionClient,
                handler.looper
            ) { onActivityUpdates(it) }
            task = res.first
            activityUpdatesReceiver = res.second
            isRecognitionRegistered = true
        }
    }

    /**
     * Map keys are DetectedActivity types and values their confidences. Reports that arrive after
     * a stop, or while recognition is unregistered for the GPS phase, are dropped.
     */
    fun onActivityUpdates(map: Map<Int, Int>) {
        if (isRunning && isRecognitionRegistered) {
            LoggingUtils.write(tag, map.toSortedMap().toString())
            val isMoving = isMovingActivity(map)
            // A non-moving report within the ten seconds cancels the pending switch to GPS.
            if (isMovingSuspicion && !isMoving) {
                LoggingUtils.write(tag, "cancel pending GPS checker (less 10sec)")
                isMovingSuspicion = false
                handler.removeMessages(msgRecognitionTimeout)
            } else if (!isMovingSuspicion && isMoving) {
                LoggingUtils.write(tag, "adding pending GPS checker (waiting 10 secs till run...)")
                isMovingSuspicion = true
                handler.sendEmptyMessageDelayed(msgRecognitionTimeout, recognitionSuspicionTimeoutMs)
            } else {
                LoggingUtils.write(tag, "Bad activity case")
            }
        }
    }

    /**
     * Moving if STILL is absent or below stillThreshold, or if any moving type is above its
     * threshold. With stillThreshold 15: {STILL=10} is moving; {STILL=50, WALKING=85} is moving;
     * {STILL=50, WALKING=40} is not.
     */
    private fun isMovingActivity(map: Map<Int, Int>) =
        map[DetectedActivity.STILL] == null
                || map[DetectedActivity.STILL]!! < stillThreshold
                || map[DetectedActivity.IN_VEHICLE]?.let { it > drivingThreshold } ?: false
                || map[DetectedActivity.WALKING]?.let { it > walkingThreshold } ?: false
                || map[DetectedActivity.RUNNING]?.let { it > runningThreshold } ?: false
                || map[DetectedActivity.ON_BICYCLE]?.let { it > bicycleThreshold } ?: false

    private fun unregisterRecognition() {
        // Depends on isRunning, so a caller that stops must unregister before clearing the running
        // flag, as cancelRequest does.
        if (isRunning && isRecognitionRegistered) {
            ActivityRecognitionUtils.unregisterRecognition(context, activityUpdatesReceiver)
            isRecognitionRegistered = false
        }
    }

    fun cancelRequest() {
        if (isRunning) {
            unregisterRecognition()
            unregisterFusedClient()

            // Drops both pending timeout messages so neither can restart a phase after
            // cancellation.
            handler.removeCallbacksAndMessages(null)
            setRunning(false)
        }
    }
}
