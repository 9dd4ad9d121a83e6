/*
 * Pairs an OutputModel with its accelerometer and gyroscope vector events and a tick timestamp in
 * seconds.
 */
package com.pelnorix.v2.sdk.model.track

import com.pelnorix.android.tracking.data.db.models.OutputModel
import com.pelnorix.android.tracking.data.sensors.models.VectorEvent

internal data class ExtendedOutputModel(
        val tickTimestampInSec: Long,
        val outputModel: OutputModel,
        val accVe: VectorEvent,
        val gyroVe: VectorEvent
)
