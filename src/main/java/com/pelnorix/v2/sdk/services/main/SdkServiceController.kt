/*
 * Runs the lifecycle of a foreground tracking service. create() loads settings, listens for
 * setting changes, posts the foreground notification, applies the tracking flag to the moving
 * controller and listens for GPS on/off. onStartCommand handles start-tracker intents: it may
 * force the moving controller's started status, then starts or stops TrackService and sends the
 * outcome as a local broadcast. Moving-state callbacks are copied into SdkCache and refresh the
 * notification. destroy() undoes these steps in reverse, and create() must run first because
 * settings is lateinit.
 */
package com.pelnorix.v2.sdk.services.main

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Intent

import com.pelnorix.v2.sdk.TrackingApi
import com.pelnorix.v2.sdk.model.prefs.SdkSettings
import com.pelnorix.v2.sdk.model.prefs.change_receivers.SdkChangeReceiver
import com.pelnorix.v2.sdk.services.SdkCache
import com.pelnorix.v2.sdk.services.main.SdkService.Companion.ACTION_START_TRACKER
import com.pelnorix.v2.sdk.services.main.SdkService.Companion.ACTION_TRACK_STARTED
import com.pelnorix.v2.sdk.services.main.SdkService.Companion.AXTRA_TRACK_STARTED_BOOL
import com.pelnorix.v2.sdk.services.main.SdkService.Companion.EXTRA_FORCE_UPDATE_START_STATUS
import com.pelnorix.v2.sdk.services.main.SdkService.Companion.EXTRA_NEED_TO_START_TRACKER
import com.pelnorix.v2.sdk.services.main.moving.MovingController
import com.pelnorix.v2.sdk.services.main.moving.MovingController.MovingState
import com.pelnorix.v2.sdk.services.main.tracking.TrackService
import com.pelnorix.v2.sdk.utils.ContextUtils
import com.pelnorix.v2.sdk.utils.HandlerUtils
import com.pelnorix.v2.sdk.utils.LocationUtils
import com.pelnorix.v2.sdk.utils.LoggingUtils
import com.pelnorix.v2.sdk.utils.SdkNotificationUtils

@Suppress("MemberVisibilityCanBePrivate")
class SdkServiceController(val context: Service) {

    private var sdkSettingsListener: SdkChangeReceiver? = null

    private var gpsStateChangedReceiver: BroadcastReceiver? = null

    /**
     * Assigned only in create(); onStartCommand, the GPS callback and controller registration all
     * read it, so using them before create() throws UninitializedPropertyAccessException.
     */
    lateinit var settings: SdkSettings

    /**
     * Guards registerMovingController and unregisterMovingController so that calling either one
     * again does nothing.
     */
    var isMovingRegistered = false
    var movingController: MovingController? = null

    @Suppress("UNUSED_PARAMETER")
    fun onStartCommand(intent: Intent?, flags: Int, startId: Int) {

        intent?.let {

            if (intent.action == ACTION_START_TRACKER) {

                // Missing extras and a missing key both give false, so a start-tracker intent with
                // no flag stops tracking.
                val needToStart = intent.extras?.getBoolean(EXTRA_NEED_TO_START_TRACKER, false)
                        ?: false
                LoggingUtils.write(SdkService.tag, "onStartCommand(action=$ACTION_START_TRACKER, needToStart=$needToStart)")

                // The branch depends on whether the key is present, not on its value, so an
                // explicit false still forces the status.
                if (intent.extras?.containsKey(EXTRA_FORCE_UPDATE_START_STATUS) == true) {

                    val forceStarted = intent.extras?.getBoolean(EXTRA_FORCE_UPDATE_START_STATUS)
                            ?: throw NullPointerException()

                    LoggingUtils.write(SdkService.tag, "with extra(forceStarted=$forceStarted)")

                    // Registration here does not consult settings.isTrackingEnable, so a forced
                    // status creates the controller even when tracking is disabled.
                    if (!isMovingRegistered)
                        this.registerMovingController()

                    // After registerMovingController the controller is non-null, so the throw only
                    // fires if that contract is broken.
                    movingController?.forceStarted(forceStarted) ?: throw NullPointerException()
                }

                // The broadcast reports the request that was made, not a confirmation that
                // TrackService is running.
                if (needToStart) {
                    this.startTrackerService()
                    notifyTrackStarted(true)
                } else {
                    this.stopTrackerService()
                    notifyTrackStarted(false)
                }
            }
        }
    }

    fun create() {

        LoggingUtils.write(SdkService.tag, "Service created")

        settings = SdkSettings(context)

        registerSdkSettingListener()

        createOrUpdateNotification()

        // Applies the stored tracking flag once at startup; later changes arrive through the
        // settings listener.
        updateTracking(settings.isTrackingEnable)

        registerGpsStateChanged()
    }

