/*
 * Checks whether the device's location settings satisfy a high-accuracy request and, if not, shows
 * the system dialog to change them. onCreate starts the check. When the settings task fails, its
 * failure listener launches the resolution dialog with permissionsRequestCode, and
 * onActivityResult finishes the activity when that code returns. On success, the reported states
 * are only logged and the activity stays open.
 */
package com.pelnorix.v2.sdk.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.pelnorix.android.tracking.R

class GpsPermissionActivity: Activity() {

    /**
     * Ties the resolution dialog launched in the failure listener to the check in
     * onActivityResult.
     */
    private val permissionsRequestCode = 5511

    private val tag = GpsPermissionActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gps_permission)
        requestGpsPermissions()
    }

    @SuppressLint("MissingPermission")
    private fun requestGpsPermissions() {
        // These values describe the request only for the settings check, at 1000 ms with no
        // minimum distance; no location updates are started here.
        val locationRequest: LocationRequest? = LocationRequest.create().apply {
            interval = 1000
            fastestInterval = 1000
            smallestDisplacement = 0f;
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest!!)
        val mSettingsClient: SettingsClient = LocationServices.getSettingsClient(this)
        val task: Task<LocationSettingsResponse> = mSettingsClient.checkLocationSettings(builder.build());
        // Failures that are not resolvable are only printed, and the activity stays open.
        task.addOnFailureListener(object : OnFailureListener {
            override fun onFailure(e: Exception) {
                e.printStackTrace()
                if (e is ResolvableApiException) {
                    try {
                        LoggingUtils.write(tag, "request gps permission dialog")
                        e.startResolutionForResult(this@GpsPermissionActivity, permissionsRequestCode)
                    } catch (exception: IntentSender.SendIntentException) {
                        // If the dialog cannot be started, the activity closes at once.
                        finish()
                    }
                }
            }
        })
        task.addOnSuccessListener(object : OnSuccessListener<LocationSettingsResponse> {
            override fun onSuccess(result: LocationSettingsResponse) {
                val settingsState: LocationSettingsStates = result.locationSettingsStates
                val logStr = "gpsPresent=${settingsState.isGpsPresent}, gpsUsable=${settingsState.isGpsUsable}, networkLocationPresent=${settingsState.isNetworkLocationPresent}, networkLocationUsable=${settingsState.isNetworkLocationUsable}"
                LoggingUtils.write(tag, logStr)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored, so both accepting and declining the dialog close the activity.
        if (requestCode == permissionsRequestCode) {
            finish()
        }
    }
}
