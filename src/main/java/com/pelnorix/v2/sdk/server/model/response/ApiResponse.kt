/*
 * Gson envelope that pairs an optional error with a typed result, and either field may stay null.
 */
package com.pelnorix.v2.sdk.server.model.response

import com.google.gson.annotations.SerializedName

open class ApiResponse<R : BaseResult> {
    @SerializedName("Error")
    var error: BaseError? = null
    @SerializedName("Result")
    var result: R? = null
}
