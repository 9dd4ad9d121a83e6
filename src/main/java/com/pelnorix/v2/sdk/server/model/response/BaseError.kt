/*
 * Server error read by Gson; a missing Code leaves 0, a missing Message null.
 */
package com.pelnorix.v2.sdk.server.model.response

import com.google.gson.annotations.SerializedName

class BaseError {
    @SerializedName("Code")
    var code: Int = 0

    @SerializedName("Message")
    var message: String? = null

    override fun toString(): String = "BaseError(code=$code, message=$message)"
}
