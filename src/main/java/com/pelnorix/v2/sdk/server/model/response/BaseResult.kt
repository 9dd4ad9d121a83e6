package com.pelnorix.v2.sdk.server.model.response

import com.google.gson.annotations.SerializedName

/**
 * Common part of every wrapped result. A missing Code reads 0, which RestApi rejects.
 */
open class BaseResult {
    @SerializedName("Code")
    var code: Int = 0

    @SerializedName("Message")
    var message: String? = null
}
