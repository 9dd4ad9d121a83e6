// Stand-in for the Google Play services program: keeps the PendingIntents that activity results go to.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ActivityRecognitionClient {

    /** Per application, so that one run's (or test's) registrations never reach another's. */
    private static final Map<Context, List<PendingIntent>> registered = new WeakHashMap<>();

    private final Context context;

    ActivityRecognitionClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Results come only from ActivityRecognition.report, so the interval is accepted and ignored. */
    public Task<Void> requestActivityUpdates(long detectionIntervalMillis, PendingIntent callbackIntent) {
        synchronized (registered) {
            List<PendingIntent> list = pendingIntents(context);
            if (!list.contains(callbackIntent)) {
                list.add(callbackIntent);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeActivityUpdates(PendingIntent callbackIntent) {
        synchronized (registered) {
            pendingIntents(context).remove(callbackIntent);
        }
        return Tasks.forResult(null);
    }

    /** Copies of the PendingIntents registered for the application of the context. */
    static List<PendingIntent> registered(Context context) {
        synchronized (registered) {
            return new ArrayList<>(pendingIntents(context.getApplicationContext()));
        }
    }

    private static List<PendingIntent> pendingIntents(Context applicationContext) {
        List<PendingIntent> list = registered.get(applicationContext);
        if (list == null) {
            list = new ArrayList<>();
            registered.put(applicationContext, list);
        }
        return list;
    }
}
