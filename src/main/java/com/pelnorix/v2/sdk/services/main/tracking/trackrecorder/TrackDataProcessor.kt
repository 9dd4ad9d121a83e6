/*
 * Forwards track processing to Rules: proceed maps one InputModel to an OutputModel, and
 * createSample builds a TrackSample from output models and the two sensor vectors.
 */
package com.pelnorix.v2.sdk.services.main.tracking.trackrecorder

import com.pelnorix.android.tracking.base.interactors.Rules
import com.pelnorix.android.tracking.data.db.models.InputModel
import com.pelnorix.android.tracking.data.db.models.OutputModel
import com.pelnorix.android.tracking.data.sensors.models.VectorEvent
import com.pelnorix.v2.sdk.model.database.models.TrackSample

object TrackDataProcessor {

    fun proceed(inputModel: InputModel, withSensors: Boolean): OutputModel = Rules.work(inputModel, withSensors)

    /**
     * TrackRecorderController always passes a single-element list here.
     */
    fun createSample(
            outputModels: List<OutputModel>,
            fullSensors: Boolean,
            aV: VectorEvent,
            gV: VectorEvent
    ): TrackSample = Rules.doSample(outputModels, fullSensors, aV, gV)

}
