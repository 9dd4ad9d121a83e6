/*
 * Holds three switches from a heartbeat reply. Unlike the other results, its keys are lower camel
 * case, it does not extend BaseResult, and every flag defaults to false.
 */
package com.pelnorix.v2.sdk.server.model.response

import com.google.gson.annotations.SerializedName

data class HeartbeatResponse(
    @SerializedName("enableLogging") var enableLogging: Boolean = false,
    @SerializedName("enableTracking") var enableTracking: Boolean = false,
    @SerializedName("enableRealTimeLocation") var enableRealTimeLocation: Boolean = false

)
