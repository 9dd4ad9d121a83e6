/*
 * Holds driving-time figures that Gson reads into this data class. Every constructor parameter has
 * a default, so Kotlin gives it a no-arg constructor and absent keys keep 0.0 or null.
 */
package com.pelnorix.v2.sdk.server.model.response

import com.google.gson.annotations.SerializedName
import com.pelnorix.v2.sdk.server.model.DiagramEntry

/**
 * Because some properties are arrays, the generated equals and hashCode compare those arrays by
 * identity, not by their contents.
 */
data class DrivingTimeDetailsResponse(
    @SerializedName("DailyAverageDrivingTimeMin") var dailyAverageDrivingTimeMin: Double = 0.0,
    @SerializedName("NightHours") var nightHours: Double = 0.0,
    @SerializedName("RushHours") var rushHours: Double = 0.0,
    @SerializedName("TotalDriveTimeHours") var totalDriveTimeHours: Double = 0.0,
    @SerializedName("RatingTimeOfDay") var ratingTimeOfDay: Double = 0.0,
    @SerializedName("NightHoursDiagram") var nightHoursDiagram: Array<DiagramEntry>? = null,
    @SerializedName("RushHoursDiagram") var rushHoursDiagram: Array<DiagramEntry>? = null,
    @SerializedName("DayHoursDiagram") var dayHoursDiagram: Array<DiagramEntry>? = null,
) : BaseResult()
