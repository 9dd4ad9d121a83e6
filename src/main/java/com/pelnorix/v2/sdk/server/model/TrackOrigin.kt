/*
 * Describes one trip origin: display name, code, and whether it can be selected, which is false
 * unless the JSON says otherwise.
 */
package com.pelnorix.v2.sdk.server.model

import com.google.gson.annotations.SerializedName

data class TrackOrigin(@field:SerializedName("DisplayName") var name: String? = null, @field:SerializedName("TrackOriginCode") var code: String? = null, @field:SerializedName("CanBeSelected") var canBeSelected: Boolean = false)
