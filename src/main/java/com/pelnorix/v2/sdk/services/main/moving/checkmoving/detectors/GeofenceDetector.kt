/*
 * Watches for the device leaving a circle around a location and runs the caller's block when it
 * does. registerRequest registers a receiver on this handler's looper, then asks the geofencing
 * service to broadcast the same action on an exit transition. The broadcast reaches
 * onGeofenceExit, which tears the registration down before calling the block. cancelRequest
 * removes both the receiver and the geofence, and the isRegistered flag keeps each step from
 * running twice.
 */
package com.pelnorix.v2.sdk.services.main.moving.checkmoving.detectors

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.pelnorix.v2.sdk.utils.ContextUtils
import com.pelnorix.v2.sdk.utils.LoggingUtils

/**
 * The detector itself is passed as the receiver's scheduler, so onReceive runs on the given
 * looper.
 */
class GeofenceDetector(
    val context: Context,
    looper: Looper,
) : Handler(looper) {

    private val tag = GeofenceDetector::class.java.simpleName

    private var task: Task<*>? = null
    private var isRegistered = false
    fun isRegistered() = isRegistered
    private fun setRegistered(isRegistered: Boolean) {
        this.isRegistered = isRegistered
    }

    private lateinit var exitBlock: () -> Unit
    private lateinit var receiver: BroadcastReceiver
    private val geofencingClient = LocationServices.getGeofencingClient(context)
    private val geofenceAction = "ACTION.GEOFENCE_EXIT"
    /**
     * Created once and reused, so the same intent identifies the geofence for both addGeofences
     * and removeGeofences. It targets this package with the action the receiver filters on, and it
     * is mutable so the geofencing service can add its event data.
     */
    val geofencePendingIntent: PendingIntent by lazy {
        val intent = Intent(geofenceAction).setPackage(context.packageName)
        PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or ContextUtils.mutablePendingIntentFlag
        )
    }

    private fun buildGeofence(
        location: Location, geofenceRadius: Float, geofenceRequestId: String
    ) =
        Geofence.Builder()// Set the request ID of the geofence. This is a string to identify this
            // geofence.
            .setRequestId(geofenceRequestId).setCircularRegion(
                location.latitude, location.longitude, geofenceRadius
            ).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
            .setExpirationDuration(-1)// -1: the geofence never expires.
            .build()

    private fun buildGeofencingRequest(geofence: Geofence): GeofencingRequest =
        GeofencingRequest.Builder()// The INITIAL_TRIGGER_ENTER flag indicates that geofencing service should trigger a
            // GEOFENCE_TRANSITION_ENTER notification when the geofence is added and if the device
            // is already inside that geofence.
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            // Add the geofences to be monitored by geofencing service.
            .addGeofences(listOf(geofence)).build()


    @SuppressLint("MissingPermission")
    fun registerRequest(
        location: Location, radius: Float, geofenceRequestId: String, exitBlock: () -> Unit
    ) {
        if (!isRegistered) {
            LoggingUtils.write(tag, "registerRequest, radius=$radius, location=$location, ")
            this@GeofenceDetector.exitBlock = exitBlock
            // Any broadcast with the action counts as an exit; the intent's contents are not read.
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) =
                    onGeofenceExit()
            }
            // From API 33, a receiver registered at runtime must state whether it is exported;
            // this one is not.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    receiver,
                    IntentFilter(geofenceAction),
                    null,
                    this,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                context.registerReceiver(receiver, IntentFilter(geofenceAction), null, this)
            }
            val geofence = buildGeofence(location, radius, geofenceRequestId)
            val geofenceRequest = buildGeofencingRequest(geofence)
            task = geofencingClient.addGeofences(
                geofenceRequest, geofencePendingIntent
            ).addOnSuccessListener {
                // Geofences added
            }
                .addOnFailureListener {
                    // On failure the receiver is unregistered and the state reset; this works
                    // because isRegistered has already been set to true in this same call.
                    it.printStackTrace()
                    cancelRequest()
                }
            // Set before the service confirms the add, so a second call is ignored while the add
            // is in progress.
            setRegistered(true)
        } else {
            LoggingUtils.write(tag, "registerRequest ignored, isRegistered=${isRegistered}")
        }
    }

    private fun onGeofenceExit() {
        if (isRegistered) {
            LoggingUtils.write(tag, "Geofence found!")
            // cancelRequest runs first so the flag is clear when the block runs, which lets the
            // block call registerRequest again for a new area.
            cancelRequest()
            exitBlock.invoke()
        } else {
            LoggingUtils.write(tag, "onGeofenceExit ignored, isRegistered=${isRegistered}")
        }
    }

    fun cancelRequest() {
        if (isRegistered) {
            ContextUtils.unregisterReceivers(context, receiver)
            // Removes every geofence that was added with this PendingIntent.
            geofencingClient.removeGeofences(geofencePendingIntent)
            setRegistered(false)
        }
    }
}
