/*
 * Keeps the tracking SDK's settings as key-value preferences through the BaseSettings superclass,
 * which supplies preferences, set, executeTransaction and the null-value constants. Writes go
 * through instance setters that call set with a fixed key, and companion helpers build a fresh
 * SdkSettings from a Context and run one setter inside executeTransaction. Reads go through the
 * reified readValue, which picks the typed getter from the requested type, so each getter's
 * default decides what a missing key yields.
 */
package com.pelnorix.v2.sdk.model.prefs

import android.content.Context
import java.util.concurrent.TimeUnit

class SdkSettings(val context: Context) : BaseSettings(context, SDK_PREFS_NAME) {

    companion object {
        private val SDK_PREFS_NAME = "com.pelnorix.android.tracking.data.prefs.raxel.traking"

        /**
         * These strings are what gets persisted; reads and writes here use only these constants,
         * so changing one leaves values stored under the old string unreachable through the
         * accessors.
         */
        val KEY_DEVICE_ID = "SharePreferencesModule.deviceId"
        val KEY_SENSORS_FULL = "SharePreferencesModule.sensors.full"
        val KEY_STOP_TRACKING_TIMEOUT = "SharePreferencesModule.stop.tracking.timeout"
        val KEY_ACCURACY = "SharePreferencesModule.accuracy"
        val KEY_AUTOSTART_ON = "SharePreferencesModule.autostart.on"
        val KEY_TRACKING_ENABLED = "SharePreferencesModule.tracking.enable"
        val KEY_LOGGING_ENABLED = "SharePreferencesModule.logging.enable"
        val KEY_PARKING_LOCATION = "SharePreferencesModule.parking.location"
        val KEY_TRACK_COUNT = "SharePreferencesModule.sdk.track.count"
        val KEY_NEED_SEND_LOGS = "SharePreferencesModule.need.send.logs"
        val KEY_SDK_ENABLED = "SharePreferencesModule.sdk.enabled_new"
        val KEY_SDK_BLOCKED = "SharePreferencesModule.sdk.blocked"
        val KEY_IS_MOCK_LOCATION = "SharePreferencesModule.sdk.mock.location"
        val KEY_SDK_MANUAL_ENABLED = "SharePreferencesModule.sdk.manual.enabled"
        val KEY_AD_ID = "SharePreferencesModule.adId"
        val KEY_ACCUMULATED_DISTANCE = "SharePreferencesModule.accumulated_distance"
        val KEY_ACCUMULATED_TIMING = "SharePreferencesModule.timer_start"
        val KEY_INSURANCE_ON = "SharePreferencesModule.insurance_on"
        val KEY_RTT_FREQUENCY_SECONDS = "SharePreferencesModule.rtt_frequency_seconds"
        val KEY_RTT_DISTANCE_METERS = "SharePreferencesModule.rtt_distance_meters"
        val KEY_RTT_ACCURACY_METERS = "SharePreferencesModule.rtt_accuracy_meters"
        val KEY_RTT_ENABLE = "SharePreferencesModule.rtt_enable"

        /**
         * Thirty minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
         */
        val HEARTBEATS_FREQ_IN_MILLIS = TimeUnit.MINUTES.toMillis(30)

        val STILL_THRESHOLD_PERC = 80
        val PARKING_LOCATION_ACCURACY_METERS = 50.0f
        val TRACKING_LOCATION_ACCURACY_METERS = 500.0f
        val RTT_MIN_ACCURACY_METERS = 50.0f

        /**
         * Builds a new SdkSettings for each call and runs the block on it inside
         * executeTransaction, so companion setters need only a Context and no held instance.
         */
        private fun setValue(context: Context, block: (SdkSettings) -> Unit) {
            val settings = SdkSettings(context)
            settings.executeTransaction { block(settings) }
        }

        /**
         * Calls the instance clear inherited from BaseSettings within a transaction; the explicit
         * settings receiver makes the call resolve to that member, not to this companion function.
         */
        fun clear(context: Context) {
            val settings = SdkSettings(context)
            settings.executeTransaction {
                settings.clear()
            }
        }

        fun setDeviceId(context: Context, value: String) {
            setValue(context) { it.setDeviceId(value) }
        }

        /**
         * Maps to the instance setSdkEnable, which writes KEY_SDK_ENABLED.
         */
        fun setSdkEnabled(context: Context, value: Boolean) {
            setValue(context) { it.setSdkEnable(value) }
        }

        /**
         * Stores NULL_STRING under the device id key rather than removing it, so deviceId
         * afterwards reads back that stored value.
         */
        fun clearDeviceId(context: Context) {
            setValue(context) { it.clearDeviceId() }
        }

        fun setTrackingEnable(context: Context, value: Boolean) {
            setValue(context) { it.setTrackingEnable(value) }
        }

        fun setAutoStartTrackingEnable(context: Context, value: Boolean) {
            setValue(context) { it.setAutoStartOn(value) }
        }
    }

