package com.pelnorix.v2.sdk.server.model.sdk

/**
 * Details about mileage during period
 *
 * [mileageRating]                mileage rating value
 * [averageMileageForWeek]        average mileage for a week
 * [averageMileageForMonth]       average mileage for a month
 * [mileageSummary]               summary mileage of user for the specific period
 * [expectedYearMileage]          expected mileage for the whole year
 * [mileageDiagram]               it's an array that contains information about mileage diagram if exists
 */
data class MileageDetails (
    val mileageRating: Int,
    val averageMileageForWeek: Float,
    val averageMileageForMonth: Float,
    val mileageSummary: Float,
    val expectedYearMileage: Float,
    val mileageDiagram: Array<DiagramEntity>?
)
