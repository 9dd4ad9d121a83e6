/*
 * Declares the Retrofit check-in that posts a real-time location with the device token in the
 * DeviceToken header.
 */
package com.pelnorix.v2.sdk.server.rest.api

import com.pelnorix.v2.sdk.server.model.request.RealTimeLocationRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface RealTimeTrackingApi {
    /**
     * ResponseBody hands back the reply undecoded, so the caller must read it and close it.
     */
    @POST("api/realtimelocation/checkin")
    fun sendLocation(
        @Header("DeviceToken") device_id:String,
        @Body body: RealTimeLocationRequest
    ): Call<ResponseBody>

}
