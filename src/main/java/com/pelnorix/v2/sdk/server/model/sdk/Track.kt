/*
 * Holds one trip record as a plain mutable value: text for places, dates and identifiers, plus
 * numeric counts and measures, with nothing parsed, computed or validated.
 */
package com.pelnorix.v2.sdk.server.model.sdk

/**
 * Every parameter has a default, so the JVM class also gets a no-argument constructor; equals,
 * hashCode and copy use all nineteen properties.
 */
data class Track(
	var addressStart: String? = null,
	var addressEnd: String? = null,
	var endDate: String? = null,
	var startDate: String? = null,
	var trackId: String? = null,
	var accelerationCount: Int = 0,
	var decelerationCount: Int = 0,
	var distance: Double = 0.0,
	var duration: Double = 0.0,
	var rating: Double = 0.0,
	var phoneUsage: Double = 0.0,
	var originalCode: String? = null,
	var hasOriginChanged: Boolean = false,
	var midOverSpeedMileage: Double = 0.0,
	var highOverSpeedMileage: Double = 0.0,
	var drivingTips: String? = null,
	var shareType: String? = null,
	var cityStart: String? = null,
	var cityFinish: String? = null,
)
