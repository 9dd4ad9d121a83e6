/*
 * Static helpers for services, permissions, app and device info, broadcast receivers and pending
 * intents. The receiver helpers take their receivers from BroadcastUtils, register them and hand
 * them back so the caller can later pass them to unregisterReceivers. Registration and
 * unregistration errors are printed and swallowed, never thrown. Version checks pick the platform
 * call that exists on the running API level.
 */
package com.pelnorix.v2.sdk.utils

import android.Manifest
import android.app.ActivityManager
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager

import kotlin.text.startsWith

object ContextUtils {

    /**
     * From Android 8.0 the service is started as a foreground service. The platform then requires
     * it to call startForeground, as the helper below does, within a short time, or the service is
     * stopped.
     */
    fun startServiceByIntent(context: Context, intent: Intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    /**
     * Uses the same version split as startServiceByIntent, but builds an explicit Intent for the
     * class with no extras.
     */
    fun startService(context: Context, serviceClass: Class<*>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(Intent(context, serviceClass))
        } else {
            context.startService(Intent(context, serviceClass))
        }
    }

    fun stopService(context: Context, serviceClass: Class<*>) {
        context.stopService(Intent(context, serviceClass))
    }

    fun startForeground(service: Service, notificationId: Int, notification: Notification) {
        service.startForeground(notificationId, notification)
    }

    fun stopForeground(service: Service, value: Boolean) {
        service.stopForeground(value)
    }

    /**
     * Compares each reported service's class name with the given class's fully qualified name and
     * stops at the first match. Returns false if none match.
     */
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    fun isLocationPermissionsGranted(context: Context): Boolean {
        val fineLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val coarseLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

        // True only when both fine and coarse location are granted; either one alone gives false.
        return fineLocationPermission && coarseLocationPermission
    }

    /**
     * Joins versionName and versionCode with a dot, so "2.1" and 15 give "2.1.15". If the package
     * can't be found, it returns an empty string.
     */
    fun getAppVersion(context: Context): String {
        try {
            return "${context.packageManager.getPackageInfo(context.packageName, 0).versionName}." +
                    context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return ""
        }

    }

