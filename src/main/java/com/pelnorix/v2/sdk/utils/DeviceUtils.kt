/*
 * Reports device traits: a root heuristic, the secure Android ID, and whether the package manager
 * declares accelerometer or GPS hardware. Root detection combines two independent checks: a fixed
 * list of su binary paths and a `which su` lookup. Both feature checks share one wrapper that
 * turns any exception into false.
 */
package com.pelnorix.v2.sdk.utils

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

object DeviceUtils {

    /**
     * Returns true as soon as any listed path exists; File.exists returns false rather than
     * throwing when a path is missing or unreadable.
     */
    private fun checkRootMethod2(): Boolean {
        val paths = arrayOf("/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su")

        return paths.any { File(it).exists() }
    }

    private fun checkRootMethod3(): Boolean {
        var process: Process? = null
        return try {
            // Runs which through its absolute path, and any output line counts as a found su
            // binary; if the which binary is missing, exec throws and the result is false.
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val inf = BufferedReader(InputStreamReader(process.inputStream))
            inf.readLine() != null
        } catch (t: Throwable) {
            false
        } finally {
            // Destroys the child process on every path, and the null check covers an exec that
            // threw before process was assigned.
            process?.destroy()
        }
    }

    fun isDeviceRooted(): Boolean {
        // Short-circuits, so the process check runs only when no listed path exists.
        return checkRootMethod2() || checkRootMethod3()
    }

    fun getDeviceId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver,
                Settings.Secure.ANDROID_ID)
    }

    private fun hasFeature(context: Context, featureId: String): Boolean {
        return try {
            context.packageManager.hasSystemFeature(featureId)
        } catch (th: Throwable) {
            false
        }
    }

    fun hasAccelerometer(context: Context): Boolean {
        return hasFeature(context, PackageManager.FEATURE_SENSOR_ACCELEROMETER)
    }

    fun hasGps(context: Context): Boolean {
        return hasFeature(context, PackageManager.FEATURE_LOCATION_GPS)
    }
}
