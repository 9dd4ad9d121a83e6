/*
 * At boot, holds a wake lock while it reads the stored enabled flag. If the flag is set, it
 * initializes the tracking SDK from saved settings and asks its queue to send tracks. The finally
 * block releases the lock on an early return and after errors as well.
 */
package com.pelnorix.v2.sdk.utils

import android.content.Context
import android.os.PowerManager

import com.pelnorix.v2.sdk.Settings
import com.pelnorix.v2.sdk.TrackingApi
import com.pelnorix.v2.sdk.model.prefs.BaseSettings
import com.pelnorix.v2.sdk.model.prefs.SdkSettings

object SdkBootUtils {
    val tag: String = SdkBootUtils::class.java.simpleName
    fun onBoot(context: Context) {
        var wakeLock: PowerManager.WakeLock? = null
        try {
            wakeLock = WakeLockUtils.acquireWakeLock(context, "alarmManagerWakeLock:keepSdkAliveTag")
            val settings = SdkSettings(context)
            if (!settings.isSdkEnable) {
                LoggingUtils.write(tag, "sdk not enabled")
                return
            }

            tryInitSdk(context)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            WakeLockUtils.releaseWakeLock(wakeLock)
        }
    }

    /**
     * Stored values equal to INT_NULL_VALUE fall back to the high defaults in Settings.
     * Initialization is skipped when the SDK reports it is already initialized.
     */
    internal fun tryInitSdk(context: Context) {
        val sdkSettings = SdkSettings(context)
        val sdk = TrackingApi.getInstance()
        if (!sdk.isInitialized()) {
            LoggingUtils.write(tag, "calling initialize()")
            var accuracy = sdkSettings.accuracy
            val timeout = sdkSettings.stopTrackingTimeout
            val sensorsFull = sdkSettings.isSensorsFull
            if (accuracy == BaseSettings.INT_NULL_VALUE) accuracy = Settings.accuracyHigh
            val autoStartOn = sdkSettings.isAutoStartOn
            val stopTrackingTimeout = if (timeout == BaseSettings.INT_NULL_VALUE) Settings.stopTrackingTimeHigh else timeout
            val settings = Settings(sensorsFull,stopTrackingTimeout,accuracy,autoStartOn )
            sdk.initialize(context, settings)
        } else {
            LoggingUtils.write(tag, "tracking enabled=" + sdk.isSdkEnabled())
        }

        // Runs in both branches, so the track-sending request is made even when initialization was
        // skipped.
        sdk.getQueue().putQueueSendTracks()
    }
}
