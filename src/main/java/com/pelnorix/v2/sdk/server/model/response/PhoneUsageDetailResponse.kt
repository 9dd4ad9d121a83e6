/*
 * Gson fills this phone-use detail reply from JSON, giving a rating, two integer values and a
 * diagram for each value, plus BaseResult's members.
 */
package com.pelnorix.v2.sdk.server.model.response

import com.google.gson.annotations.SerializedName
import com.pelnorix.v2.sdk.server.model.DiagramEntry

/**
 * Absent keys leave zeros and null diagrams, since every parameter has a default.
 */
public data class PhoneUsageDetailResponse(

	@SerializedName("PhoneRating")
	var rating: Int = 0,

	@SerializedName("UsingPhoneWhileDriving")
	var phoneUse: Int = 0,

	@SerializedName("UsingPhoneWhileDrivingOverSpeedLimit")
	var phoneUseOver20km: Int = 0,

	@SerializedName("UsingPhoneWhileDrivingDiagram")
	var usingPhoneWhileDrivingDiagram: Array<DiagramEntry>? = null,

	@SerializedName("UsingPhoneWhileDrivingOverSpeedLimitDiagram")
	var usingPhoneWhileDrivingOverSpeedLimitDiagram: Array<DiagramEntry>? = null
) : BaseResult()
