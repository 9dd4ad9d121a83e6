/*
 * Converts an optional array of server track points into SDK TrackPoint objects. Each output
 * element is copied field by field from the input at the same index, so order and length are kept:
 * three server points give three TrackPoints in the same order. A null input yields an empty
 * array, never null. Nothing is copied automatically, so a new field needs its own line here.
 */
package com.pelnorix.v2.sdk.server.model.adapters

import com.pelnorix.v2.sdk.server.model.TrackPointServerModel
import com.pelnorix.v2.sdk.server.model.sdk.TrackPoint

object PointsAdapter {

    fun toPoints(points: Array<TrackPointServerModel>?): Array<TrackPoint> {
        return points?.let {
            Array(points.size) { index ->
                TrackPoint(
                    number = points[index].number,
                    totalMeters = points[index].totalMeters,
                    speed = points[index].speed,
                    miDSpeed = points[index].miDSpeed,
                    pointDate = points[index].pointDate,
                    latitude = points[index].latitude,
                    longitude = points[index].longitude,
                    height = points[index].height,
                    course = points[index].course,
                    yaw = points[index].yaw,
                    lateral = points[index].lateral,
                    alertType = points[index].alertType,
                    alertValue = points[index].alertValue,
                    speedType = points[index].speedType,
                    speedLimit = points[index].speedLimit,
                    phoneUsage = points[index].phoneUsage,
                )
            }
        } ?: emptyArray()
    }
}
