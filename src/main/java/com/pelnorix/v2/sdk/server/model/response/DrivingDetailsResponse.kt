/*
 * Holds driving-behaviour figures that Gson fills from the JSON keys named in the annotations. An
 * absent numeric key keeps the value 0 and an absent diagram stays null.
 */
package com.pelnorix.v2.sdk.server.model.response

import com.google.gson.annotations.SerializedName
import com.pelnorix.v2.sdk.server.model.DiagramEntry

class DrivingDetailsResponse : BaseResult() {
    @SerializedName("DrivingRating")
    var drivingRating = 0

    @SerializedName("ActiveAccelerationCountForPeriod")
    var activeAccelerationCountForPeriod = 0

    @SerializedName("ActiveAccelerationFrequencyFor100Km")
    var activeAccelerationFrequencyFor100Km = 0

    @SerializedName("HeavyBrakingCountForPeriod")
    var heavyBrakingCountForPeriod = 0

    @SerializedName("HeavyBrakingFrequencyFor100Km")
    var heavyBrakingFrequencyFor100Km = 0

    @SerializedName("ActiveAccelerationDiagram")
    var activeAccelerationDiagram: Array<DiagramEntry>? = null

    /**
     * The property name is plural but maps to the singular HeavyBrakingDiagram key, because the
     * annotation, not the name, sets the JSON key.
     */
    @SerializedName("HeavyBrakingDiagram")
    var heavyBrakingDiagrams: Array<DiagramEntry>? = null
}
