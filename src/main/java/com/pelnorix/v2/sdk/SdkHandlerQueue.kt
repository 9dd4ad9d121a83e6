package com.pelnorix.v2.sdk

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

import com.pelnorix.v2.sdk.model.database.Database
import com.pelnorix.v2.sdk.model.database.dao.TrackDao
import com.pelnorix.v2.sdk.model.database.dao.TrackSamplesDao
import com.pelnorix.v2.sdk.model.database.models.Track
import com.pelnorix.v2.sdk.model.database.models.TrackSample
import com.pelnorix.v2.sdk.model.database.tables.TrackTable
import com.pelnorix.v2.sdk.model.prefs.SdkSettings
import com.pelnorix.v2.sdk.server.model.request.HeartbeatRequest
import com.pelnorix.v2.sdk.server.model.request.RealTimeLocationRequest
import com.pelnorix.v2.sdk.server.rest.RestApi
import com.pelnorix.v2.sdk.server.rest.TrackingApiException
import com.pelnorix.v2.sdk.services.main.SdkService
import com.pelnorix.v2.sdk.services.receivers.KeepSdkAliveReceiver
import com.pelnorix.v2.sdk.utils.AlarmManagerUtils
import com.pelnorix.v2.sdk.utils.ContextUtils
import com.pelnorix.v2.sdk.utils.HandlerUtils
import com.pelnorix.v2.sdk.utils.LoggingUtils
import com.pelnorix.v2.sdk.utils.NetworkUtils
import com.pelnorix.v2.sdk.utils.S3PublishUtils
import com.pelnorix.v2.sdk.utils.model.TrackUtils

import java.util.concurrent.TimeUnit

/**
 * Runs on the given looper and owns currentTrack. Track uploads are handed to a second looper, so
 * a slow network call never delays points, start/stop or heartbeats queued here.
 */
class SdkHandlerQueue(val context: Context, looper: Looper, val sdkSettings: SdkSettings, val database: Database, val restApi: RestApi) : Handler(looper) {

