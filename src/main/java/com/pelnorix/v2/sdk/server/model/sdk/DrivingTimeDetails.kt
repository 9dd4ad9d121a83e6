/*
 * Groups time-of-day driving figures as Double hours or minutes with three optional diagram
 * arrays, which generated equals compares by reference.
 */
package com.pelnorix.v2.sdk.server.model.sdk

data class DrivingTimeDetails(
    val rushHours: Double,
    val nightHours: Double,
    val ratingTimeOfDay: Double,
    val totalDriveTimeHours: Double,
    val dailyAverageDrivingTimeMin: Double,
    val nightHoursDiagram: Array<DiagramEntity>?,
    val rushHoursDiagram: Array<DiagramEntity>?,
    val dayHoursDiagram: Array<DiagramEntity>?
)
