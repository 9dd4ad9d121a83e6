/*
 * Groups braking and acceleration figures with optional diagram arrays, whose generated equals
 * compares those arrays by reference, not content.
 */
package com.pelnorix.v2.sdk.server.model.sdk

data class DrivingDetails(
    val drivingRating: Int,
    val heavyBrakingFrequencyFor100Km: Int,
    val activeAccelerationFrequencyFor100Km: Int,
    val heavyBrakingCountForPeriod: Int,
    val activeAccelerationCountForPeriod: Int,
    val heavyBrakingDiagrams: Array<DiagramEntity>?,
    val activeAccelerationDiagram: Array<DiagramEntity>?
)
