/*
 * Result that wraps a single track under the Track key, left null when that key is absent.
 */
package com.pelnorix.v2.sdk.server.model.response

import com.google.gson.annotations.SerializedName
import com.pelnorix.v2.sdk.server.model.TrackDetails

class GetTrackDetailsResponse : BaseResult() {
    @SerializedName("Track")
    var track: TrackDetails? = null
}
