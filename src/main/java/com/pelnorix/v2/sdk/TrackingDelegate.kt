package com.pelnorix.v2.sdk

import android.content.Context
import android.content.SharedPreferences

import com.pelnorix.v2.sdk.model.database.Database
import com.pelnorix.v2.sdk.model.prefs.SdkSettings
import com.pelnorix.v2.sdk.model.prefs.SettingsController
import com.pelnorix.v2.sdk.model.prefs.SettingsControllerListener
import com.pelnorix.v2.sdk.model.prefs.change_receivers.TrackStartedReceiver
import com.pelnorix.v2.sdk.server.model.Locale
import com.pelnorix.v2.sdk.server.model.StatisticPeriod
import com.pelnorix.v2.sdk.server.model.adapters.LocaleAdapter
import com.pelnorix.v2.sdk.server.model.adapters.ResponseAdapter
import com.pelnorix.v2.sdk.server.model.adapters.StatisticPeriodAdapter
import com.pelnorix.v2.sdk.server.model.request.UpdateTrackOriginRequest
import com.pelnorix.v2.sdk.server.model.sdk.DashboardInfo
import com.pelnorix.v2.sdk.server.model.sdk.DrivingDetails
import com.pelnorix.v2.sdk.server.model.sdk.DrivingTimeDetails
import com.pelnorix.v2.sdk.server.model.sdk.MileageDetails
import com.pelnorix.v2.sdk.server.model.sdk.PhoneDetails
import com.pelnorix.v2.sdk.server.model.sdk.SpeedDetails
import com.pelnorix.v2.sdk.server.model.sdk.Track
import com.pelnorix.v2.sdk.server.model.sdk.TrackDetails
import com.pelnorix.v2.sdk.server.model.sdk.TrackOriginDictionary
import com.pelnorix.v2.sdk.server.rest.RestApi
import com.pelnorix.v2.sdk.services.HeartbeatsController
import com.pelnorix.v2.sdk.services.LogsController
import com.pelnorix.v2.sdk.utils.ContextUtils
import com.pelnorix.v2.sdk.utils.HandlerUtils
import com.pelnorix.v2.sdk.utils.LoggingUtils
import com.pelnorix.v2.sdk.utils.model.TrackUtils

import java.io.IOException
import java.util.ArrayList

/**
 * Internal tracking delegate implementation
 **/
class TrackingDelegate {
    private val tag: String = TrackingDelegate::class.java.simpleName
    private lateinit var sdkSettings: SdkSettings
    private lateinit var context: Context

    /**
     * This state lives only in memory and starts as false for each new instance, whatever the
     * tracker was doing before.
     */
    private var isTracking: Boolean = false
    private var isSdkEnabled: Boolean = false
    @Volatile private var deviceId: String? = null
    /**
     * This holds System.currentTimeMillis() at the last start, and is null whenever tracking is
     * off.
     */
    private var trackStartDate: Long? = null

    private var trackStartedReceiver: TrackStartedReceiver? = null

    internal lateinit var queue: SdkHandlerQueue
    lateinit var database: Database
    lateinit var restApi: RestApi
    lateinit var heartbeatsController: HeartbeatsController
    internal lateinit var logsController: LogsController
    lateinit var trackerSettingsController: SettingsController

    private val trackingStateListeners = ArrayList<TrackingStateListener>()

    fun initialize(context: Context, settings: Settings?) {
        this.context = context
        // sdkSettings must be created first, because saveSettings, initState and startQueue all
        // read it.
        sdkSettings = SdkSettings(context)
        database = Database(context)
        restApi = RestApi(context)

        saveSettings(settings)

        initState()
        // The queue must exist before the heartbeats and logs controllers, which both take it, and
        // before initSdk and the settings listener, which post to it.
        startQueue()
        registerSettingsController()
        registerHeartbeatsController()
        registerLogsController()
        registerTrackStateChangeListener(context)
        // This runs last so that the queue and every controller are built before any enable
        // message is posted.
        initSdk()
    }

    /**
     * Method for initialize an of track state handler
     */
    private fun registerTrackStateChangeListener(context: Context) {
        trackStartedReceiver = TrackStartedReceiver(context) { started ->
            if (isTracking != started) {
                isTracking = started
                trackStartDate = if (isTracking) System.currentTimeMillis() else null
            }

            // Listeners are called on every report, even when the state did not change, so a
            // listener can receive onStartTracking twice in a row.
            trackingStateListeners.forEach {
                if (started) it.onStartTracking() else it.onStopTracking()
            }
        }
    }