    fun getAppName(context: Context, def: String): String {
        val applicationContext = context.applicationContext
        val pm = applicationContext.packageManager
        var applicationInfo: ApplicationInfo?
        try {
            applicationInfo = pm.getApplicationInfo(context.applicationContext.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            applicationInfo = null
        }

        // Gives back the app's label when the app's own package resolves, otherwise def.
        return if (applicationInfo != null) pm.getApplicationLabel(applicationInfo).toString() else def
    }

    /**
     * Joins manufacturer and model with the first letter upper-cased. If the model already starts
     * (case-sensitively) with the manufacturer, the model is used alone: "abc" with "X1" gives
     * "Abc X1", and "abc" with "abc X1" also gives "Abc X1".
     */
    val deviceName: String
        get() {

            fun String.capitalize(): String = when {
                isNullOrEmpty() -> ""
                this[0].isUpperCase() -> this
                else -> this[0].uppercaseChar() + substring(1)
            }

            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            return if (model.startsWith(manufacturer)) {
                model.capitalize()
            } else {
                manufacturer.capitalize() + " " + model
            }
        }

    /**
     * Builds "OS: android : <release> : <name> : sdk = <level>" by reflecting over the
     * Build.VERSION_CODES constants. Every constant whose value equals the running SDK level is
     * appended.
     */
    fun getDeviceOSVersion(): String {
        val oSBuilder = StringBuilder()
        oSBuilder.append("OS: android : ").append(Build.VERSION.RELEASE)
        var successful = false

        try {
            val fields = Build.VERSION_CODES::class.java.fields
            for (field in fields) {
                val fieldName = field.name
                var fieldValue = -1
                try {
                    // These fields are static, so the object passed to getInt is ignored. A field
                    // that can't be read keeps -1 and never matches.
                    fieldValue = field.getInt(Any())
                } catch (e: IllegalArgumentException) {
                } catch (e: IllegalAccessException) {
                } catch (e: NullPointerException) {
                }
                if (fieldValue == Build.VERSION.SDK_INT) {
                    oSBuilder.append(" : ").append(fieldName).append(" : ")
                    oSBuilder.append("sdk = ").append(fieldValue)
                    successful = true
                }
            }
        } catch (e: Throwable) {
        }

        // Appended when no constant matched or reflection failed, so the release part always
        // leads.
        if (!successful)
            oSBuilder.append("UNDEFINE")
        return oSBuilder.toString()
    }

    /**
     * Listens for CONNECTIVITY_ACTION and calls back with (wifi, mobileData) only when one of them
     * changes. The receiver is returned even if registration threw.
     */
    fun registerWifiChangeReceiver(context: Context, enabledBlock: (Boolean, Boolean) -> Unit): BroadcastReceiver {
        val wifiReceiver = BroadcastUtils.getWifiReceiver(context, enabledBlock)
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        try {
            context.registerReceiver(wifiReceiver, filter)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return wifiReceiver
    }

    /**
     * The same pattern for PROVIDERS_CHANGED_ACTION, calling back with the new GPS availability
     * when it changes.
     */
    fun registerGpsChangeReceiver(context: Context, enabledBlock: (Boolean) -> Unit): BroadcastReceiver {
        val gpsReceiver = BroadcastUtils.getGpsReceiver(context, enabledBlock)
        val filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        try {
            context.registerReceiver(gpsReceiver, filter)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return gpsReceiver
    }

    fun registerChargerConnectedReceiver(context: Context, block: () -> Unit): BroadcastReceiver {
        val chargerConnectedReceiver = BroadcastUtils.getChargerConnectedReceiver(block)
        registerReceiver(context, chargerConnectedReceiver, IntentFilter(Intent.ACTION_POWER_CONNECTED))
        return chargerConnectedReceiver
    }

    fun registerChargerDisconnectedReceiver(context: Context, block: () -> Unit): BroadcastReceiver {
        val chargerDisconnectedReceiver = BroadcastUtils.getChargerDisconnectedReceiver(block)
        registerReceiver(context, chargerDisconnectedReceiver, IntentFilter(Intent.ACTION_POWER_DISCONNECTED))
        return chargerDisconnectedReceiver
    }

    /**
     * Each receiver is tried on its own, so one that was never registered does not stop the rest
     * from being removed.
     */
    fun unregisterReceivers(context: Context, vararg receivers: BroadcastReceiver) {
        for (receiver in receivers) {
            try {
                context.unregisterReceiver(receiver)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Returns (permission, granted) pairs in the order given; no arguments give an empty array.
     */
    fun checkPermissions(context: Context, vararg permissionsStr: String): Array<Pair<String, Boolean>> {
        return Array(permissionsStr.size) {
            val granted = ContextCompat.checkSelfPermission(context, permissionsStr[it]) == PackageManager.PERMISSION_GRANTED
            Pair(permissionsStr[it], granted)
        }
    }

    fun sendLocalBroadcast(context: Context, intent: Intent) {
        // sendBroadcastSync runs matching local receivers on the calling thread before it returns.
        LocalBroadcastManager.getInstance(context).sendBroadcastSync(intent)
    }

    fun registerReceiver(context: Context, receiver: BroadcastReceiver, intentFilter: IntentFilter) {
        try {
            context.registerReceiver(receiver, intentFilter)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Local receivers only see intents sent through LocalBroadcastManager in this process, such as
     * those from sendLocalBroadcast.
     */
    fun registerLocalReceiver(context: Context, receiver: BroadcastReceiver, intentFilter: IntentFilter) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
    }

    fun unregisterLocalReceiver(context: Context, receiver: BroadcastReceiver) {
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * From Android 12 on, a PendingIntent must say whether it is mutable. One that others fill in,
     * such as a location-services request, takes the mutable flag; the rest take the immutable one.
     */
    val mutablePendingIntentFlag: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0

    /**
     * Below Android 12 both flag properties give 0, which adds no flag.
     */
    val immutablePendingIntentFlag: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0

    /**
     * Uses request code 0 and an explicit Intent for the class, so a second call with the same
     * class yields a PendingIntent the system treats as the same one.
     */
    fun createPendingIntent(context: Context, zClass: Class<*>): PendingIntent {
        return PendingIntent.getBroadcast(context, 0, Intent(context, zClass), immutablePendingIntentFlag)
    }

    /**
     * The Intent carries only an action and no component, so whichever receivers match that action
     * get it when the PendingIntent fires.
     */
    fun createPendingIntentWithAction(context: Context, action: String): PendingIntent {
        return PendingIntent.getBroadcast(context, 0, Intent().apply { this.action = action }, immutablePendingIntentFlag)
    }
}
