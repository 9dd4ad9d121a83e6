/*
 * Copies the x, y and z components of a VectorEvent into a new Vector. The event's timestamp is
 * not carried over.
 */
package com.pelnorix.v2.sdk.model.track

import com.pelnorix.android.tracking.data.sensors.models.Vector
import com.pelnorix.android.tracking.data.sensors.models.VectorEvent

internal object VectorAdapter {

    fun toVector(ve: VectorEvent): Vector {
        val result = Vector()
        result.x = ve.x
        result.y = ve.y
        result.z = ve.z
        return result
    }
}
