/*
 * Turns each location fix into a numbered TrackSample and queues it. Sensor vectors arrive through
 * invoke and are held until the next onLocationChanged. That call runs them with the location
 * through TrackModelAdapter and TrackDataProcessor, stamps the sample with trackId, token, a point
 * number and a local-time tick, and puts it on queue. In full-sensor mode the held vectors are
 * cleared after each fix, so a fix with no fresh reading in between gets emptyVector.
 */
package com.pelnorix.v2.sdk.services.main.tracking.trackrecorder

import android.location.Location
import com.google.android.gms.location.LocationListener
import com.pelnorix.android.tracking.data.db.models.OutputModel
import com.pelnorix.android.tracking.data.sensors.models.VectorEvent
import com.pelnorix.v2.sdk.SdkHandlerQueue
import com.pelnorix.v2.sdk.model.database.models.TrackSample
import com.pelnorix.v2.sdk.model.track.ExtendedOutputModel
import com.pelnorix.v2.sdk.model.track.TrackModelAdapter
import java.util.Random
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicLong

class TrackRecorderController(val token: String?, private val isFullSensors: Boolean, val queue: SdkHandlerQueue) :
        LocationListener,
        (VectorEvent, VectorEvent) -> Unit {

    internal val emptyVector = VectorEvent()

    internal var accVector: VectorEvent? = null
    internal var gyroVector: VectorEvent? = null
    /**
     * incrementAndGet is used when a sample is built, so the first sample is number 1 and the
     * numbers rise by one per fix.
     */
    private val pointCounter = AtomicLong(0)
    /**
     * Picked once per instance from 0 to Int.MAX_VALUE - 1, so every sample from this controller
     * carries the same uniqueId.
     */
    internal val trackId = Random().nextInt(Int.MAX_VALUE)

    /**
     * Receives the latest accelerometer and gyroscope pair; a newer pair overwrites an older one
     * that no fix has used yet.
     */
    override fun invoke(accelerometerVector: VectorEvent, gyroscopeVector: VectorEvent) {
        accVector = accelerometerVector
        gyroVector = gyroscopeVector
    }

    override fun onLocationChanged(location: Location) {
        // Without full sensors the held vectors are ignored and emptyVector is always sent.
        val accVector = if (isFullSensors) this.accVector else emptyVector
        val gyroVector = if (isFullSensors) this.gyroVector else emptyVector
        onNewDataSet(location, accVector ?: emptyVector, gyroVector ?: emptyVector)
        // Clearing means a reading is not reused for a later fix.
        if (isFullSensors) {
            this.gyroVector = null
            this.accVector = null
        }
    }

    internal fun onNewDataSet(location: Location, accVector: VectorEvent, gyroVector: VectorEvent) {
        val model = proceedData(location, accVector, gyroVector)
        val pointNumber = pointCounter.incrementAndGet()
        val outputModel = model.outputModel
        val accVe = model.accVe
        val gyroVe = model.gyroVe
        val sample = createSample(isFullSensors, outputModel, accVe, gyroVe)
        val tickTimestampInSec = model.tickTimestampInSec
        setSampleInfo(sample, trackId.toLong(), token, pointNumber, tickTimestampInSec)
        queue.putQueueNewTrackPoint(sample)
    }

    private fun createSample(
            isFullSensors: Boolean,
            outputModel: OutputModel,
            aV: VectorEvent,
            gV: VectorEvent
    ) =
            TrackDataProcessor.createSample(listOf(outputModel), isFullSensors, aV, gV)

    private fun proceedData(
            location: Location,
            aV: VectorEvent,
            gV: VectorEvent
    ): ExtendedOutputModel {
        val model = TrackModelAdapter.toInputModel(location, aV, gV)
        val outputModel = TrackDataProcessor.proceed(model, isFullSensors)
        // local wall-clock time in seconds
        val localTimeSec = (System.currentTimeMillis() + TimeZone.getDefault().rawOffset) / 1000
        // localTimeSec is epoch seconds shifted by rawOffset, which leaves out daylight saving. At
        // UTC+2, where rawOffset is 7,200,000 ms, the value is 7200 above epoch seconds.
        return ExtendedOutputModel(localTimeSec, outputModel, aV, gV)
    }

    /**
     * onNewDataSet always passes the constructor token, so the null default is not used on that
     * path.
     */
    internal fun setSampleInfo(
            sample: TrackSample,
            trackId: Long,
            token: String? = null,
            pointNumber: Long,
            tickTime: Long
    ) {
        sample.uniqueId = trackId
        sample.deviceId = token
        sample.number = pointNumber
        sample.tickTimestamp = tickTime
    }

}
