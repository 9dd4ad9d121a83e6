/*
 * Defines how one motion-tracking sample is stored as a row of the SQLite table "SampleTable"
 * through StorIO annotations. Each property maps to the column named in its annotation. The StorIO
 * annotation processor uses these annotations to generate the code that reads and writes rows. A
 * sample holds position and time, speed and course, height, distance, motion values, and
 * three-axis gyroscope and acceleration readings, each axis kept twice (a working value and an
 * "_original" value).
 */
package com.pelnorix.v2.sdk.model.database.models

import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType

/**
 * The row key is the pair unique_id and number, not the "ID" column. Under StorIO's generated put,
 * a second sample with the same pair updates the existing row instead of adding a new one. Every
 * constructor parameter has a default, so Kotlin also gives the class a no-argument constructor. A
 * sample built that way has both key parts set to 0, and its nullable string columns hold null.
 */
@StorIOSQLiteType(table = "SampleTable")
data class TrackSample (
	@StorIOSQLiteColumn(name = "ID")
	var id: Int = 0,
	@StorIOSQLiteColumn(name = "latitude")
	var latitude: Double = 0.0,
	@StorIOSQLiteColumn(name = "longitude")
	var longitude: Double = 0.0,
	@StorIOSQLiteColumn(name = "timestamp")
	var timestamp: Long = 0,
	@StorIOSQLiteColumn(name = "tick_timestamp")
	var tickTimestamp: Long = 0,
	@StorIOSQLiteColumn(name = "speed_kmh")
	var speedKmh: Double = 0.0,
	@StorIOSQLiteColumn(name = "midSpeed")
	var midSpeed: Double = 0.0,
	@StorIOSQLiteColumn(name = "course")
	var course: Double = 0.0,
	@StorIOSQLiteColumn(name = "height")
	var height: Int = 0,
	@StorIOSQLiteColumn(name = "acceleration")
	var acceleration: Double = 0.0,
	@StorIOSQLiteColumn(name = "deceleration")
	var deceleration: Double = 0.0,
	@StorIOSQLiteColumn(name = "lateral")
	var lateral: Double = 0.0,
	@StorIOSQLiteColumn(name = "yaw")
	var yaw: Double = 0.0,
	@StorIOSQLiteColumn(name = "total_meters")
	var totalMeters: Double = 0.0,
	@StorIOSQLiteColumn(name = "established_indexA")
	var isEstablishedIndexA: Boolean = false,
	@StorIOSQLiteColumn(name = "established_indexB")
	var isEstablishedIndexB: Boolean = false,
	@StorIOSQLiteColumn(name = "start_date")
	var startDate: String? = null,
	@StorIOSQLiteColumn(name = "end_date")
	var endDate: String? = null,
	@StorIOSQLiteColumn(name = "unique_id", key = true)
	var uniqueId: Long = 0,
	@StorIOSQLiteColumn(name = "number", key = true)
	var number: Long = 0,
	@StorIOSQLiteColumn(name = "device_id")
	var deviceId: String? = null,
	@StorIOSQLiteColumn(name = "gyroscope_x")
	var gyroscopeX: Double = 0.0,
	@StorIOSQLiteColumn(name = "gyroscope_y")
	var gyroscopeY: Double = 0.0,
	@StorIOSQLiteColumn(name = "gyroscope_z")
	var gyroscopeZ: Double = 0.0,
	@StorIOSQLiteColumn(name = "acceleration_x")
	var accelerationX: Double = 0.0,
	@StorIOSQLiteColumn(name = "acceleration_y")
	var accelerationY: Double = 0.0,
	@StorIOSQLiteColumn(name = "acceleration_z")
	var accelerationZ: Double = 0.0,
	@StorIOSQLiteColumn(name = "gyroscope_x_original")
	var gyroscopeXOrigin: Double = 0.0,
	@StorIOSQLiteColumn(name = "gyroscope_y_original")
	var gyroscopeYOrigin: Double = 0.0,
	@StorIOSQLiteColumn(name = "gyroscope_z_original")
	var gyroscopeZOrigin: Double = 0.0,
	@StorIOSQLiteColumn(name = "acceleration_x_original")
	var accelerationXOrigin: Double = 0.0,
	@StorIOSQLiteColumn(name = "acceleration_y_original")
	var accelerationYOrigin: Double = 0.0,
	@StorIOSQLiteColumn(name = "acceleration_z_original")
	var accelerationZOrigin: Double = 0.0
)
{
}
