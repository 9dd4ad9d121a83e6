/*
 * Result that holds the TrackOrigins entries as an array, left null when the key is missing.
 */
package com.pelnorix.v2.sdk.server.model.response

import com.google.gson.annotations.SerializedName
import com.pelnorix.v2.sdk.server.model.TrackOrigin

class GetTrackOriginDictionaryResponse : BaseResult() {
    @SerializedName("TrackOrigins")
    var origins: Array<TrackOrigin>? = null
}
