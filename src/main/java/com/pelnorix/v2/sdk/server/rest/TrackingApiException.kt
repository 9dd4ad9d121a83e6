/*
 * Exception that keeps a server-supplied status code beside its message.
 */
package com.pelnorix.v2.sdk.server.rest

open class TrackingApiException(httpCode: Int, message: String) : Exception(message) {
    val httpCode: Int

    init {
        this.httpCode = httpCode
    }
}
