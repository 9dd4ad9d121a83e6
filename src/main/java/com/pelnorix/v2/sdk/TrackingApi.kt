package com.pelnorix.v2.sdk

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.support.annotation.NonNull
import android.support.annotation.RequiresPermission

import com.pelnorix.v2.sdk.model.prefs.SdkSettings
import com.pelnorix.v2.sdk.server.model.Locale
import com.pelnorix.v2.sdk.server.model.StatisticPeriod
import com.pelnorix.v2.sdk.server.model.sdk.DashboardInfo
import com.pelnorix.v2.sdk.server.model.sdk.DrivingDetails
import com.pelnorix.v2.sdk.server.model.sdk.DrivingTimeDetails
import com.pelnorix.v2.sdk.server.model.sdk.MileageDetails
import com.pelnorix.v2.sdk.server.model.sdk.PhoneDetails
import com.pelnorix.v2.sdk.server.model.sdk.SpeedDetails
import com.pelnorix.v2.sdk.server.model.sdk.Track
import com.pelnorix.v2.sdk.server.model.sdk.TrackDetails
import com.pelnorix.v2.sdk.server.model.sdk.TrackOriginDictionary
import com.pelnorix.v2.sdk.utils.ContextUtils
import com.pelnorix.v2.sdk.utils.LoggingUtils

import java.io.IOException

/**
 * Process-wide singleton obtained through getInstance. Most calls require initialize to have run
 * first.
 */
class TrackingApi private constructor() {

    /**
     * Both are lateinit. Members that read them without checkInitialized throw
     * UninitializedPropertyAccessException if called before initialize.
     */
    private lateinit var context: Context
    private lateinit var delegate: TrackingDelegate
    private var isInitialized: Boolean = false