    private val tag = SdkHandlerQueue::class.java.simpleName
    private val tracksLooper = HandlerUtils.createLooper("Tracks handler")
    /**
     * Every message to this handler, whatever its code, triggers one full upload pass.
     */
    private val tracksHandler = object: Handler(tracksLooper){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            sendTracks()
        }
    }
    private var currentTrack: Track? = null

    init {
        // Queued at construction, so tracks left open earlier are closed before any message this
        // instance posts later.
        sendEmptyMessage(MSG_CLOSE_OPENED_TRACKS)
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        msg?.let {
            when (it.what) {

                MSG_START_TRACKER -> {
                    if (!sdkSettings.isSdkEnable) {
                        LoggingUtils.write(tag, "MSG_START_TRACKER ignored, sdkEnable=${sdkSettings.isSdkEnable}")
                        return
                    }

                    // putUpdateTracker always sets obj to a Boolean.
                    val start = it.obj as Boolean
                    var forceAction: Boolean? = null
                    // forceAction stays null unless putUpdateTracker passed a value. Null is
                    // forwarded as is.
                    if (it.data != null && it.data.containsKey("forceAction")) {
                        forceAction = it.data.getBoolean("forceAction")
                    }
                    LoggingUtils.write(tag, "MSG_START_TRACKER(start=$start)")
                    if (start) {
                        startTracker(forceAction)
                    } else {
                        stopTracker(forceAction)
                        // Stopping marks the open track STOPPED and forgets it, so the next point
                        // opens a new row. It is forgotten even when the update fails; that
                        // failure is only logged.
                        currentTrack?.apply {
                            state = TrackTable.STATE.STOPPED.value
                            if (!TrackDao(database).update(this)) {
                                LoggingUtils.write(tag, "update track failed $this")
                            }
                            currentTrack = null
                        }
                        // Queued after the state change, so the stopped track is already written
                        // when its upload pass runs.
                        putQueueSendTracks()
                    }
                }

                MSG_ENABLE_SDK -> {
                    val enable = it.obj as Boolean
                    LoggingUtils.write(tag, "MSG_ENABLE_SDK($enable)")
                    LoggingUtils.write(tag, "closeOpenedTracks()") //we should close all opened tracks on enabling/disabling SDK
                    closeOpenedTracks()
                    if (enable) {
                        startSdkService()
                        registerKeepAliveEvents()
                    } else {
                        stopSdkService() //stop service
                        unregisterKeepAliveEvents()
                    }
                }

                MSG_NEW_HEARTBEAT -> {
                    if (!NetworkUtils.hasNetworkConnection(context)) {
                        LoggingUtils.write(tag, "MSG_NEW_HEARTBEAT skipped, no network connection")
                        return
                    }

                    LoggingUtils.write(tag, "MSG_NEW_HEARTBEAT")

                    val request = it.obj as HeartbeatRequest
                    // The response overwrites the tracking, logging and real-time flags together
                    // in one transaction.
                    restApi.sendHeartbeats(request.deviceToken, request) { response ->
                        sdkSettings.executeTransaction {
                            sdkSettings.setTrackingEnable(response.enableTracking)
                            sdkSettings.setLoggingEnable(response.enableLogging)
                            sdkSettings.setRttEnable(response.enableRealTimeLocation)
                        }
                    }

                    // Runs whatever the heartbeat's outcome. Uploads need mobile data or GPS on
                    // and a non-empty token.
                    if ((request.mobileDataEnabled || request.gpsEnabled) && request.deviceToken.isNotEmpty()) {
                        putQueueSendTracks()
                    }
                }

                MSG_SEND_TRACK -> {
                    if (!NetworkUtils.hasNetworkConnection(context)) {
                        LoggingUtils.write(tag, "MSG_SEND_TRACK skipped, no network connection")
                        return
                    }
                    // The network is checked here, but token and SDK-enabled checks run inside
                    // sendTracks on the other looper. Every send message uploads all unsent
                    // tracks.
                    tracksHandler.sendEmptyMessage(0)
                }

                MSG_NEW_TRACK_POINT -> {
                    if (!sdkSettings.isSdkEnable) {
                        LoggingUtils.write(tag, "MSG_NEW_TRACK_POINT  ignored, sdkEnable=${sdkSettings.isSdkEnable}")
                        return
                    }
                    val point = it.obj as TrackSample
                    try {
                        // open new track or get opened
                        if (currentTrack == null || (currentTrack?.trackId?.toLong() != point.uniqueId)) {
                            val newTrack = Track(startDate = System.currentTimeMillis(), trackId = point.uniqueId.toInt())
                            val (inserted, id) = TrackDao(database).insert(newTrack)
                            // On a failed insert currentTrack keeps its old value. The sample is
                            // dropped only if that value is null.
                            if (inserted && id != null) {
                                LoggingUtils.write(tag, "MSG_NEW_TRACK_POINT, new track created")
                                newTrack.id = id.toInt()
                                currentTrack = newTrack
                            } else {
                                LoggingUtils.write(tag, "ERROR,track not created, result(inserted=$inserted,id=$id), track=$newTrack")
                            }
                        }
                        if (currentTrack != null) {
                            val saved = TrackSamplesDao(database).insertSample(point)
                            LoggingUtils.write(tag, "Save point to database: $saved")
                        } else {
                            LoggingUtils.write(tag, "ERROR, point ignores, trip is empty")
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        LoggingUtils.write(tag, "MSG_NEW_TRACK_POINT, error: ${e.message}, ${e.cause}")
                    }
                }

                MSG_REAL_TIME_LOCATION -> {
                    // deviceId is the token for real-time location, logs and track uploads.
                    val token = sdkSettings.deviceId

                    if (token.isNullOrEmpty()) {
                        LoggingUtils.write(tag, "MSG_REAL_TIME_LOCATION ignored, token is empty(token=$token)")
                        return
                    }
                    if (!sdkSettings.isSdkEnable) {
                        LoggingUtils.write(tag, "MSG_REAL_TIME_LOCATION ignored, (isSdkEnable=${sdkSettings.isSdkEnable})")
                        return
                    }
                    LoggingUtils.write(tag, "MSG_REAL_TIME_LOCATION")
                    val request = it.obj as RealTimeLocationRequest
                    restApi.sendRealTimeLocation(token, request)
                }

                MSG_CLOSE_OPENED_TRACKS -> {
                    LoggingUtils.write(tag, "MSG_CLOSE_OPENED_TRACKS")
                    closeOpenedTracks()
                }

                MSG_SEND_LOGS -> {
                    LoggingUtils.write(tag, "MSG_SEND_LOGS")

                    if (!NetworkUtils.hasNetworkConnection(context)) {
                        LoggingUtils.write(tag, "MSG_SEND_LOGS skipped, no connection")
                        return
                    }

                    val token = sdkSettings.deviceId
                    if (token.isNullOrEmpty()) {
                        LoggingUtils.write(tag, "MSG_SEND_LOGS skipped, device id is empty")
                        return
                    }

                    LoggingUtils.write(tag, "sending logs...")
                    try {
                        // token is non-null and non-empty past the check above.
                        S3PublishUtils.sendFiles(context, LoggingUtils.getLogsDir(), token ?: "empty token")
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        LoggingUtils.write(tag, "sending logs exception: message=${e.message}, cause=${e.cause}")
                    }
                }
                else -> {
                    LoggingUtils.write(tag, "Error, unknown message 'what'==${it.what}")
                    Log.e("error", "unknown message 'what'==${it.what}")
                }
            }
        }
    }

    /**
     * The alarm repeats every 60 minutes, 3,600,000 ms.
     */
    internal fun registerKeepAliveEvents() { //reinit (and restart/recreate) alarm events for containing SDK alive
        AlarmManagerUtils.reinitAlarmEvents(context, ContextUtils.createPendingIntent(context, KeepSdkAliveReceiver::class.java), TimeUnit.MINUTES.toMillis(60))
    }

    internal fun unregisterKeepAliveEvents() { //unregister alarm manager for containing SDK alive
        AlarmManagerUtils.cancelEvents(context, ContextUtils.createPendingIntent(context, KeepSdkAliveReceiver::class.java))
    }

    fun closeOpenedTracks() {
        TrackDao(database).closeOpenedTracks()
    }

    /**
     * Runs on the "Tracks handler" looper. For each unsent track it zips the samples and uploads
     * them. A non-null response closes the track and deletes its samples. HTTP 500 marks the track
     * failed. Any other API error leaves it unsent for the next pass.
     */
    private fun sendTracks() {

        val token = sdkSettings.deviceId
        // The checks are repeated here because settings can change between queueing and this pass.
        if (token.isNullOrEmpty()) {
            LoggingUtils.write(tag, "MSG_SEND_TRACK ignored, token=${token}")
            return
        }

        if(!sdkSettings.isSdkEnable){
            LoggingUtils.write(tag, "MSG_SEND_TRACK ignored, sdkEnable=${sdkSettings.isSdkEnable}")
            return
        }

        LoggingUtils.write(tag, "sendTracks()")
        try {
            val trackDao = TrackDao(database)
            val pointsDao = TrackSamplesDao(database)
            val list = trackDao.selectUnsentTracks()
            for (track in list) {
                // The per-track catch lets one failed upload not stop the rest. Any non-API
                // Throwable escapes to the outer catch and ends the whole pass.
                try {
                    val points = pointsDao.selectSamplesByTrackId(track.trackId.toLong())
                    val body = TrackUtils.createTrackZipRequestBody(points)
                    val response = restApi.sendTrack(token, body)
                    // A null response leaves both the track and its samples in place, so the next
                    // pass retries them.
                    response?.let {
                        trackDao.closeTrackById(track.id)
                        pointsDao.deleteSamples(track.trackId.toLong())
                    }
                } catch (e: TrackingApiException) {
                    e.printStackTrace()
                    if (e.httpCode == 500) {
                        trackDao.failTrackById(track.id)
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            LoggingUtils.write(tag, "sendTracks() error: message=${e.message}, cause=${e.cause}")
        }
    }

    private fun startSdkService() {
        ContextUtils.startService(context, SdkService::class.java)
    }

    private fun stopSdkService() {
        ContextUtils.stopService(context, SdkService::class.java)
    }

    private fun startTracker(forceUpdate: Boolean? = null) {
        SdkService.updateTrackerService(context, true, forceUpdate)
    }

    private fun stopTracker(forceUpdate: Boolean? = null) {
        SdkService.updateTrackerService(context, false, forceUpdate)
    }

    /**
     * region PRODUCERS for queue
     */
    fun putQueueEnableSdk(value: Boolean) {
        // Producers may be called from any thread. Messages are then handled one at a time, in
        // send order, on this handler's looper.
        sendMessage(Message.obtain(this, MSG_ENABLE_SDK, value))
    }

    fun putQueueHeartbeat(reason: String, value: HeartbeatRequest) {
        sendMessage(Message.obtain(this, MSG_NEW_HEARTBEAT, value))
    }

    fun putQueueRealTimeLocation(location: RealTimeLocationRequest) {
        sendMessage(Message.obtain(this, MSG_REAL_TIME_LOCATION, location))
    }

    fun putQueueSendTrack(id: Int) {
        sendMessage(Message.obtain(this, MSG_SEND_TRACK, id))
    }

    fun putQueueSendTracks() {
        sendMessage(Message.obtain(this, MSG_SEND_TRACK))
    }

    fun putQueueSendLogs() {
        sendMessage(Message.obtain(this, MSG_SEND_LOGS))
    }

    /**
     * @param start = true for start tracking, false for stop
     */
    fun putUpdateTracker(start: Boolean, forceAction: Boolean? = null) {
        // obj carries start. forceAction travels in the bundle only when non-null, so an absent
        // key means null.
        val message = Message.obtain(this, MSG_START_TRACKER, start)
        if (forceAction != null) {
            val data = Bundle()
            data.putBoolean("forceAction", forceAction)
            message.data = data
        }
        sendMessage(message)
    }

    fun putQueueNewTrackPoint(sample: TrackSample) {
        sendMessage(Message.obtain(this, MSG_NEW_TRACK_POINT, sample))
    }


    /**
     * These are the message codes handled above. Any other code is logged as unknown.
     */
    private companion object {
        const val MSG_NEW_HEARTBEAT = 1
        const val MSG_ENABLE_SDK = 2
        const val MSG_REAL_TIME_LOCATION = 3
        const val MSG_START_TRACKER = 4
        const val MSG_NEW_TRACK_POINT = 5
        const val MSG_SEND_TRACK = 6
        const val MSG_CLOSE_OPENED_TRACKS = 7
        const val MSG_SEND_LOGS = 8
    }
}
