/*
 * Posts a high-importance notification with a title and message; tapping it sends a broadcast with
 * action SUPER_ACTION. On Android O and newer, it also creates the channel and assigns it to the
 * builder before build, because notifications there need a channel to appear. Any error is printed
 * and logged rather than thrown.
 */
package com.pelnorix.v2.sdk.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.support.v4.app.NotificationCompat

import com.pelnorix.android.tracking.R

object NewMessageNotification {
    /** The unique identifier for this type of notification.  */
    val NOTIFICATION_CHANNEL_ID = "10001"

    val tag = NewMessageNotification::class.java.simpleName

    fun createNotification(mContext: Context, title: String, message: String) {
        try {
            val notificationIntent = Intent("SUPER_ACTION")
            // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses and updates the same
            // PendingIntent; the other flag comes from ContextUtils.
            val pendingIntent = PendingIntent.getBroadcast(mContext, 0, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or ContextUtils.immutablePendingIntentFlag)

            var builder = NotificationCompat.Builder(mContext).apply {
                setSmallIcon(R.drawable.ic_launcher)
                // Auto-cancel is off, so tapping the notification leaves it in place.
                setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(false)
                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                        .setContentIntent(pendingIntent)
            }

            val notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Android Oreo Notification
            val importance = NotificationManager.IMPORTANCE_HIGH
            // Configure the notification channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance)

                notificationChannel.enableLights(true)
                notificationChannel.lightColor = Color.RED


                builder.setChannelId(NOTIFICATION_CHANNEL_ID)
                // Creating a channel whose ID already exists does not change its importance or
                // lights, so edits to those values do not reach devices where the channel was
                // already created.
                notificationManager.createNotificationChannel(notificationChannel)
            }

            // The fixed notification ID 0 makes each call replace the previous notification rather
            // than add another.
            notificationManager.notify(0, builder.build())
        } catch (th: Throwable) {
            th.printStackTrace()
            LoggingUtils.write(tag, "error: ${th.message}, ${th.cause}")
        }
    }
}
