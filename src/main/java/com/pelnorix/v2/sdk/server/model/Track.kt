/*
 * Holds a recorded trip with an id, start and end timestamps as strings, and its points, all set
 * through the single constructor.
 */
package com.pelnorix.v2.sdk.server.model

import com.google.gson.annotations.SerializedName

class Track {
    /**
     * Has no SerializedName, unlike the other fields.
     */
    var uniqueId: Long = 0

    @SerializedName("StartDate")
    var startDate: String

    @SerializedName("EndDate")
    var endDate: String

    @SerializedName("Points")
    var points: Array<TrackPoint>

    constructor(uniqueId: Long, startDate: String, endDate: String, points: Array<TrackPoint>) {
        this.uniqueId = uniqueId
        this.startDate = startDate
        this.endDate = endDate
        this.points = points
    }
}
