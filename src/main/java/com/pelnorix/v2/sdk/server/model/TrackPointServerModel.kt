/*
 * Holds one server-side track point: position, course, speed against the limit, alerts and phone
 * use, with numbers defaulting to zero when absent from the JSON.
 */
package com.pelnorix.v2.sdk.server.model

import com.google.gson.annotations.SerializedName

class TrackPointServerModel {
    @SerializedName("TotalMeters")
    var totalMeters = 0.0

    /**
     * Defaults to 0, the same as a point whose Number is 0, so a missing key cannot be told apart.
     */
    @SerializedName("Number")
    var number = 0

    @SerializedName("PointDate")
    var pointDate: String? = null

    @SerializedName("AlertType")
    var alertType: String? = null

    @SerializedName("AlertValue")
    var alertValue = 0.0

    @SerializedName("Speed")
    var speed = 0.0

    @SerializedName("SpeedType")
    var speedType: String? = null

    @SerializedName("SpeedLimit")
    var speedLimit = 0

    @SerializedName("PhoneUsage")
    var phoneUsage = false

    /**
     * Spelled miDSpeed in Kotlin but read and written under the key MidSpeed.
     */
    @SerializedName("MidSpeed")
    var miDSpeed = 0.0

    @SerializedName("Latitude")
    var latitude = 0.0

    @SerializedName("Longitude")
    var longitude = 0.0

    @SerializedName("Height")
    var height = 0.0

    @SerializedName("Yaw")
    var yaw = 0.0

    @SerializedName("Lateral")
    var lateral = 0.0

    @SerializedName("Course")
    var course = 0.0
}