    /**
     * Method that unregister function which listened track state
     */
    private fun unregisterTrackStateChangeListener(context: Context) {
        trackStartedReceiver?.let {
            ContextUtils.unregisterLocalReceiver(context, it)
        }
    }

    /**
     * Internal function for update important settings
     */
    private fun saveSettings(settings: Settings?) {
        // All four values are written in one transaction. A null settings object stores the
        // defaults: sensors not full, stopTrackingTimeHigh, accuracyHigh, and auto start on.
        this.sdkSettings.executeTransaction {
            this.sdkSettings.setSensorsIsFull(settings?.isSensorFull ?: false)
            this.sdkSettings.setStopTrackingTimeout(settings?.stopTrackingTimeout
                    ?: Settings.stopTrackingTimeHigh)
            this.sdkSettings.setAccuracy(settings?.accuracy ?: Settings.accuracyHigh)
            this.sdkSettings.setAutoStartOn(settings?.isAutoStartOn ?: true)
        }
    }

    /*** Initiates internal sdk logic if need */
    private fun initSdk() {
        LoggingUtils.write(tag, "initSdk")

        // Enabling happens only when the stored flag is already set. A disabled SDK posts nothing
        // at startup.
        if (this.sdkSettings.isSdkEnable) {
            queue.putQueueEnableSdk(true)
        }
    }

    /**
     * Registers a settings controller that watches the sdk enabled key
     */
    private fun registerSettingsController() {
        LoggingUtils.write(tag, "registerSettingsController")
        trackerSettingsController = SettingsController(
                this.context,
                settingsListener,
                this.sdkSettings.preferences,
                SdkSettings.KEY_SDK_ENABLED)
    }

    /** Register internal handler of heartbeats */
    private fun registerHeartbeatsController() {
        LoggingUtils.write(tag, "registerHeartbeatsController")

        val heartbeatsLooper = HandlerUtils.createLooper("Heartbeats looper")
        heartbeatsController = HeartbeatsController(this.context, heartbeatsLooper, this.queue, this.sdkSettings)
    }

    /** Register internal handler of logs */
    private fun registerLogsController() {
        LoggingUtils.write(tag, "registerLogsController")

        val looper = HandlerUtils.createLooper("Logs looper")
        logsController = LogsController(this.context, looper, this.queue, this.sdkSettings)
    }

    private fun initState() {
        LoggingUtils.write(tag, "initState")

        this.deviceId = sdkSettings.deviceId
        this.isSdkEnabled = sdkSettings.isSdkEnable
    }

    private fun startQueue() {
        LoggingUtils.write(tag, "startQueue")

        val looper = HandlerUtils.createLooper("Sdk looper")
        queue = SdkHandlerQueue(this.context, looper, sdkSettings, database, restApi)
    }

    /**
     * Internal method for add deviceId
     * @param value indicates a Device id
     */
    fun setDeviceID(value: String) {
        // The in-memory id changes at once, so REST calls use it immediately while the stored copy
        // is written through the queue.
        deviceId = value
        sdkSettings.executeTransaction (queue){
            sdkSettings.setDeviceId(value)
        }
    }

    /**
     * Internal method for removed: sdkSettings.clearDeviceId()
     */
    fun clearDeviceID() {
        // Only the stored device id is cleared. The in-memory deviceId that the REST calls read is
        // left as it is.
        sdkSettings.executeTransaction (queue){
            sdkSettings.clearDeviceId()
        }
    }

    /** Internal method for get sdk enable from sdk settings */
    fun isSdkEnable(): Boolean {
        return sdkSettings.isSdkEnable
    }

    /** Internal method for setEnableSdk */
    fun setEnableSdk(value: Boolean) {
        // Writing KEY_SDK_ENABLED is what lets settingsListener forward the new value to the
        // queue.
        sdkSettings.executeTransaction (queue){
            sdkSettings.setSdkEnable(value)
        }

        // On enable, the id is reloaded from settings once the queued writes are done. On disable,
        // the cached tracking state is reset without calling queue.putUpdateTracker or notifying
        // listeners.
        if (value) {
            queue.post { this.deviceId = sdkSettings.deviceId }
        } else {
            this.deviceId = null
            this.isTracking = false
            this.trackStartDate = null
        }
    }

