/*
 * Provides location helpers: building fused location requests, reading the last known fix,
 * measuring distances between coordinates, adapting location results to a plain Kotlin callback,
 * and querying whether the GPS and network providers are enabled. getLastKnownLocation checks
 * permissions before touching the fused client and may block the calling thread.
 */
package com.pelnorix.v2.sdk.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.support.v4.app.ActivityCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Tasks

import java.util.concurrent.TimeUnit

object LocationUtils {

    fun defineDistance(oldLocation: Location, newLocation: Location): Double {
        // Delegates to the coordinate overload, so the zero-coordinate rule there applies here
        // too.
        return defineDistance(oldLocation.latitude, oldLocation.longitude, newLocation.latitude, newLocation.longitude)
    }

    /**
     * Interval arguments are in seconds and are converted to milliseconds; for example,
     * intervalSec 5 gives an interval of 5000 ms.
     */
    fun createFusedRequest(priority: Int, intervalSec: Long, fastestIntervalSec: Long, smallestDisplacement: Float): LocationRequest {
        return LocationRequest.create().apply {
            this.priority = priority
            expirationTime
            this.interval = TimeUnit.SECONDS.toMillis(intervalSec)
            this.fastestInterval = TimeUnit.SECONDS.toMillis(fastestIntervalSec)
            this.smallestDisplacement = smallestDisplacement
        }
    }

    fun getLastKnownLocation(context: Context): Location? {

        val hasAccessFineLocationPermission: Boolean = ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val hasAccessCoarseLocationPermission: Boolean = ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Either fine or coarse permission is enough; with neither, the fused client is never
        // queried and null is returned.
        if (hasAccessFineLocationPermission || hasAccessCoarseLocationPermission) {
            try {
                val task = FusedLocationProviderClient(context).lastLocation
                // Tasks.await blocks until the task completes and throws when called on the main
                // thread. That exception, a failed task or any other error is swallowed, and null
                // is returned; the result itself is also null when no fix is known.
                return if (task.isComplete) task.result else Tasks.await(task)
            } catch (th: Throwable) {

            }
        }
        return null
    }

    fun defineDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // Any coordinate exactly 0.0 is treated as missing and gives a distance of 0, so a point
        // on the equator or the prime meridian also yields 0.
        if (lat1 == 0.0 || lon1 == 0.0 || lat2 == 0.0 || lon2 == 0.0) {
            return 0.0
        }
        val loc1 = Location(LocationManager.GPS_PROVIDER)
        val loc2 = Location(LocationManager.GPS_PROVIDER)

        loc1.latitude = lat1
        loc1.longitude = lon1
        loc2.latitude = lat2
        loc2.longitude = lon2


        // distanceTo gives metres as a Float, widened here to Double.
        return loc1.distanceTo(loc2).toDouble()
    }

    /**
     * Passes only the last location of each batch to the function, and a null result is ignored.
     */
    fun createLocationCallback(function: (Location) -> Unit): LocationCallback {
        return object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                super.onLocationResult(locationResult)
                locationResult?.let {
                    function.invoke(it.lastLocation)
                }
            }
        }
    }

    fun isGpsEnabled(context: Context): Boolean {
        // isProviderEnabled reports whether the user has the GPS provider switched on, not whether
        // a fix is currently available.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun isGpsAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun isNetworkEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
