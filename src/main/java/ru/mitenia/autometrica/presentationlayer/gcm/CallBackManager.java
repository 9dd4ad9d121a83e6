/*
 * Handles an incoming push message. Plain data messages either start or stop tracking through the
 * tracking API singleton. Any other type becomes a notification built from the title, type and id
 * extras, but only when this device holds a registration id.
 */
package ru.mitenia.autometrica.presentationlayer.gcm;

import android.os.Bundle;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.pelnorix.v2.sdk.TrackingApi;

import ru.mitenia.autometrica.presentationlayer.utils.NotificationManager;

public class CallBackManager {

    static final String TITLE = "alert";
    static final String OBJECT_TYPE = "object_type";
    static final String OBJECT_ID = "object_id";

    /**
     * Other message types, such as deleted or send-error notices, are ignored. Missing or null
     * extras come back as empty strings, so the equals checks never see null. An unknown type is
     * dropped silently when no registration is stored.
     */
    public static void onHandleGcmMessage(GCMIntentService gcmIntentService, Bundle extras, String messageType) {
        if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
            String title = extras.getString(TITLE, "");
            String objectType = extras.getString(OBJECT_TYPE, "");
            String objectId = extras.getString(OBJECT_ID, "");

            if (objectType.equals("start_tracking")) {
                TrackingApi.getInstance().startTracking();
            } else if (objectType.equals("stop_tracking")) {
                TrackingApi.getInstance().stopTracking();
            } else if (GcmManager.getInstance().isRegistered(gcmIntentService)){
                NotificationManager.getInstance(gcmIntentService).create(title, objectType, objectId);
            }
        }
    }
}
