// Stand-in for the Google Play services program: recognised activities, carried in an Intent's extras.
package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ActivityRecognitionResult {

    private static final String EXTRA_TYPES = "com.google.android.gms.location.ActivityRecognitionResult.types";
    private static final String EXTRA_CONFIDENCES = "com.google.android.gms.location.ActivityRecognitionResult.confidences";
    private static final String EXTRA_TIME = "com.google.android.gms.location.ActivityRecognitionResult.time";

    private final ArrayList<DetectedActivity> probableActivities;
    private final long time;

    /** The activities are kept most confident first. */
    public ActivityRecognitionResult(List<DetectedActivity> probableActivities, long time) {
        // An empty list is accepted here, and getMostProbableActivity then gives null; the
        // library's constructor rejects an empty list.
        this.probableActivities = new ArrayList<>(probableActivities);
        this.probableActivities.sort((a, b) -> Integer.compare(b.getConfidence(), a.getConfidence()));
        this.time = time;
    }

    public static boolean hasResult(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_TYPES);
    }

    public static ActivityRecognitionResult extractResult(Intent intent) {
        if (!hasResult(intent)) {
            return null;
        }
        int[] types = intent.getIntArrayExtra(EXTRA_TYPES);
        int[] confidences = intent.getIntArrayExtra(EXTRA_CONFIDENCES);
        List<DetectedActivity> activities = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            activities.add(new DetectedActivity(types[i], confidences[i]));
        }
        return new ActivityRecognitionResult(activities, intent.getLongExtra(EXTRA_TIME, 0L));
    }

    /** Puts this result into the extras that hasResult and extractResult read. */
    Intent toIntent() {
        int[] types = new int[probableActivities.size()];
        int[] confidences = new int[probableActivities.size()];
        for (int i = 0; i < types.length; i++) {
            types[i] = probableActivities.get(i).getType();
            confidences[i] = probableActivities.get(i).getConfidence();
        }
        return new Intent()
                .putExtra(EXTRA_TYPES, types)
                .putExtra(EXTRA_CONFIDENCES, confidences)
                .putExtra(EXTRA_TIME, time);
    }

    public DetectedActivity getMostProbableActivity() {
        return probableActivities.isEmpty() ? null : probableActivities.get(0);
    }

    /** An ArrayList, most confident first. */
    public List<DetectedActivity> getProbableActivities() {
        return probableActivities;
    }

    public long getTime() {
        return time;
    }
}
