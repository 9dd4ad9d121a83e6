// Stand-in for the Google Play services program: entry point to activity recognition, and the hook that reports activities.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import java.util.Arrays;

public final class ActivityRecognition {

    private ActivityRecognition() {
    }

    public static ActivityRecognitionClient getClient(Context context) {
        return new ActivityRecognitionClient(context);
    }

    /**
     * For runs and tests (no device recognises activities here): sends every PendingIntent given to
     * requestActivityUpdates in the context's application a result holding these activities, read
     * by ActivityRecognitionResult.hasResult/extractResult. Returns how many were sent.
     */
    public static int report(Context context, DetectedActivity... activities) {
        ActivityRecognitionResult result = new ActivityRecognitionResult(Arrays.asList(activities),
                System.currentTimeMillis());
        int sent = 0;
        for (PendingIntent pendingIntent : ActivityRecognitionClient.registered(context)) {
            try {
                pendingIntent.send(context, 0, result.toIntent());
                sent++;
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
        return sent;
    }
}
