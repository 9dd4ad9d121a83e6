/*
 * Dashboard figures read by Gson, each field from its PascalCase key, alongside the Code and
 * Message inherited from BaseResult.
 */
package com.pelnorix.v2.sdk.server.model.response

import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves 0.
 */
class DashboardInfoResponse : BaseResult() {
    /**
     * These fields are Int, so a fractional JSON number fails parsing.
     */
    @SerializedName("Rating")
    var rating = 0

    @SerializedName("Discount")
    var discount = 0

    @SerializedName("DrivingLevel")
    var drivingLevel = 0

    @SerializedName("SpeedLevel")
    var speedLevel = 0

    @SerializedName("MileageLevel")
    var mileageLevel = 0

    @SerializedName("PhoneLevel")
    var phoneLevel = 0

    @SerializedName("TimeOfDayScore")
    var timeOfDayScore = 0
}
