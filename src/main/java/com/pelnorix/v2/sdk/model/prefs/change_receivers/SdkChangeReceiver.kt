/*
 * Routes changes to eight SDK preference keys to optional per-key callbacks. It passes
 * SettingsController the settings' context, a listener, the settings' preferences and the list of
 * watched keys. When the listener's onChange fires, the callback matching the key gets the current
 * value read back through SdkSettings rather than from the SharedPreferences argument. Callbacks
 * left null are skipped.
 */
package com.pelnorix.v2.sdk.model.prefs.change_receivers

import android.content.Context
import android.content.SharedPreferences

import com.pelnorix.v2.sdk.model.prefs.SdkSettings
import com.pelnorix.v2.sdk.model.prefs.SettingsController
import com.pelnorix.v2.sdk.model.prefs.SettingsControllerListener

/**
 * Every block returns Any, and that result is ignored; only the side effect of the call matters.
 */
internal class SdkChangeReceiver(
        settings: SdkSettings,
        sdkEnableBlock: ((Boolean) -> Any)? = null,
        deviceIdBlock: ((String?) -> Any)? = null,
        rttDistanceBlock: ((Long) -> Any)? = null,
        rttFrequencySeconds: ((Long) -> Any)? = null,
        rttAccuracyMeters: ((Long) -> Any)? = null,
        rttEnabled: ((Boolean) -> Any)? = null,
        trackingEnabled: ((Boolean) -> Any)? = null,
        loggingEnabled: ((Boolean) -> Any)? = null
) : SettingsController(settings.context, object: SettingsControllerListener {
    override fun onChange(context: Context, sharedPreferences: SharedPreferences, key: String) {
        // A key with no branch here does nothing. A new key needs a branch here and an entry in
        // the key arguments passed to SettingsController below.
        when (key) {
            SdkSettings.KEY_SDK_ENABLED -> sdkEnableBlock?.invoke(settings.isSdkEnable)
            SdkSettings.KEY_TRACKING_ENABLED -> trackingEnabled?.invoke(settings.isTrackingEnable)
            SdkSettings.KEY_DEVICE_ID -> deviceIdBlock?.invoke(settings.deviceId)
            // The distance key is answered with rttMinDistanceMeters, and the frequency key below
            // with rttFrequencySecs.
            SdkSettings.KEY_RTT_DISTANCE_METERS -> rttDistanceBlock?.invoke(settings.rttMinDistanceMeters)
            SdkSettings.KEY_RTT_FREQUENCY_SECONDS -> rttFrequencySeconds?.invoke(settings.rttFrequencySecs)
            SdkSettings.KEY_RTT_ACCURACY_METERS -> rttAccuracyMeters?.invoke(settings.rttAccuracyMeters)
            SdkSettings.KEY_RTT_ENABLE -> rttEnabled?.invoke(settings.isRttEnabled)
            SdkSettings.KEY_LOGGING_ENABLED -> loggingEnabled?.invoke(settings.isLoggingEnable)
        }
    }
},
        settings.preferences,
        SdkSettings.KEY_SDK_ENABLED,
        SdkSettings.KEY_DEVICE_ID,
        SdkSettings.KEY_RTT_DISTANCE_METERS,
        SdkSettings.KEY_RTT_FREQUENCY_SECONDS,
        SdkSettings.KEY_RTT_ACCURACY_METERS,
        SdkSettings.KEY_RTT_ENABLE,
        SdkSettings.KEY_TRACKING_ENABLED,
        SdkSettings.KEY_LOGGING_ENABLED){
}