    /**
     * Internal method for setAdvertiseId
     * @param value indicates an advertise id
     */
    fun setAdvertisingId(value: String) {
        sdkSettings.executeTransaction (queue){
            sdkSettings.setAdvertisingId(value)
        }
    }
    /**
     * Internal method for removed advertise id from sdk settings
     * */
    fun clearAdvertisingId() {
        sdkSettings.executeTransaction (queue){
            sdkSettings.clearAdvertisingId()
        }
    }

    /**
     * Internal method for isTracking state
     */
    fun isTracking(): Boolean {
        return isTracking
    }

    /**
     * Internal method for start tracking state
     * */
    fun startTracking() {
        isTracking = true
        // The start time is taken here as well as in the receiver, so getTrackStartDate reflects
        // whichever start came last.
        trackStartDate = System.currentTimeMillis()
        queue.putUpdateTracker(true, true)
    }

    /**
     * Internal method for stop tracking state
     * */
    fun stopTracking() {
        isTracking = false
        trackStartDate = null
        queue.putUpdateTracker(false, false)
    }

    /**
     * Internal function for register any listener of track state
     * @property listener TrackingState as a parameter
     * @property isRegistered indicates a listener if index of is equal -1
     */
    fun registerCallback(listener: TrackingStateListener): Boolean {
        // Duplicates are detected with equals. A second registration of an equal listener returns
        // false and is not added again.
        val isRegistered = trackingStateListeners.indexOf(listener) != -1
        return if (!isRegistered) trackingStateListeners.add(listener) else false
    }

    /**
     * Internal function for unregister any listener of track state
     * @property listener TrackingState as a parameter
     * @return Boolean
     */
    fun unregisterCallback(listener: TrackingStateListener): Boolean {
        // This returns false when the listener was not registered.
        return trackingStateListeners.remove(listener)
    }

    /**
     * Internal function for removed all listeners of track state
     */
    fun unregisterCallbacks() {
        trackingStateListeners.clear()
    }

    /**
     * Internal method for get trips from rest api
     * @property locale indicates a Locale
     * @property startDate start date of the period
     * @property endDate end date of the period
     * @property page for set next page
     * @property count for set count of request
     */
    fun getTrips(locale: Locale, startDate: String, endDate: String, page: Int, count: Int) {
        // With no device id this call does nothing.
        deviceId?.let {
            restApi.getTracks(it, LocaleAdapter.toServerName(locale), startDate, endDate, page, count)
        }
    }

    /**
     * Internal method for get tracks offset from rest api
     * @property locale indicates a Locale
     * @property offset indicates an offset
     * @property count indicates a count of request
     */
    @Throws(IOException::class)
    fun getTracksOffset(locale: Locale, startDate: String? = null, endDate: String? = null, offset: Int, count: Int): Array<Track> {
        // With no device id, or a null response, an empty array is returned instead of throwing.
        // Unlike checkToken, an empty id is still sent.
        this.deviceId?.let {
            val response = restApi.getTracksOffset(it, LocaleAdapter.toServerName(locale), startDate, endDate, offset, count)
            return if (response != null) ResponseAdapter.toTracks(response) else arrayOf()
        }

        return arrayOf()
    }

    /**
     * Internal method for get track details from rest api
     * @param tripId identifier of track on the server
     * @param locale indicates a Locale
     * @return TrackDetails
     */
    @Throws(IOException::class)
    fun getTrackDetails(tripId: String, locale: Locale): TrackDetails {
        val deviceId = checkToken(this.deviceId)
        val response = restApi.getTrackDetails(deviceId, tripId, LocaleAdapter.toServerName(locale))
        return ResponseAdapter.toTrackDetails(response)
    }

    /** Internal method for get tracks from database */
    fun getUnsentTracks(): Array<com.pelnorix.v2.sdk.server.model.Track> {
        return TrackUtils.getUnsentTracks(this.database)
    }

    /**
     * Internal method for get track origin dictionary from rest api
     *
     * @param locale indicates a Locale
     */
    @Throws(IOException::class)
    fun getTrackOriginDict(locale: Locale): Array<TrackOriginDictionary> {
        val deviceId = checkToken(this.deviceId)
        val response = restApi.getTrackOriginDictionary(deviceId, LocaleAdapter.toServerName(locale))
        return ResponseAdapter.toTrackOriginDictionary(response)
    }

