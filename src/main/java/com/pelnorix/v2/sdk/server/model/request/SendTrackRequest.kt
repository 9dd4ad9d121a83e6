/*
 * Wraps a single Track so that it is serialized under the JSON key Track.
 */
package com.pelnorix.v2.sdk.server.model.request

import com.google.gson.annotations.SerializedName
import com.pelnorix.v2.sdk.server.model.Track

class SendTrackRequest(
    @SerializedName("Track")
    var track: Track
)
