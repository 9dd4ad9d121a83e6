/*
 * Declares the Retrofit heartbeat endpoint, which posts a request body and sends the device token
 * in the DeviceToken header.
 */
package com.pelnorix.v2.sdk.server.rest.api

import com.pelnorix.v2.sdk.server.model.request.HeartbeatRequest
import com.pelnorix.v2.sdk.server.model.response.HeartbeatResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface HeartbeatsApi {

    /**
     * The returned Call sends nothing until it is executed or enqueued.
     */
    @POST("v1/heartbeat/put")
    fun callHeartbeat(
        @Header("DeviceToken") token: String,
        @Body request: HeartbeatRequest
    ): Call<HeartbeatResponse>
}
