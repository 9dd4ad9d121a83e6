/*
 * Holds the server's summary of one trip: places, rating, driving statistics and its point list.
 * Every field has an initial value, so a key missing from the JSON leaves null, zero or false in
 * place.
 */
package com.pelnorix.v2.sdk.server.model

import com.google.gson.annotations.SerializedName

class TrackDetails {
    /**
     * The Kotlin names differ from the JSON keys here and at originalCode and hasOriginChanged;
     * renaming such a property leaves the JSON unchanged as long as its SerializedName is kept.
     */
    @SerializedName("TrackToken")
    var trackId: String? = null

    @SerializedName("StartDate")
    var startDate: String? = null

    @SerializedName("EndDate")
    var endDate: String? = null

    @SerializedName("AddressStart")
    var addressStart: String? = null

    @SerializedName("AddressEnd")
    var addressEnd: String? = null

    @SerializedName("CityStart")
    var cityStart: String? = null

    @SerializedName("CityFinish")
    var cityFinish: String? = null

    @SerializedName("DrivingTips")
    var drivingTips: String? = null

    @SerializedName("TrackOriginCode")
    var originalCode: String? = null

    @SerializedName("OriginChanged")
    var hasOriginChanged = false

    @SerializedName("Rating")
    var rating = 0.0

    @SerializedName("PhoneUsage")
    var phoneUsage = 0.0

    @SerializedName("Duration")
    var duration = 0.0

    @SerializedName("Distance")
    var distance = 0.0

    @SerializedName("HighOverSpeedMileage")
    var highOverSpeedMileage = 0.0

    @SerializedName("MidOverSpeedMileage")
    var midOverSpeedMileage = 0.0

    @SerializedName("AccelerationCount")
    var accelerationCount = 0

    @SerializedName("DecelerationCount")
    var decelerationCount = 0

    @SerializedName("ShareType")
    var shareType: String? = null

    /**
     * Each element is a TrackPointServerModel; this stays null when the response has no Points
     * key.
     */
    @SerializedName("Points")
    var points: Array<TrackPointServerModel>? = null
}
