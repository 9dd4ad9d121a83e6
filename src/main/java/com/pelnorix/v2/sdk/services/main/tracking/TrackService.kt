/*
 * Foreground service that wires the tracking pipeline together for as long as it exists. onCreate
 * starts the foreground notification and builds the real-time controller and the track recorder.
 * Locations reach both through a location controller on its own looper, and sensor pairs reach the
 * recorder on the shared processing looper. onDestroy stops these sources, drops the controllers
 * and quits both loopers.
 */
package com.pelnorix.v2.sdk.services.main.tracking

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.Looper

import com.google.android.gms.location.LocationListener
import com.pelnorix.v2.sdk.SdkHandlerQueue
import com.pelnorix.v2.sdk.TrackingApi
import com.pelnorix.v2.sdk.model.prefs.SdkSettings
import com.pelnorix.v2.sdk.services.main.tracking.realtime.RealTimeTrackingController
import com.pelnorix.v2.sdk.services.main.tracking.trackrecorder.TrackRecorderController
import com.pelnorix.v2.sdk.utils.HandlerUtils
import com.pelnorix.v2.sdk.utils.LoggingUtils
import com.pelnorix.v2.sdk.utils.SdkNotificationUtils

class TrackService : Service() {

    internal var settings:SdkSettings? = null
    internal var trackRecorderController: TrackRecorderController? = null
    internal var trackLocationRequestController: TrackLocationRequestController? = null
    internal var sensorsController: TrackSensorsController? = null
    internal var rttController: RealTimeTrackingController? = null
    private val tag = TrackService::class.java.simpleName
    /**
     * This is the shared processing looper, used by the real-time controller and the sensor
     * controller and created in onCreate.
     */
    lateinit var looper:Looper
    /**
     * Assigned only inside initLocationRequestsController, so quitting it in onDestroy relies on
     * that method having run.
     */
    private lateinit var trackingLooper: Looper

    override fun onCreate() {
        super.onCreate()

        LoggingUtils.write(tag, "service created")

        // Runs before any controller is built, so the notification is already posted even if later
        // setup throws.
        initForegroundNotification()

        settings = SdkSettings(this)

        val queue = TrackingApi.getInstance().getQueue()
        looper = HandlerUtils.createLooper("track processing looper")

        // Both controllers must exist before the listener array below is built, or its !! would
        // throw. The real-time controller is listed first, so it receives each location before the
        // recorder.
        initRealTimeLocationController(settings!!, looper, queue)
        initTrackRecorder(settings!!, queue)

        val listeners = arrayOf<LocationListener>(rttController!!, trackRecorderController!!)
        initLocationRequestsController(*listeners)
        initSensorsRequests(looper)
    }

    private fun initSensorsRequests(looper: Looper) {
        // Each sensor pair goes to the recorder through its invoke operator. The safe call turns a
        // pair that arrives after the reference is cleared into a no-op.
        sensorsController = TrackSensorsController(this, looper, { vAcc, vGyro ->
            trackRecorderController?.invoke(vAcc, vGyro)
        })
        sensorsController!!.start()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        // The notification (id 123) is SdkService's as well, so it is left to SdkService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) stopForeground(STOP_FOREGROUND_DETACH) else stopForeground(false)
        super.onDestroy()

        // Data sources are stopped first, so no new locations or sensor pairs reach the recorder
        // or real-time controller while they are removed. The loopers are quit only after that.
        removeSensorsController()
        // Each remove helper uses !!, so onDestroy assumes onCreate completed and every controller
        // is still set.
        removeLocationRequestController()
        removeTrackRecordingController()
        removeRttController()

        HandlerUtils.quitLooper(looper)
        HandlerUtils.quitLooper(trackingLooper)
        settings = null

        LoggingUtils.write(tag, "service destroyed")
    }





    private fun initForegroundNotification() {
        LoggingUtils.write(tag, "createOrUpdateNotification")

        startForeground(SdkNotificationUtils.SDK_FOREGROUND_SERVICE_ID, SdkNotificationUtils.createOrUpdateNotification(this))
    }



    private fun initTrackRecorder(settings: SdkSettings, queue: SdkHandlerQueue) {
        trackRecorderController = TrackRecorderController(
                settings.deviceId,
                settings.isSensorsFull,
                queue)
    }

    private fun initLocationRequestsController(vararg locationListener:com.google.android.gms.location.LocationListener) {
        LoggingUtils.write(tag, "called initLocationRequestsController()")
        trackingLooper = HandlerUtils.createLooper("tracking looper")
        trackLocationRequestController = TrackLocationRequestController(this, trackingLooper, minAccuracy = SdkSettings.TRACKING_LOCATION_ACCURACY_METERS, locationListeners = *locationListener)
        trackLocationRequestController!!.start()
    }

    private fun initRealTimeLocationController(settings: SdkSettings, looper: Looper, sdkQueue: SdkHandlerQueue) {
        LoggingUtils.write(tag, "called initRealTimeLocationController()")
        rttController = RealTimeTrackingController(looper, settings, sdkQueue)
        rttController!!.requestRealTimeUpdates()
    }

    private fun removeLocationRequestController() {
        trackLocationRequestController!!.stop()
        trackLocationRequestController = null
    }

    private fun removeSensorsController() {
        sensorsController!!.stop()
        sensorsController = null
    }

    private fun removeRttController() {
        rttController!!.cancelUpdates()
        rttController = null
    }

    private fun removeTrackRecordingController() {
        // Only the reference is dropped. Unlike the other remove helpers, no stop or cancel call
        // is made on the recorder.
        trackRecorderController = null
    }

}
