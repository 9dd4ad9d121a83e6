/*
 * Result that carries a Tracks array of server track models, which stays null when the key is
 * absent.
 */
package com.pelnorix.v2.sdk.server.model.response

import com.google.gson.annotations.SerializedName
import com.pelnorix.v2.sdk.server.model.TrackServerModel

class GetTracksOffsetResponse : BaseResult() {
    @SerializedName("Tracks")
    var tracks: Array<TrackServerModel>? = null
}