    companion object {
        private val tag = TrackingApi::class.java.simpleName

        /**
         * The static instance keeps the Context given to initialize for as long as the instance
         * lives, so passing an Activity would keep it in memory.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: TrackingApi? = null

        @JvmStatic
        fun getInstance(): TrackingApi {
            // Double-checked locking: once the instance exists, the unlocked read skips the lock,
            // and @Volatile lets other threads see the fully constructed instance.
            if (instance == null) {
                synchronized(TrackingApi::class.java) {
                    if (instance == null) {
                        instance = TrackingApi()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Initializes sdk with context.
     *
     * @param context  not null application context
     * @param settings optional [Settings], may be null
     *
     * @throws IllegalArgumentException if context is null or settings contain error value
     */
    @Synchronized
    fun initialize(context: Context, settings: Settings?) {
        checkNotNullContext(context)
        // A second call does nothing: the new context and settings are ignored, even if they
        // differ. Only resetInitialization allows initializing again.
        if (isInitialized) {
            LoggingUtils.write(tag, "call initialize(), already initialized")
            return
        }

        // Null settings skip validation and reach the delegate as null.
        if (settings != null) {
            checkSettings(settings)
        }
        LoggingUtils.write(tag, "call initialize(), $settings")
        // Settings are validated before any state is assigned, and the flag is set last. If
        // checkSettings or delegate.initialize throws, isInitialized stays false and initialize
        // can be called again.
        this.context = context
        this.delegate = TrackingDelegate()
        this.delegate.initialize(context, settings)
        isInitialized = true
    }

    /**
     * Initializes sdk with context.
     *
     * @param context not null application context
     *
     * @throws IllegalArgumentException if context is null
     *
     * @see initialize(Context, Settings)
     *
     */
    @Synchronized
    fun initialize(@NonNull context: Context) {
        // JVM monitors are reentrant, so calling the synchronized overload while holding the lock
        // does not deadlock.
        initialize(context, null)
    }

    /**
     * @return true - if SDK was successfully initialized
     *         false - while the SDK is not ready to work
     */
    @Synchronized
    fun isInitialized(): Boolean {
        LoggingUtils.write(tag, "called isInitialized() returns $isInitialized")
        return isInitialized
    }

    /**
     * Sets ID for device to which the tracking will be attached.
     *
     * @param deviceId unique id of current device. Generate by uuid for example
     *
     * @throws IllegalArgumentException if deviceID is empty or null or longer 60 letters
     * @throws IllegalStateException    if SDK is not initialized. Need to call [initialize(Context)]
     */
    @Synchronized
    fun setDeviceID(@NonNull deviceId: String) {
        LoggingUtils.write(tag, "call setDeviceID($deviceId)")
        checkInitialized()
        // isBlank also rejects whitespace-only ids such as "   ". The length limit counts UTF-16
        // chars: 60 is accepted, 61 throws.
        if (deviceId.isBlank()) {
            throw IllegalArgumentException("deviceId must not be null or empty")
        }
        if (deviceId.length > 60) {
            throw IllegalArgumentException("deviceId is too long")
        }
        delegate.setDeviceID(deviceId)
    }

    /**
     * @return device ID or null if it not setup
     *
     * @see [setDeviceID]
     */
    fun getDeviceId(): String? {
        // Reads the stored id directly rather than through the delegate and has no
        // checkInitialized, so initialize must run first.
        return SdkSettings(context).deviceId
    }

    /**
     * Remove ID of device.
     *
     * @see [setDeviceID]
     */
    @Synchronized
    fun clearDeviceID() {
        LoggingUtils.write(tag, "called clearDeviceID()")
        checkInitialized()
        delegate.clearDeviceID()
    }

    /**
     * set GPS ad ID (advertisingId = id-0123456789)
     *
     * @param advertisingId unique id of current device. Generate by uuid for example
     *
     * @throws IllegalArgumentException if advertisingId is empty or null or longer 60 letters
     * @throws IllegalStateException    if SDK is not initialized. Need to call [initialize(Context)]
     */
    @Throws(Throwable::class)
    fun setAdvertisingId(@NonNull advertisingId: String) {
        LoggingUtils.write(tag, "called setAdvertisingId($advertisingId)")
        checkInitialized()
        if (advertisingId.isBlank()) {
            throw IllegalArgumentException("deviceId must must not be null or empty")
        }
        if (advertisingId.length > 60) {
            throw IllegalArgumentException("deviceId is too long")
        }
        delegate.setAdvertisingId(advertisingId)
    }

    fun clearAdvertisingId() {
        LoggingUtils.write(tag, "called clearAdvertisingId()")
        checkInitialized()
        delegate.clearAdvertisingId()

    }

    /**
     * Enables or disables sdk.
     * Tracking will not start if SDK disabled.
     * Work accordingly to @code[enable] parameter
     *
     * @param enable true - enable sdk, false - disable sdk
     *
     * @throws IllegalStateException if SDK is not initialized or required permissions are not granted.
     *
     * @see [isSdkEnabled]
     */
    @RequiresPermission(anyOf = [
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ])
    @Synchronized
    fun setEnableSdk(enable: Boolean) {
        LoggingUtils.write(tag, "called setEnableSdk($enable)")
        checkInitialized()
        checkGrantedPermissions()
        // Permissions are checked even when the state would not change, so disabling also throws
        // while any of the four is missing. An unchanged state returns without reaching the
        // delegate.
        if (isSdkEnabled() == enable) {
            return
        }
        delegate.setEnableSdk(enable)
    }

    /**
     * Returns true if SDK is enabled, otherwise returns false
     */
    fun isSdkEnabled(): Boolean {
        val sdkEnable: Boolean = delegate.isSdkEnable()
        LoggingUtils.write(tag, "called isSdkEnabled() return $sdkEnable")
        return sdkEnable
    }

    private fun checkGrantedPermissions() {
        // Each entry pairs a permission name with a flag. Entries whose flag is false are kept as
        // the missing ones.
        val rejectedPermissions = ContextUtils.checkPermissions(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).filter { !it.second }
        if (rejectedPermissions.isEmpty()) {
            return
        }
        val desc = StringBuilder("Runtime permissions must be granted: ")
        rejectedPermissions.forEach {
            desc.append(it.first)
            // Joins names with ", " and ends with ".". Two missing give "Runtime permissions must
            // be granted: android.permission.READ_EXTERNAL_STORAGE,
            // android.permission.WRITE_EXTERNAL_STORAGE."
            if (rejectedPermissions.lastIndexOf(it) < rejectedPermissions.size - 1) {
                desc.append(", ")
            } else {
                desc.append(".")
            }
        }
        throw IllegalStateException(desc.toString())
    }

    /**
     * @return true while tracking was started
     *         false if tracking or SDK was not started
     *
     * @see [startTracking]
     * @see [stopTracking]
     */
    @Synchronized
    fun isTracking(): Boolean {
        val isTracking = delegate.isTracking()
        LoggingUtils.write(tag, "called $isTracking")
        return isTracking
    }

    /**
     * Starts new track.
     * You could get the track start date if you call [getTrackStartDate]
     *
     * @return true while new track was started. false if SDK is not enabled or tracking was already started
     *
     * @see [isTracking]
     * @see [stopTracking]
     * @see [getTrackStartDate]
     */
    @Synchronized
    fun startTracking(): Boolean {
        LoggingUtils.write(tag, "called startTracking()")
        checkInitialized()
        // Returns false instead of throwing when the SDK is disabled or a track is already
        // running. The nested isTracking call re-enters the same lock.
        if (!isSdkEnabled() || isTracking()) {
            return false
        }
        delegate.startTracking()
        return true
    }

    /**
     * Stops active track.
     *
     * @return true while track was stopped. false if was not active track or SDK is not enabled
     *
     * @see [isTracking]
     * @see [startTracking]
     */
    @Synchronized
    fun stopTracking(): Boolean {
        LoggingUtils.write(tag, "called stopTracking()")
        checkInitialized()
        if (!isSdkEnabled() || !isTracking()) {
            return false
        }
        delegate.stopTracking()
        return true
    }

    /**
     * @return start date of the current track or null if track not started
     *
     * @see [isTracking]
     * @see [startTracking]
     */
    @Synchronized
    fun getTrackStartDate(): Long? {
        // There is no checkInitialized here, so before initialize isTracking reaches the unset
        // delegate.
        if (!isTracking()) {
            return null
        }
        return delegate.getTrackStartDate()
    }

    /**
     * Allows pagination data which loading from server
     */
    @Throws(IOException::class)
    fun getTracks(locale: Locale, startDate: String? = null, endDate: String? = null,
                  offset: Int, count: Int): Array<Track> {
        checkInitialized()
        return delegate.getTracksOffset(locale, startDate, endDate, offset, count)
    }

    /**
     * Get Track details by Id.
     */
    @Throws(IOException::class)
    fun getTrackDetails(trackId: String, locale: Locale): TrackDetails {
        checkInitialized()
        return delegate.getTrackDetails(trackId, locale)
    }

    /**
     * @return Array of unsent to server tracks.
     */
    @Throws(Throwable::class)
    fun getUnsentTracks(): Array<com.pelnorix.v2.sdk.server.model.Track> {
        checkInitialized()
        return delegate.getUnsentTracks()
    }

    /**
     * @return dictionary of track origins for the given locale
     */
    @Throws(IOException::class)
    fun getTrackOriginDict(dictionaryLocale: Locale): Array<TrackOriginDictionary> {
        checkInitialized()
        return delegate.getTrackOriginDict(dictionaryLocale)
    }

    /**
     * Changes the origin of the track with the given token to [newCode]
     *
     * @see [getTrackOriginDict]
     */
    @Throws(IOException::class)
    fun changeTrackOrigin(trackToken: String, newCode: String) {
        checkInitialized()
        delegate.changeTrackOrigin(trackToken, newCode)
    }

    /**
     * Load and return driving information for user.
     */
    @Throws(IOException::class)
    fun getDashboardInfo(): DashboardInfo {
        checkInitialized()
        return delegate.getDashboardInfo()
    }

    /**
     * The server calls are not synchronized, so they do not take the instance lock used by the
     * tracking methods.
     */
    @Throws(IOException::class)
    fun getDrivingDetailsStatistics(period: StatisticPeriod): DrivingDetails {
        checkInitialized()
        return delegate.getDrivingDetailsStatistics(period)
    }

    @Throws(IOException::class)
    fun getDrivingTimeDetailsStatistics(period: StatisticPeriod): DrivingTimeDetails {
        checkInitialized()
        return delegate.getDrivingTimeDetailsStatistics(period)
    }

    @Throws(IOException::class)
    fun getSpeedDetailStatistics(period: StatisticPeriod): SpeedDetails {
        checkInitialized()
        return delegate.getSpeedDetailsStatistics(period)
    }

    @Throws(IOException::class)
    fun getMileageDetailsStatistics(period: StatisticPeriod): MileageDetails {
        checkInitialized()
        return delegate.getMileageDetailsStatistics(period)
    }

    @Throws(IOException::class)
    fun getPhoneDetailStatistics(period: StatisticPeriod): PhoneDetails {
        checkInitialized()
        return delegate.getPhoneUsageDetailsStatistics(period)
    }

    /**
     * Registers listener for track state changing events
     */
    @Synchronized
    fun registerCallback(listener: TrackingStateListener): Boolean {
        // Uses the delegate without checkInitialized, so initialize must run first.
        return delegate.registerCallback(listener)
    }

    /**
     * Unregisters [TrackingStateListener] listener
     */
    @Synchronized
    fun unregisterCallback(listener: TrackingStateListener): Boolean {
        return delegate.unregisterCallback(listener)
    }

    private fun checkInitialized() {
        if (!isInitialized) {
            throw IllegalStateException("SDK not initialized. You need to call initialize(Context) method before")
        }
    }

    private fun checkNotNullContext(context: Context?) {
        if (context == null) {
            throw IllegalArgumentException("Context must not be null")
        }
    }

    private fun checkSettings(settings: Settings) {
        if (settings.accuracy < 0) {
            throw IllegalArgumentException("Settings.accuracy(${settings.accuracy}) must be >= 0")
        }
        if (settings.stopTrackingTimeout < 0) {
            throw IllegalArgumentException("Settings.stopTrackingTimeout(${settings.stopTrackingTimeout}) must be >= 0")
        }
    }

    internal fun resetInitialization() {
        // The delegate exists only after a successful initialize, so callbacks are unregistered
        // only then. Clearing instance makes the next getInstance create a new object, while
        // references to this one stay uninitialized.
        if (isInitialized) {
            delegate.unregisterCallbacks()
        }
        isInitialized = false
        instance = null
    }

    internal fun getQueue(): SdkHandlerQueue {
        checkInitialized()
        return delegate.queue
    }

}
