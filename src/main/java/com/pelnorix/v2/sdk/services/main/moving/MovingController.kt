/*
 * Runs a state machine on the handler's looper that locates a parking spot, waits for movement
 * away from it, then waits for idle. Each state arms one detector (LocationSeeker, MovingReceiver
 * or IdleDetector), and that detector's callback calls setState to move to the next state.
 * Movement reports the tracker as on to the queue, and idle reports it as off. setEnable and
 * forceStarted post their work, so transitions run on the looper thread. setState does nothing
 * until setEnable's posted block sets isRunning, and quit cancels all detectors and quits the
 * looper.
 */
package com.pelnorix.v2.sdk.services.main.moving

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.pelnorix.v2.sdk.SdkHandlerQueue
import com.pelnorix.v2.sdk.model.prefs.SdkSettings
import com.pelnorix.v2.sdk.services.main.moving.MovingController.MovingState.*
import com.pelnorix.v2.sdk.services.main.moving.checkidle.IdleDetector
import com.pelnorix.v2.sdk.services.main.moving.checkmoving.MovingReceiver
import com.pelnorix.v2.sdk.utils.HandlerUtils
import com.pelnorix.v2.sdk.utils.LoggingUtils
import java.util.concurrent.TimeUnit

/**
 * This class regulates services for tracking parking and car moving.
 * It starts and cancels current checking services by request.
 */