    // Reads a stored value of type T, falling back to the given default (or the type's null value).
    private inline fun <reified T : Any> readValue(key: String, defaultValue: T?): T =
        when (T::class) {
            // String is the only branch that passes its default through unchanged, possibly null,
            // since getString accepts a nullable default.
            String::class -> preferences.getString(key, defaultValue as? String) as T
            // A null default is replaced by the base class's null constant; for example
            // readValue(KEY_ACCURACY, INT_NULL_VALUE) yields INT_NULL_VALUE when the key is
            // missing.
            Int::class -> preferences.getInt(key, defaultValue as? Int ?: INT_NULL_VALUE) as T
            // False is used only when no default is given; isAutoStartOn passes true, so an empty
            // store reports autostart on.
            Boolean::class -> preferences.getBoolean(key, defaultValue as? Boolean ?: false) as T
            Float::class -> preferences.getFloat(key, defaultValue as? Float ?: FLOAT_NULL_VALUE) as T
            Long::class -> preferences.getLong(key, defaultValue as? Long ?: LONG_NULL_VALUE) as T
            else -> throw UnsupportedOperationException("Not yet implemented")
        }

    fun setDeviceId(value: String) {
        set(KEY_DEVICE_ID, value)
    }

    fun clearDeviceId() {
        set(KEY_DEVICE_ID, NULL_STRING)
    }

    fun setStopTrackingTimeout(value: Int) {
        set(KEY_STOP_TRACKING_TIMEOUT, value)
    }

    fun setAccuracy(value: Int) {
        set(KEY_ACCURACY, value)
    }

    fun setSensorsIsFull(value: Boolean) {
        set(KEY_SENSORS_FULL, value)
    }

    fun setAutoStartOn(value: Boolean) {
        set(KEY_AUTOSTART_ON, value)
    }

    fun setSdkEnable(value: Boolean) {
        set(KEY_SDK_ENABLED, value)
    }

    fun setTrackingEnable(value: Boolean) {
        set(KEY_TRACKING_ENABLED, value)
    }

    fun setLoggingEnable(value: Boolean) {
        set(KEY_LOGGING_ENABLED, value)
    }

    fun setInsuranceOn(value: Boolean) {
        set(KEY_INSURANCE_ON, value)
    }

    fun setAdvertisingId(value: String) {
        set(KEY_AD_ID, value)
    }

    /**
     * Same pattern as clearDeviceId: the key keeps NULL_STRING rather than being removed.
     */
    fun clearAdvertisingId() {
        set(KEY_AD_ID, NULL_STRING)
    }

    /**
     * The RTT getters read these keys through the Long branch with getLong, so the values must
     * stay written as Long.
     */
    fun setRttFrequencySecs(value: Long) {
        set(KEY_RTT_FREQUENCY_SECONDS, value)
    }

    fun setRttDistanceMeters(value: Long) {
        set(KEY_RTT_DISTANCE_METERS, value)
    }

    fun setRttAccuracyMeters(value: Long) {
        set(KEY_RTT_ACCURACY_METERS, value)
    }

    fun setRttEnable(value: Boolean) {
        set(KEY_RTT_ENABLE, value)
    }

    /**
     * Defaults to NULL_STRING, the value clearDeviceId stores, so a cleared id and a never-set id
     * read the same.
     */
    val deviceId: String? get() = readValue(KEY_DEVICE_ID, NULL_STRING)

    val stopTrackingTimeout: Int get() = readValue(KEY_STOP_TRACKING_TIMEOUT, INT_NULL_VALUE)

    val accuracy: Int get() = readValue(KEY_ACCURACY, INT_NULL_VALUE)

    val isAutoStartOn: Boolean get() = readValue(KEY_AUTOSTART_ON, true)

    val isSensorsFull: Boolean get() = readValue(KEY_SENSORS_FULL, false)

    val isSdkEnable: Boolean get() = readValue(KEY_SDK_ENABLED, false)

    val isTrackingEnable: Boolean get() = readValue(KEY_TRACKING_ENABLED, false)

    val isLoggingEnable: Boolean get() = readValue(KEY_LOGGING_ENABLED, false)

    fun isInsuranceOn(): Boolean = readValue(KEY_INSURANCE_ON, false)

    val advertisingId: String? get() = readValue(KEY_AD_ID, NULL_STRING)

    /**
     * Reads 0 when the key is absent, not INT_NULL_VALUE.
     */
    fun getTracksCount(): Int = readValue(KEY_TRACK_COUNT, 0)

    val isMockLocation: Boolean get() = readValue(KEY_IS_MOCK_LOCATION, false)

    /**
     * Absent RTT keys read as 50 for distance, 30 for frequency and 50 for accuracy; for example
     * before setRttFrequencySecs is called, rttFrequencySecs returns 30L through getLong(key,
     * 30L).
     */
    val rttMinDistanceMeters: Long get() = readValue(KEY_RTT_DISTANCE_METERS, 50L)

    val rttFrequencySecs: Long get() = readValue(KEY_RTT_FREQUENCY_SECONDS, 30L)

    val rttAccuracyMeters: Long get() = readValue(KEY_RTT_ACCURACY_METERS, 50L)

    val isRttEnabled: Boolean get() = readValue(KEY_RTT_ENABLE, true)
}
