/*
 * Builds and posts status-bar notifications for incoming app messages. create fills a
 * NotificationCompat builder with the text, gets the tap target from getIntent by message type,
 * and posts under an ID chosen by the same type. GPSOFF and WIFIOFF each replace their own earlier
 * notification, and all other types share ID 0. getInstance lazily creates a static instance with
 * the first context it receives; messageFrom reads strings through that instance, so getInstance
 * must be called before it.
 */
package ru.mitenia.autometrica.presentationlayer.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.activities.MainAppActivity;
import ru.mitenia.autometrica.presentationlayer.models.UserStatus;

public class NotificationManager {
    /**
     * The vibrate pattern starts with a wait and then alternates on and off, so the pair means:
     * wait 300 ms, then vibrate 300 ms.
     */
    public final static long PUSH_VIBRO_TIMES_OFF = 300;
    public final static long PUSH_VIBRO_TIMES_ON = 300;

    /**
     * Set only by getInstance; later calls return this first instance even when they pass a
     * different context.
     */
    private static NotificationManager instance;
    protected final Context context;

    public NotificationManager(Context context) {
        this.context = context;
    }

    public static NotificationManager getInstance(Context context)
    {
        if (instance==null)
        {
            instance = new NotificationManager(context);
        }
        return instance;
    }

    public static boolean isSamsung()
    {
        // compareToIgnoreCase returning 0 matches the manufacturer name in any letter case.
        return Build.MANUFACTURER.compareToIgnoreCase("samsung") == 0;
    }

    public void create(String text, String typeMessage, String msgData)
    {
        String tirle = context.getString(R.string.app_name);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_newrd_push)
                .setAutoCancel(true)
                .setTicker(text)
                .setWhen(System.currentTimeMillis())
                .setVibrate(new long[]{PUSH_VIBRO_TIMES_OFF, PUSH_VIBRO_TIMES_ON})
                .setContentTitle(tirle)
                .setContentText(text)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text));

        Intent intent = getIntent(typeMessage, msgData);

        // Request code 0 without FLAG_UPDATE_CURRENT reuses a matching PendingIntent. This is why
        // getIntent gives app intents a distinct action.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0));

        // The notification ID decides replacement: posting again with the same ID updates the
        // existing notification instead of adding a new one.
        switch(typeMessage) {
            case "GPSOFF":
                showNotification(builder, 1);
                break;
            case "WIFIOFF":
                showNotification(builder, 2);
                break;
            default:
                showNotification(builder, 0);
                break;
        }
    }

    @NonNull
    protected Intent getIntent(String typeMessage, String msgData) {
        Intent intent;
        switch(typeMessage) {
            case "GPSOFF":
                intent = new Intent (Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                break;
            case "WIFIOFF":
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                break;
            default:
                intent = new Intent();
                break;
        }


        switch(typeMessage)
        {
            case "shc_new_msg":
                intent = new Intent(context, MainAppActivity.class);
                intent.setAction(String.valueOf(Math.random()));
                Bundle chatBundle = MainAppActivity.openChat();
                // Extras are attached only when MainAppActivity returns a bundle; with null, the
                // activity opens with no extras.
                if(null != chatBundle)
                    intent.putExtras(chatBundle);
                break;
            case "TripSynchronized":
                intent = new Intent(context, MainAppActivity.class);
                intent.setAction(String.valueOf(Math.random()));
                // msgData is used only here, passed unchanged to choose the track to show.
                Bundle trackDetail = MainAppActivity.openDetailTrack(msgData);
                if(null != trackDetail)
                    intent.putExtras(trackDetail);
                break;
            case "ApplicationProcessed":
                intent = new Intent(context, MainAppActivity.class);
                intent.setAction(String.valueOf(Math.random()));
                Bundle leaderboardBundle = MainAppActivity.openLeaderboard();
                if(null != leaderboardBundle)
                    intent.putExtras(leaderboardBundle);
                break;
        }
        return intent;
    }

    public static String messageFrom(UserStatus status)
    {
        if (UserStatus.TRACKING_HOLD == status)
            return instance.context.getResources().getString(R.string.notification_tracking_status_hold);

        if (UserStatus.TRACKING_OFF == status)
            return instance.context.getResources().getString(R.string.notification_tracking_status_off);

        // Any status other than hold or off maps to an empty message.
        return "";
    }

    private void showNotification(NotificationCompat.Builder builder, int notificationId)
    {
        Notification notification = showNotification(builder);
        // Nothing is posted when the build failed and null came back.
        if (null != notification)
            ((android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, notification);
    }


    @SuppressWarnings("deprecation")
    protected Notification showNotification(NotificationCompat.Builder builder)
    {
        Notification notification = null;
        try
        {
            // API 16 and later use build(); older releases fall back to the deprecated
            // getNotification(), which is why the deprecation warning is suppressed.
            notification = 16 <= Build.VERSION.SDK_INT ? builder.build() : builder.getNotification();
        }
        catch(Exception exception)
        {
            // a failed build leaves the notification unshown
        }

        return notification;
    }

}
