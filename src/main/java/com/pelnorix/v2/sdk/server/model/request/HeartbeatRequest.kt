/*
 * Holds a device status snapshot for a heartbeat; Gson writes each property under its
 * @SerializedName key, so chargeLevel becomes ChargeLevel.
 */
package com.pelnorix.v2.sdk.server.model.request

import com.google.gson.annotations.SerializedName
import com.pelnorix.v2.sdk.server.model.HeartbeatParam

/**
 * Only deviceToken and params must be passed in; the numbers default to zero and the three
 * switches default to false.
 */
data class HeartbeatRequest(
    @SerializedName("ChargeLevel")
    var chargeLevel: Double = 0.0,
    @SerializedName("WifiEnabled")
    var wifiEnabled: Boolean = false,
    @SerializedName("GPSEnabled")
    var gpsEnabled: Boolean = false,
    @SerializedName("MobileDataEnabled")
    var mobileDataEnabled: Boolean = false,
    @SerializedName("NotLoadTripsCount")
    var notLoadTripsCount: Int = 0,
    @SerializedName("DeviceToken")
    var deviceToken: String,
    @SerializedName("Params")
    var params: List<HeartbeatParam>
)
