/*
 * Converts between data shapes. A Location plus accelerometer and gyroscope events becomes a
 * tracking InputModel, and stored TrackSamples become server TrackPoints. toInputModel uses
 * VectorAdapter for the sensor vectors and rescales location values to integers.
 * toServerPointsModel numbers the points by their array position. Neither method keeps state.
 */
package com.pelnorix.v2.sdk.model.track

import android.location.Location

import com.pelnorix.android.tracking.data.db.models.InputModel
import com.pelnorix.android.tracking.data.sensors.models.VectorEvent
import com.pelnorix.v2.sdk.model.database.models.TrackSample
import com.pelnorix.v2.sdk.server.model.TrackPoint
import com.pelnorix.v2.sdk.utils.DateUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object TrackModelAdapter {

    fun toInputModel(location: Location, accVectorEvent: VectorEvent, gyrVectorEventV: VectorEvent): InputModel {
        val accVector = VectorAdapter.toVector(accVectorEvent)
        val gyrVector = VectorAdapter.toVector(gyrVectorEventV)

        // A new formatter is created on every call, so no instance is shared between threads.
        // Inside apply, format() below refers to it, and the return exits toInputModel itself.
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.US).apply {
            return InputModel().apply {
                accelerometerTimestampSinceReboot = accVectorEvent.timestamp
                accelerometerAcceleration = accVector
                gyroRotation = gyrVector
                gyroTimestampSinceReboot = gyrVectorEventV.timestamp
                // coordinates are stored as fixed-point values scaled by 1e9
                latitude = (location.latitude * 1000000000.0).toLong()
                longitude = (location.longitude * 1000000000.0).toLong()
                // Altitude in meters becomes an Int in thousandths, e.g. 123.4567 becomes 123456.
                height = (location.altitude * 1000.0).toInt()
                locationSpeed = location.speed.toDouble()
                // Milliseconds are cut down to whole seconds, e.g. 12345678 becomes 12345.
                // loggingTime below keeps the milliseconds in text, formatted in the default time
                // zone.
                timestamp = location.time / 1000L
                locationTrueHeading = location.bearing.toDouble()
                loggingTime = format(Date(location.time))
            }
        }
    }

    fun toServerPointsModel(samples: Array<TrackSample>): Array<TrackPoint> {
        val result = arrayListOf<TrackPoint>()
        // The index i becomes each point's first argument, so points are numbered from 0 in input
        // order. An empty array gives an empty result.
        for (i in samples.indices) {
            val sample = samples[i]
            // The seconds timestamp is scaled back to milliseconds (12345 becomes 12345000) before
            // server formatting. The integer height is widened to Double.
            result.add(TrackPoint(
                    i
                    , sample.totalMeters
                    , sample.speedKmh
                    , sample.latitude
                    , sample.longitude
                    , DateUtils.convertTimeToServerFormat(sample.timestamp * 1000L)
                    , sample.height.toDouble()
                    , sample.course
                    , sample.yaw
                    , sample.lateral
                    , sample.isEstablishedIndexA
                    , sample.isEstablishedIndexB
                    , sample.tickTimestamp
                    , sample.midSpeed
                    , sample.acceleration
                    , sample.deceleration
                    , sample.accelerationX
                    , sample.accelerationY
                    , sample.accelerationZ
                    , sample.gyroscopeX
                    , sample.gyroscopeY
                    , sample.gyroscopeZ
                    , sample.accelerationXOrigin
                    , sample.accelerationYOrigin
                    , sample.accelerationZOrigin
                    , sample.gyroscopeXOrigin
                    , sample.gyroscopeYOrigin
                    , sample.gyroscopeZOrigin
            ))
        }
        return result.toTypedArray()
    }
}
