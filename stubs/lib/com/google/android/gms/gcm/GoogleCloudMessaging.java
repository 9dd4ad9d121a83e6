// Stand-in for GCM: registration hands out a fresh random token; deliver() hands a message to the app's receiving service.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    private static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    private static GoogleCloudMessaging instance;

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    public String register(String... senderIds) throws IOException {
        return UUID.randomUUID().toString();
    }

    /** Every delivered intent is a plain message. */
    public String getMessageType(Intent intent) {
        return MESSAGE_TYPE_MESSAGE;
    }

    /**
     * Starts the app's service that filters the receive action, the message as its extras; the
     * host runs the started service.
     */
    public static void deliver(Context context, Bundle message) {
        Intent intent = new Intent(ACTION_RECEIVE).setPackage(context.getPackageName()).putExtras(message);
        ResolveInfo service = context.getPackageManager().resolveService(intent, 0);
        intent.setClassName(service.serviceInfo.packageName, service.serviceInfo.name);
        context.startService(intent);
    }
}
