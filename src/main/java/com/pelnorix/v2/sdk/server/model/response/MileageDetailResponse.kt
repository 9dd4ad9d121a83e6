/*
 * Gson maps each SerializedName key of a mileage detail reply onto one mutable property, alongside
 * whatever BaseResult adds.
 */
package com.pelnorix.v2.sdk.server.model.response

import com.google.gson.annotations.SerializedName
import com.pelnorix.v2.sdk.server.model.DiagramEntry

/**
 * All parameters have defaults, so keys absent from the JSON leave zero or a null diagram.
 */
public data class MileageDetailResponse(

    @SerializedName("MileageRating")
    var mileageRating: Int = 0,

    @SerializedName("AverageMileageForWeek")
    var averageMileageForWeek: Float = 0f,

    @SerializedName("AverageMileageForMonth")
    var averageMileageForMonth: Float = 0f,

    @SerializedName("MileageSummary")
    var mileageSummary: Float = 0f,

    @SerializedName("ExpectedYearMileage")
    var expectedYearMileage: Float = 0f,

    @SerializedName("MileageDiagram")
    var mileageDiagram: Array<DiagramEntry>? = null
) : BaseResult()
