/*
 * Builds one heartbeat request from device, battery, network, location and stored SDK settings,
 * all read at the moment of the call. Values are first gathered into locals. Most of them are then
 * turned into string key/value pairs through a local helper that appends to one list. Battery
 * level, the Wi-Fi, location-service and mobile-data flags, and the token become their own fields
 * of the request, and the list is attached alongside them.
 */
package com.pelnorix.v2.sdk.utils.model

import android.content.Context

import com.pelnorix.v2.sdk.model.prefs.SdkSettings
import com.pelnorix.v2.sdk.server.model.HeartbeatParam
import com.pelnorix.v2.sdk.server.model.HeartbeatParamEnum
import com.pelnorix.v2.sdk.server.model.request.HeartbeatRequest
import com.pelnorix.v2.sdk.utils.BatteryUtils
import com.pelnorix.v2.sdk.utils.ContextUtils
import com.pelnorix.v2.sdk.utils.DeviceUtils
import com.pelnorix.v2.sdk.utils.LocationUtils
import com.pelnorix.v2.sdk.utils.NetworkUtils

object HeartbeatUtils {

    /**
     * The token is passed through unchanged. The reason is added as the last entry of the
     * parameter list.
     */
    fun createHeartbeat(context: Context, token: String, sdkSettings: SdkSettings, reason: String): HeartbeatRequest {
        val advertisingId = sdkSettings.advertisingId
        val hasMockLocation = sdkSettings.isMockLocation
        val tracksCount = sdkSettings.getTracksCount()

        val batteryLevel = BatteryUtils.getBatteryLevelInPercentage(context)
        val wifiEnabled = NetworkUtils.isWiFiEnabled(context)
        val locationServiceEnabled = LocationUtils.isGpsEnabled(context)
        val wwanEnabled = NetworkUtils.isMobileDataEnable(context)
        val networkProviderEnabled = LocationUtils.isNetworkEnabled(context)
        val hasRootedDevice = DeviceUtils.isDeviceRooted()
        // Joins name and version with ", ". For example, if the name lookup falls back, the result
        // is "unknown app, 3.1".
        val applicationNameAndVersion = String.format("%s, %s",
            ContextUtils.getAppName(context, "unknown app"),
            ContextUtils.getAppVersion(context)
        )

        // There may be no fix, in which case both coordinates stay null and are left out further
        // down.
        val lastKnownLocation = LocationUtils.getLastKnownLocation(context)
        val lastKnownLat = lastKnownLocation?.latitude
        val lastKnownLng = lastKnownLocation?.longitude


        val deviceOSVersion = ContextUtils.getDeviceOSVersion()
        val deviceName = ContextUtils.deviceName

        var deviceInfo: MutableList<HeartbeatParam> = mutableListOf()


        // Entries keep the order of the calls, and each key is stored as the enum's value string
        // rather than the enum itself.
        fun addParam(key: HeartbeatParamEnum, deviceInfoValue: String?) {
            deviceInfo.add(HeartbeatParam(key.value, deviceInfoValue))
        }

        // Booleans are sent as "1" or "0" strings, so true becomes "1".
        fun Boolean.toFlagString() = if (this) "1" else "0"

        addParam(HeartbeatParamEnum.NETWORK_PROVIDER_ENABLED, networkProviderEnabled.toFlagString())
        addParam(HeartbeatParamEnum.DEVICE_HAS_ROOTED, hasRootedDevice.toFlagString())
        addParam(HeartbeatParamEnum.HAS_MOCK_LOCATION, hasMockLocation.toFlagString())
        // Reports "1" when either check is true. For example, a device that is not rooted but uses
        // a mock location gives false || true, which is "1".
        addParam(HeartbeatParamEnum.JAIL_BROKEN, (hasRootedDevice || hasMockLocation).toFlagString())
        addParam(HeartbeatParamEnum.SDK_VERSION, "2.0.5(97)")
        addParam(HeartbeatParamEnum.DEVICE_OS_VERSION, deviceOSVersion)
        addParam(HeartbeatParamEnum.DEVICE_MODEL, deviceName)
        addParam(HeartbeatParamEnum.APPLICATION, applicationNameAndVersion)
        addParam(HeartbeatParamEnum.BATTERY_CHARGE_STATE, BatteryUtils.getBatteryStatus(context))
        addParam(HeartbeatParamEnum.GPS_PERMISSION_GRANTED, ContextUtils.isLocationPermissionsGranted(context).toFlagString())
        addParam(HeartbeatParamEnum.MOTION_ACTIVITY_AVAILABLE, DeviceUtils.hasAccelerometer(context).toFlagString())
        addParam(HeartbeatParamEnum.GPS_AVAILABLE, DeviceUtils.hasGps(context).toFlagString())
        addParam(HeartbeatParamEnum.DEVICE_ID, DeviceUtils.getDeviceId(context))
        addParam(HeartbeatParamEnum.TRACK_COUNT, tracksCount.toString())


        // Both coordinates are added together or neither, so the list never holds a latitude
        // without a longitude.
        if(lastKnownLat != null && lastKnownLng != null) {
            addParam(HeartbeatParamEnum.LAST_KNOWN_LATITUDE, lastKnownLat.toString())
            addParam(HeartbeatParamEnum.LAST_KNOWN_LONGITUDE, lastKnownLng.toString())
        }

        // only add advertisingID if it is not null or empty
        advertisingId?.let{if(!it.isNullOrEmpty()) addParam(HeartbeatParamEnum.ADVERTISING_ID, it)}

        // Added after every other entry, so the reason always closes the list.
        addParam(HeartbeatParamEnum.REASON, reason)

        // The battery percentage is widened to Double here, while the flag values go in as raw
        // booleans rather than "1"/"0".
        return HeartbeatRequest(
            batteryLevel.toDouble(),
            wifiEnabled,
            locationServiceEnabled,
            wwanEnabled,
            0,
            token,
            deviceInfo
        )

    }
}
