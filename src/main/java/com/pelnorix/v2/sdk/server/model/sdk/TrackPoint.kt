/*
 * Holds one recorded point of a track, with its position, motion values, alert, speed-limit and
 * phone-usage data, as a plain mutable record.
 */
package com.pelnorix.v2.sdk.server.model.sdk

/**
 * Every property has a default, so an instance can be built with no arguments and filled in later,
 * and equality compares all of them.
 */
data class TrackPoint(
    var number: Int = 0,
    var totalMeters: Double = 0.0,
    var speed: Double = 0.0,
    var miDSpeed: Double = 0.0,
    var pointDate: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var height: Double = 0.0,
    var course: Double = 0.0,
    var yaw: Double = 0.0,
    var lateral : Double = 0.0,
    var alertType: String? = null,
    var alertValue: Double = 0.0,
    var speedType: String? = null,
    var speedLimit: Int = 0,
    var phoneUsage: Boolean = false,
)