    /**
     * Internal method for set origin on server
     * @param trackToken is trackId on server
     * @param newCode is code on new origin
     */
    @Throws(IOException::class)
    fun changeTrackOrigin(trackToken: String, newCode: String) {
        val deviceId = checkToken(this.deviceId)
        val request = UpdateTrackOriginRequest(trackToken, newCode)
        restApi.setTripOrigin(deviceId, request)
    }

    /**
     * Internal method for get dashboard info from rest api
     */
    @Throws(IOException::class)
    fun getDashboardInfo(): DashboardInfo {
        val deviceId = checkToken(this.deviceId)
        val response = restApi.getDashboardInfo(deviceId)
        return ResponseAdapter.toDashboardInfo(response)
    }

    /**
     * Internal method for get driving details info from rest api
     * @param period a statistic period
     */
    @Throws(IOException::class)
    fun getDrivingDetailsStatistics(period: StatisticPeriod): DrivingDetails {
        val deviceId = checkToken(this.deviceId)
        val drivingDetailsResponse = restApi.getDrivingDetails(deviceId, StatisticPeriodAdapter.toServerName(period))
        return ResponseAdapter.toDrivingDetails(drivingDetailsResponse)
    }

    /**
     * Internal method for get driving time details info from rest api
     * @param period a statistic period
     */
    @Throws(IOException::class)
    fun getDrivingTimeDetailsStatistics(period: StatisticPeriod): DrivingTimeDetails {
        val deviceId = checkToken(this.deviceId)
        val drivingTimeDetailsResponse = restApi.getDrivingTimeDetails(deviceId, StatisticPeriodAdapter.toServerName(period))
        return ResponseAdapter.toDrivingTimeDetails(drivingTimeDetailsResponse)
    }

    /**
     * Internal method for get speed details info from rest api
     * @param period a statistic period
     */
    @Throws(IOException::class)
    fun getSpeedDetailsStatistics(period: StatisticPeriod): SpeedDetails {
        val deviceId = checkToken(this.deviceId)
        val speedDetailsResponse = restApi.getSpeedDetails(deviceId, StatisticPeriodAdapter.toServerName(period))
        return ResponseAdapter.toSpeedDetails(speedDetailsResponse)
    }

    /**
     * Internal method for get mileage details info from rest api
     * @param period a statistic period
     */
    @Throws(IOException::class)
    fun getMileageDetailsStatistics(period: StatisticPeriod): MileageDetails {
        val deviceId = checkToken(this.deviceId)
        val milesDetailsResponse = restApi.getMileageDetails(deviceId, StatisticPeriodAdapter.toServerName(period))
        return ResponseAdapter.toMileageDetails(milesDetailsResponse)
    }

    /**
     * Internal method for get phone usage details info from rest api
     * @param period a statistic period
     */
    @Throws(IOException::class)
    fun getPhoneUsageDetailsStatistics(period: StatisticPeriod): PhoneDetails {
        val deviceId = checkToken(this.deviceId)
        val phoneUsageDetailsResponse = restApi.getPhoneUsageDetails(deviceId, StatisticPeriodAdapter.toServerName(period))
        return ResponseAdapter.toPhoneDetails(phoneUsageDetailsResponse)
    }

    /** Internal method that check DeviceId */
    private fun checkToken(token: String?): String {
        // An empty string is rejected the same way as null. This throws IllegalArgumentException
        // rather than IOException, so callers that catch only IOException will not catch it.
        if (token == null || token.isEmpty()) {
            throw IllegalArgumentException("device id is empty")
        }

        return token
    }

    /** Internal method for get track start date */
    fun getTrackStartDate(): Long? {
        return trackStartDate
    }

    /**
     * This listener is created as a property initializer, so it exists before initialize passes it
     * to SettingsController.
     */
    private val settingsListener = object : SettingsControllerListener {
        override fun onChange(context: Context, sharedPreferences: SharedPreferences, key: String) {
            when (key) {
                SdkSettings.KEY_SDK_ENABLED -> {
                    // The value is read back from sdkSettings, not from the sharedPreferences
                    // argument. Keys other than KEY_SDK_ENABLED are ignored.
                    val enable = sdkSettings.isSdkEnable
                    queue.putQueueEnableSdk(enable)
                }
            }
        }
    }
}
