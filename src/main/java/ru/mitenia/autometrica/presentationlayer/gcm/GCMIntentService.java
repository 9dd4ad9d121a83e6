/*
 * IntentService runs onHandleIntent on its worker thread, one intent at a time, so CallBackManager
 * is called off the main thread.
 */
package ru.mitenia.autometrica.presentationlayer.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * Receives the push messages and hands them, with their GCM message type, to CallBackManager.
 */
public class GCMIntentService extends IntentService {

    public GCMIntentService() {
        // The string names the worker thread.
        super("GCMIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // Intents whose extras are null or empty are dropped without asking GCM for a type.
        if (extras != null && !extras.isEmpty()) {
            String messageType = GoogleCloudMessaging.getInstance(this).getMessageType(intent);
            CallBackManager.onHandleGcmMessage(this, extras, messageType);
        }
    }
}
