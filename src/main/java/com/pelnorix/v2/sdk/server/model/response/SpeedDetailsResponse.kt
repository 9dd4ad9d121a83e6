/*
 * Gson decodes a speed detail reply here: a rating, two Float values keyed per 100 km, Int maximum
 * and average speed, and a diagram for each Float value.
 */
package com.pelnorix.v2.sdk.server.model.response

import com.google.gson.annotations.SerializedName
import com.pelnorix.v2.sdk.server.model.DiagramEntry

/**
 * Missing keys keep zero or null defaults; the generated equals compares the diagram arrays by
 * reference, not by content.
 */
public data class SpeedDetailsResponse(

	@SerializedName("SpeedRating")
	var speedRating: Int = 0,

	@SerializedName("DrivingOverSpeedLimitFor100Km")
	var drivingOverSpeedLimitFor100Km: Float = 0f,

	@SerializedName("DrivingOverSpeedLimitMore20KmFor100Km")
	var drivingOverSpeedLimitMore20KmFor100Km: Float = 0f,

	@SerializedName("MaximumSpeed")
	var maximumSpeed: Int = 0,

	@SerializedName("AverageSpeed")
	var averageSpeed: Int = 0,

	@SerializedName("DrivingOverSpeedLimitDiagram")
	var drivingOverSpeedLimitDiagram: Array<DiagramEntry>? = null,

	@SerializedName("DrivingOverSpeedLimitMore20KmDiagram")
	var drivingOverSpeedLimitMore20KmDiagram: Array<DiagramEntry>? = null
) : BaseResult()
