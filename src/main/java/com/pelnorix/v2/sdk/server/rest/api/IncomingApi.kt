/*
 * Declares the Retrofit upload for a compressed track. The caller builds the RequestBody itself,
 * so its bytes and media type are sent exactly as given.
 */
package com.pelnorix.v2.sdk.server.rest.api

import com.pelnorix.v2.sdk.server.model.response.ApiResponse
import com.pelnorix.v2.sdk.server.model.response.BaseResult
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface IncomingApi {

    @POST("incoming/upload_compressed_track/v2")
    fun uploadCompressedTrack(
        @Header("DeviceToken") token: String,
        @Body file: RequestBody
    ): Call<ApiResponse<BaseResult>>

}
