package com.pelnorix.v2.sdk.server.model.sdk

/**
 * Details about speeding while driving
 *
 * [speedRating]                         speed rating
 * [drivingOverSpeedLimitFor100Km]       driving over speed limit for every 100 km
 * [drivingOverSpeedLimitMore20KmFor100Km]  driving over speed limit by more than 20 km/h for every 100 km
 * [maximumSpeed]            driver's max speed
 * [averageSpeed]            driver's average speed
 * [drivingOverSpeedLimitDiagram]              it's an array that contains information about driving OVER SPEED LIMIT diagram if exists
 * [drivingOverSpeedLimitMore20KmDiagram]      it's an array that contains information about driving OVER SPEED LIMIT With More Than 20 km/h diagram if exists
 */
data class SpeedDetails(
    var speedRating: Int = 0,
    var drivingOverSpeedLimitFor100Km: Float = 0F,
    var drivingOverSpeedLimitMore20KmFor100Km: Float = 0F,
    var maximumSpeed: Int = 0,
    var averageSpeed: Int = 0,
    var drivingOverSpeedLimitDiagram: Array<DiagramEntity>? = null,
    var drivingOverSpeedLimitMore20KmDiagram: Array<DiagramEntity>? = null
)
