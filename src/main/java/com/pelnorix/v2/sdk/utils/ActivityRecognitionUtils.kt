/*
 * Subscribes to Play Services activity recognition and turns each result into a map from activity
 * type to confidence. registerRecognition sends the update request, whose PendingIntent fires a
 * package-targeted broadcast. It also registers a receiver for that action, whose handler runs on
 * the given looper and passes parsed maps to updatesBlock. unregisterRecognition must get the same
 * receiver back: it unregisters it and rebuilds the matching PendingIntent to stop the updates.
 */
package com.pelnorix.v2.sdk.utils

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityRecognitionClient
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.tasks.Task
import java.util.ArrayList
import java.util.HashMap

object ActivityRecognitionUtils {

    /**
     * Shared by the request and the removal, so both resolve to the same PendingIntent.
     */
    private const val activityUpdatesRequestCode = 1001
    private const val action = "ACTION_ACTIVITY_UPDATES_DATA"

    fun registerRecognition(context: Context, client: ActivityRecognitionClient, looper: Looper, updatesBlock: (Map<Int, Int>) -> Unit)
        : Pair<Task<Void>, BroadcastReceiver> {
        val task = createUpdatesRequest(context, client)

        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Broadcasts with any other action are ignored.
                intent?.takeIf { it.action == action }
                    ?.let(ActivityRecognitionUtils::parseActivityUpdates)
                    ?.let(updatesBlock)
            }
        }

        (receiver to IntentFilter(action)).also {
            // RECEIVER_NOT_EXPORTED is passed only from Android 13 (TIRAMISU) on; in both branches
            // the Handler makes onReceive run on the given looper.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(it.first, it.second, null, Handler(looper), Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(it.first, it.second, null, Handler(looper))
            }
        }

        // The caller keeps the receiver to hand to unregisterRecognition later.
        return task to receiver
    }

    private fun createUpdatesRequest(context: Context, client: ActivityRecognitionClient): Task<Void> {
        // A detection interval of 0 ms asks for updates at the fastest rate.
        val task = client.requestActivityUpdates(
            0,
            PendingIntent.getBroadcast(
                context,
                activityUpdatesRequestCode,
                createUpdatesIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT or ContextUtils.mutablePendingIntentFlag
            )
        )
        // The transition list is built only after the request succeeds; a failed request just
        // prints its stack trace.
        task.addOnSuccessListener { registerTransitions() }
        task.addOnFailureListener { it.printStackTrace() }
        return task
    }

    private fun createUpdatesIntent(context: Context): Intent =
        Intent(action).setPackage(context.packageName)

    /**
     * Builds ENTER transitions for six types: vehicle, bicycle, on foot, still, walking and
     * running.
     */
    private fun registerTransitions(): List<ActivityTransition> =
        ArrayList<ActivityTransition>().apply {
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.IN_VEHICLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build().also(::add)
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.ON_BICYCLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build().also(::add)
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.ON_FOOT)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build().also(::add)
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.STILL)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build().also(::add)
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.WALKING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build().also(::add)
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.RUNNING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build().also(::add)
        }

    internal fun parseActivityUpdates(intent: Intent): Map<Int, Int>? {
        // Intents without a recognition result yield null, and the receiver then skips
        // updatesBlock.
        return if (ActivityRecognitionResult.hasResult(intent)) {
            val result: ActivityRecognitionResult = ActivityRecognitionResult.extractResult(intent)

            // The cast requires the returned list to be an ArrayList.
            val detected = result.probableActivities as ArrayList<DetectedActivity>

            for (detectedActivity in detected) {
                Log.d("", detectedActivity.type.toString() + ", " + detectedActivity.confidence)
            }

            // confidence per activity type, only for types that were detected
            val map = HashMap<Int, Int>()
            // Only these seven types are kept, so a type such as UNKNOWN is dropped. If detected
            // holds ON_FOOT 80 and WALKING 75, the map is {ON_FOOT=80, WALKING=75}. A repeated
            // type keeps the confidence of its first entry.
            for (type in arrayOf(
                DetectedActivity.ON_BICYCLE,
                DetectedActivity.ON_FOOT,
                DetectedActivity.RUNNING,
                DetectedActivity.STILL,
                DetectedActivity.TILTING,
                DetectedActivity.WALKING,
                DetectedActivity.IN_VEHICLE
            )) {
                detected.firstOrNull {
                    it.type == type
                }?.let { map[type] = it.confidence }
            }
            map
        } else {
            null
        }
    }

    fun unregisterRecognition(context: Context, receiver: BroadcastReceiver) {
        ContextUtils.unregisterReceivers(context, receiver)
        // The request code, action and package match those in createUpdatesRequest, so this
        // resolves to the registered PendingIntent and removeActivityUpdates stops those updates.
        PendingIntent.getBroadcast(
            context,
            activityUpdatesRequestCode,
            createUpdatesIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT or ContextUtils.mutablePendingIntentFlag
        ).also { ActivityRecognition.getClient(context).removeActivityUpdates(it) }
    }

}
