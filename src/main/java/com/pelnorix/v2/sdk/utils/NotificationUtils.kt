/*
 * Builds an ongoing notification, posts it under the caller's id and returns it, so a caller can
 * also hand the same object to a foreground service. The steps run in order: scale an optional
 * large icon, attach an optional tap intent with its parent back stack, create the channel on
 * Android O and later if it is missing, then post. Posting again with an id already shown replaces
 * that notification, which is how an update happens. cancelNotification removes it by the same id.
 */
package com.pelnorix.v2.sdk.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.TaskStackBuilder

import com.pelnorix.android.tracking.R

object NotificationUtils {
    fun createOrUpdateForegroundNotification(
        context: Context,
        notificationId: Int,
        channelId: String,
        channelName : String,
        title: String,
        message: String,
        iconId: Int,
        intent:Intent? = null
    ): Notification {
        // Any failure while decoding or scaling is swallowed and the notification is built without
        // a large icon. decodeResource also returns null for resources it cannot decode as a
        // bitmap. The scale to 128x128 ignores the aspect ratio.
        var bitmap: Bitmap? = null
        try {
            val sourceBitmap = BitmapFactory.decodeResource(context.resources, iconId)
            if (sourceBitmap != null) {
                bitmap = Bitmap.createScaledBitmap(sourceBitmap, 128, 128, false)
            }
        } catch (throwable: Throwable){}

        var builder = Notification.Builder(context)
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_tracking_sdk_status_bar)
                .setOngoing(true)

        if (bitmap != null) {
            builder = builder.setLargeIcon(bitmap)
        }

        // The task stack gives the tapped activity a back stack built from its declared parents.
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each call
        // overwrites the extras of the previous one.
        intent?.apply {
            val stackBuilder = TaskStackBuilder.create(context)
            stackBuilder.addNextIntentWithParentStack(intent)
            builder = builder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT))
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // An existing channel is left untouched, so low importance, lights, badge and secret
            // lock-screen visibility apply only when the channel is first created.
            if(notificationManager.getNotificationChannel(channelId) == null){
                val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
                notificationChannel.enableLights(true)
                notificationChannel.setShowBadge(true)
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
                notificationManager.createNotificationChannel(notificationChannel)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = builder.setChannelId(channelId)
            }
        }

        // On Android O and later, the channel's settings govern sound rather than this builder
        // value.
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = builder.build()
        notificationManager.notify(notificationId, notification)
        return notification
    }

    /**
     * Uses the same id that was passed to createOrUpdateForegroundNotification.
     */
    fun cancelNotification(context: Context, notificationId: Int) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId)
    }
}
