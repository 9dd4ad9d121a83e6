/*
 * Describes one recorded driving track in the form a server exchanges it, with each property bound
 * by Gson to a capitalized JSON key. It holds start and end addresses, cities and dates, counts of
 * accelerations and decelerations, distance, duration, rating, phone usage and over-speed mileage.
 */
package com.pelnorix.v2.sdk.server.model

import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys: "TrackToken" fills trackId,
 * "TrackOriginCode" fills originalCode and "OriginChanged" fills hasOriginChanged. Renaming a
 * property therefore keeps the JSON format, but editing a SerializedName value changes it. Built
 * directly in Kotlin, the numeric fields default to zero and hasOriginChanged to false, while all
 * ten String fields must be given. Dates are plain strings, so nothing here checks their format.
 */
data class TrackServerModel(
        @SerializedName("AddressStart")
        var addressStart: String,
        @SerializedName("AddressEnd")
        var addressEnd: String,
        @SerializedName("EndDate")
        var endDate: String,
        @SerializedName("StartDate")
        var startDate: String,
        @SerializedName("TrackToken")
        var trackId: String,
        @SerializedName("AccelerationCount")
        var accelerationCount: Int = 0,
        @SerializedName("DecelerationCount")
        var decelerationCount: Int = 0,
        @SerializedName("Distance")
        var distance: Double = 0.0,
        @SerializedName("Duration")
        var duration: Double = 0.0,
        @SerializedName("Rating")
        var rating: Double = 0.0,
        @SerializedName("PhoneUsage")
        var phoneUsage: Double = 0.0,
        @SerializedName("TrackOriginCode")
        var originalCode: String,
        @SerializedName("OriginChanged")
        var hasOriginChanged: Boolean = false,
        @SerializedName("MidOverSpeedMileage")
        var midOverSpeedMileage: Double = 0.0,
        @SerializedName("HighOverSpeedMileage")
        var highOverSpeedMileage: Double = 0.0,
        @SerializedName("DrivingTips")
        var drivingTips: String,
        @SerializedName("ShareType")
        var shareType: String,
        @SerializedName("CityStart")
        var cityStart: String,
        @SerializedName("CityFinish")
        var cityFinish: String
)
