/*
 * Holds one sampled point of a track as a Gson-mapped record that pairs position and motion values
 * with accelerometer and gyroscope axes, each axis also kept in a second field suffixed Original.
 * Every JSON key comes from its @SerializedName, so renaming a Kotlin property leaves the wire
 * format alone, while editing an annotation changes it.
 */
package com.pelnorix.v2.sdk.server.model

import com.google.gson.annotations.SerializedName

/**
 * pointDate is the only parameter without a default, so Kotlin callers must pass it and no
 * no-argument constructor is generated. Gson then builds instances without running this
 * constructor unless an instance creator is registered, so keys missing from JSON leave zero,
 * false or a null pointDate rather than these defaults.
 */
data class TrackPoint(
    @SerializedName("Number")
    var number: Int = 0,
    @SerializedName("TotalMeters")
    var totalMeters: Double = 0.0,
    @SerializedName("Speed")
    var speed: Double = 0.0,
    @SerializedName("Latitude")
    var latitude: Double = 0.0,
    @SerializedName("Longitude")
    var longitude: Double = 0.0,
    @SerializedName("PointDate")
    var pointDate: String,
    @SerializedName("Height")
    var height: Double = 0.0,
    @SerializedName("Course")
    var course: Double = 0.0,

    @SerializedName("Yaw")
    var yaw: Double = 0.0,
    @SerializedName("Lateral")
    var lateral: Double = 0.0,

    @SerializedName("EstablishedIndexA")
    var establishedIndexA: Boolean = false,
    @SerializedName("EstablishedIndexB")
    var establishedIndexB: Boolean = false,

    @SerializedName("TickTimestamp")
    var tickTimestamp: Long = 0,

    @SerializedName("MidSpeed")
    var midSpeed: Double = 0.0,

    @SerializedName("Acceleration")
    var acceleration: Double = 0.0,

    @SerializedName("Deceleration")
    var deceleration: Double = 0.0,

    @SerializedName("AccelerationX")
    var accelerationX: Double = 0.0,

    @SerializedName("AccelerationY")
    var accelerationY: Double = 0.0,

    @SerializedName("AccelerationZ")
    var accelerationZ: Double = 0.0,

    @SerializedName("GyroscopeX")
    var gyroscopeX: Double = 0.0,

    @SerializedName("GyroscopeY")
    var gyroscopeY: Double = 0.0,

    @SerializedName("GyroscopeZ")
    var gyroscopeZ: Double = 0.0,

    @SerializedName("AccelerationXOriginal")
    var accelerationXOriginal: Double = 0.0,

    @SerializedName("AccelerationYOriginal")
    var accelerationYOriginal: Double = 0.0,

    @SerializedName("AccelerationZOriginal")
    var accelerationZOriginal: Double = 0.0,

    @SerializedName("GyroscopeXOriginal")
    var gyroscopeXOriginal: Double = 0.0,

    @SerializedName("GyroscopeYOriginal")
    var gyroscopeYOriginal: Double = 0.0,

    @SerializedName("GyroscopeZOriginal")
    var gyroscopeZOriginal: Double = 0.0
)