class MovingController(
    val context: Context,
    looper: Looper,
    val queue: SdkHandlerQueue,
    enableTracking: Boolean,
    val enableAutoStart: Boolean,
    val stateChangeBlock: ((MovingState) -> Unit)? = null
) : Handler(looper) {

    /**
     * Gates setState. It is set true only inside setEnable's posted block, and set false by quit
     * or setEnable(false).
     */
    internal var isRunning = false
    /**
     * Assigned before STATE_CHECK_MOVING is entered. checkMovingActivity dereferences it with !!,
     * so that state needs a prior parking fix.
     */
    private var parkingLocation: Location? = null

    var state: MovingState = MovingState.STATE_UNDEFINED
        private set

    private val tag: String = MovingController::class.java.simpleName
    private val parkingLocationSeeker = LocationSeeker()
    private val movingReceiver = MovingReceiver()
    private val idleDetector = IdleDetector(context, looper)

    init {
        // setEnable posts, so the initial state is applied later, when the looper runs the
        // message.
        setEnable(enableTracking, enableAutoStart)
    }

    fun setState(toState: MovingState, notify: Boolean = true) {
        LoggingUtils.write(tag, "setState($toState)")

        // Callbacks arriving after tracking is disabled are dropped here.
        if (!isRunning) {
            LoggingUtils.write(tag, "setState ignored, isRunning=$isRunning")
            return
        }
        // A request for the current state returns early, without re-arming a detector or
        // notifying.
        if (state == toState) {
            return
        }
        // This arms the new state's detector; STATE_UNDEFINED arms none. The previous state's
        // request is not cancelled here, so forceStarted and setEnable call cancelCurrentState
        // before switching.
        when (toState) {
            STATE_FIND_PARKING_LOCATION -> findParkingLocation(this::onParkingLocationReceived)
            STATE_CHECK_MOVING -> checkMovingActivity(this::onMovingReceived)
            STATE_CHECK_IDLE -> checkIdleActivity(this::onIdleReceived)
            else -> {
            }
        }
        state = toState

        // Every transition is reported, so the status notification follows the moving state.
        stateChangeBlock?.invoke(state)
    }

    private fun findParkingLocation(succeedBlock: (Location) -> Unit) {
        parkingLocationSeeker.requestLocation(
            context, looper,
            SdkSettings.PARKING_LOCATION_ACCURACY_METERS, succeedBlock
        )
    }

    private fun checkMovingActivity(succeedBlock: () -> Unit) {
        movingReceiver.requestReceiver(
            context, looper, SdkSettings(context).accuracy,
            SdkSettings.STILL_THRESHOLD_PERC, parkingLocation!!, succeedBlock
        )
    }

    private fun checkIdleActivity(succeedBlock: () -> Unit) {
        // The settings timeout is in minutes and converted to milliseconds, for example 5 becomes
        // 300000.
        idleDetector.requestUpdate(
            TimeUnit.MINUTES.toMillis(SdkSettings(context).stopTrackingTimeout.toLong()),
            SdkSettings(context).accuracy.toFloat(), succeedBlock
        )
    }

    internal fun onParkingLocationReceived(it: Location) {
        LoggingUtils.write(tag, "PARKING LOCATION found: $it")
        parkingLocation = it
        setState(STATE_CHECK_MOVING, false)
    }

    internal fun onMovingReceived() {
        LoggingUtils.write(tag, "START MOVING detected")
        setState(STATE_CHECK_IDLE, false)
        // Reports the tracker as active once movement is detected. onIdleReceived and
        // stopTrackIfRecording later report false.
        queue.putUpdateTracker(true)
    }

    internal fun onIdleReceived() {
        LoggingUtils.write(tag, "IDLE detected")
        // With autostart the cycle loops back to finding a new parking location. Otherwise it
        // rests in STATE_UNDEFINED while still running.
        setState(
            if (enableAutoStart) STATE_FIND_PARKING_LOCATION else STATE_UNDEFINED,
            false
        )
        queue.putUpdateTracker(false)
    }

    fun quit() {
        LoggingUtils.write(tag, "quit")
        parkingLocationSeeker.cancelRequest()
        movingReceiver.cancelRequest()
        idleDetector.cancelRequest()
        stopTrackIfRecording()
        // This must run while isRunning is still true, so the transition and its notification
        // happen. Clearing the flag first would make setState return early.
        setState(STATE_UNDEFINED, false)
        isRunning = false
        HandlerUtils.quitLooper(looper)
    }

    fun forceStarted(forceStartTracker: Boolean) {
        LoggingUtils.write(tag, "forceStarted($forceStartTracker)")

        post {
            if (forceStartTracker) {
                // A forced start skips the parking and moving stages and goes straight to idle
                // checking, without posting a tracker update.
                if (state != STATE_CHECK_IDLE) {
                    cancelCurrentState()
                    setState(STATE_CHECK_IDLE, false)
                } else {
                    LoggingUtils.write(tag, "force start ignored, state=$state")
                }
            } else {
                // A forced stop only acts during idle checking, the state in which the tracker was
                // reported active.
                if (state == STATE_CHECK_IDLE) {
                    cancelCurrentState()
                    setState(
                        if (enableAutoStart) STATE_FIND_PARKING_LOCATION else STATE_UNDEFINED,
                        false
                    )
                } else {
                    LoggingUtils.write(tag, "force stop ignored, state=$state")
                }
            }
        }
    }

    fun setEnable(enableTracking: Boolean, enableAutoStart: Boolean) {
        LoggingUtils.write(tag,
            "setEnable(enableTracking=$enableTracking, enableAutoStart=$enableAutoStart)")

        post {
            // Enabling while already running does nothing, so this call's enableAutoStart has no
            // effect in that case; later cycles use the constructor's value.
            if (enableTracking && !isRunning) {
                isRunning = true

                if (enableAutoStart) {
                    setState(STATE_FIND_PARKING_LOCATION, false)
                } else {
                    setState(STATE_UNDEFINED, false)
                }

            } else if (!enableTracking && isRunning) {
                // Order matters. stopTrackIfRecording reads state, so it must run before the
                // switch to STATE_UNDEFINED, and setState must run before isRunning clears.
                cancelCurrentState()
                stopTrackIfRecording()
                setState(STATE_UNDEFINED, false)
                isRunning = false
            }
        }
    }

    private fun cancelCurrentState() {
        when (state) {
            STATE_FIND_PARKING_LOCATION -> parkingLocationSeeker.cancelRequest()
            STATE_CHECK_MOVING -> movingReceiver.cancelRequest()
            STATE_CHECK_IDLE -> idleDetector.cancelRequest()
            else -> {
            }
        }
    }

    private fun stopTrackIfRecording() {
        // Only STATE_CHECK_IDLE follows a true tracker report, so only then is false posted.
        if (state == STATE_CHECK_IDLE) {
            queue.putUpdateTracker(false)
        }
    }

    enum class MovingState {
        STATE_UNDEFINED,
        STATE_FIND_PARKING_LOCATION,
        STATE_CHECK_MOVING,
        STATE_CHECK_IDLE
    }
}
