/*
 * Pairs a track token with an origin code; both are required and are serialized as TrackToken and
 * TrackOriginCode.
 */
package com.pelnorix.v2.sdk.server.model.request

import com.google.gson.annotations.SerializedName

data class UpdateTrackOriginRequest(
    @SerializedName("TrackToken")
    var trackToken: String,
    @SerializedName("TrackOriginCode")
    var trackOriginCode: String,
)