    fun destroy() {

        // Listeners are removed before the controller is dropped, so a late GPS or settings event
        // cannot register a new controller or post the notification again during teardown.
        unregisterGpsStateChanged()

        unregisterSdkSettingsListener()

        unregisterMovingController()

        stopTrackerService()

        removeForeground()

        // Runs after the controller has quit, so no further moving-state callback can write to the
        // cleared cache.
        SdkCache.clearCache()

        LoggingUtils.write(SdkService.tag, "Service destroyed")
    }

    private fun registerSdkSettingListener() {

        // Each tracking-enabled change from settings goes to updateTracking, which registers or
        // releases the controller.
        this.sdkSettingsListener = SdkChangeReceiver(this.settings, trackingEnabled = { trackingEnable ->

            this.updateTracking(trackingEnable)
        })
    }

    private fun onGpsStateChanged(enable: Boolean) {

        if (this.isMovingRegistered)
            // The current auto-start setting is passed along with the GPS state; the notification
            // is refreshed even when no controller is registered.
            this.movingController?.setEnable(enable, settings.isAutoStartOn) ?: throw NullPointerException()

        createOrUpdateNotification()
    }

    private fun updateTracking(trackingEnable: Boolean) {

        if (trackingEnable) {
            registerMovingController()
        } else {
            unregisterMovingController()
        }
    }

    private fun unregisterSdkSettingsListener() {
        sdkSettingsListener?.unregisterListeners()
    }

    private fun notifyTrackStarted(started: Boolean) {
        val intent = Intent(ACTION_TRACK_STARTED)
                .putExtra(AXTRA_TRACK_STARTED_BOOL, started)
        ContextUtils.sendLocalBroadcast(context, intent)
    }

    // Keeps the service in the foreground with an up-to-date notification
    private fun createOrUpdateNotification() {

        LoggingUtils.write(SdkService.tag, "createOrUpdateNotification")

        val notification = SdkNotificationUtils.createOrUpdateNotification(context)

        // The fixed id makes each call replace the same foreground notification rather than
        // add a new one.
        ContextUtils.startForeground(context, SdkNotificationUtils.SDK_FOREGROUND_SERVICE_ID, notification)
    }

    private fun removeForeground() {
        ContextUtils.stopForeground(context, true)
    }

    private fun registerMovingController() {

        if (!isMovingRegistered) {

            // The controller is built lazily with its own looper, the shared TrackingApi queue,
            // the GPS availability at that moment and the auto-start setting.
            if (movingController == null) {

                val looper = HandlerUtils.createLooper("Moving Controller looper")
                val queue = TrackingApi.getInstance().getQueue()
                val isGpsOn = LocationUtils.isGpsAvailable(context)
                val autoStart = settings.isAutoStartOn

                this.movingController = MovingController(context, looper, queue, isGpsOn, autoStart, this::onMovingStateChanged)
            }

            isMovingRegistered = true
        }

    }

    private fun onMovingStateChanged(state: MovingState) {

        // Each controller state maps to the SdkCache state with the same name; any other state
        // leaves the cache unchanged but still refreshes the notification.
        when (state) {
            MovingState.STATE_UNDEFINED -> {
                SdkCache.movingState = SdkCache.MovingState.STATE_UNDEFINED
            }
            MovingState.STATE_FIND_PARKING_LOCATION -> {
                SdkCache.movingState = SdkCache.MovingState.STATE_FIND_PARKING_LOCATION
            }
            MovingState.STATE_CHECK_MOVING -> {
                SdkCache.movingState = SdkCache.MovingState.STATE_CHECK_MOVING
            }
            MovingState.STATE_CHECK_IDLE -> {
                SdkCache.movingState = SdkCache.MovingState.STATE_CHECK_IDLE
            }
            else -> {
            }
        }

        createOrUpdateNotification()
    }

    private fun unregisterMovingController() {

        if (isMovingRegistered) {

            // Quitting and clearing the reference means the next registration builds a fresh
            // controller and looper.
            movingController?.quit()
            movingController = null

            isMovingRegistered = false
        }
    }

    private fun registerGpsStateChanged() {

        this.gpsStateChangedReceiver = ContextUtils.registerGpsChangeReceiver(this.context, this::onGpsStateChanged)
    }

    private fun unregisterGpsStateChanged() {
        // The local copy allows a smart cast of the mutable field to non-null.
        val gpsStateChangedReceiver = this.gpsStateChangedReceiver
        if (gpsStateChangedReceiver != null) {
            ContextUtils.unregisterReceivers(context, gpsStateChangedReceiver)
        }
    }

    private fun startTrackerService() {
        ContextUtils.startService(context, TrackService::class.java)
    }

    private fun stopTrackerService() {
        ContextUtils.stopService(context, TrackService::class.java)
    }
}
