/*
 * Chooses the text of the tracking notification from the stored tracking flag, GPS availability
 * and SdkCache.movingState. It then posts the notification through NotificationUtils under a fixed
 * id and channel and returns it. Each call replaces the notification that is already shown rather
 * than adding another one.
 */
package com.pelnorix.v2.sdk.utils

import android.app.Notification
import android.content.Context
import android.content.Intent

import com.pelnorix.android.tracking.R
import com.pelnorix.v2.sdk.model.prefs.SdkSettings
import com.pelnorix.v2.sdk.services.SdkCache
import com.pelnorix.v2.sdk.services.SdkCache.MovingState.STATE_CHECK_IDLE
import com.pelnorix.v2.sdk.services.SdkCache.MovingState.STATE_CHECK_MOVING
import com.pelnorix.v2.sdk.services.SdkCache.MovingState.STATE_FIND_PARKING_LOCATION

object SdkNotificationUtils {
    const val SDK_FOREGROUND_SERVICE_ID: Int = 123
    const val sdkChannelId = "Tracking service id"
    const val sdkChannelName = "Tracking service"

    fun createOrUpdateNotification(context: Context): Notification {
        val sdkSettings = SdkSettings(context)
        val isTrackingEnable = sdkSettings.isTrackingEnable
        val isGpsEnable = LocationUtils.isGpsAvailable(context)

        // Tapping leads to GpsPermissionActivity only while GPS is unavailable; otherwise the
        // notification has no content intent.
        val intent: Intent? =
                if (isGpsEnable) null
                else Intent(context, GpsPermissionActivity::class.java)

        val title = context.getString(R.string.tracking_notification_title)
        val message : String
        // The checks have a priority order: disabled tracking beats GPS off, which beats moving
        // state. For example, with tracking disabled and GPS off, the disabled text shows, yet the
        // GPS intent is still attached. Any other moving state yields the literal "Unknown state".
        if (!isTrackingEnable) {
            message = context.getString(R.string.tracking_notification_tracking_disabled)
        } else if (!isGpsEnable) {
            message = context.getString(R.string.tracking_notification_gps_disabled)
        } else if (SdkCache.movingState == STATE_FIND_PARKING_LOCATION || SdkCache.movingState == STATE_CHECK_MOVING) {
            message = context.getString(R.string.tracking_notification_is_not_work)
        } else if (SdkCache.movingState == STATE_CHECK_IDLE) {
            message = context.getString(R.string.tracking_notification_is_work)
        } else {
            message = "Unknown state"
        }
        return NotificationUtils.createOrUpdateForegroundNotification(context,SDK_FOREGROUND_SERVICE_ID,
                sdkChannelId,
                sdkChannelName, title, message, R.drawable.ic_tracking_sdk_notification, intent)
    }
}
