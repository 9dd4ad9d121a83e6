/*
 * Declares Retrofit endpoints for reading a device's tracks and changing a track's origin. Track
 * lists can be fetched by offset and size or by page number and page size, and a single track can
 * be fetched by its token. Every call sends the DeviceToken header, and every call except the
 * origin change also sends a Lang header.
 */
package com.pelnorix.v2.sdk.server.rest.api

import com.pelnorix.v2.sdk.server.model.request.UpdateTrackOriginRequest
import com.pelnorix.v2.sdk.server.model.response.ApiResponse
import com.pelnorix.v2.sdk.server.model.response.BaseResult
import com.pelnorix.v2.sdk.server.model.response.GetTrackDetailsResponse
import com.pelnorix.v2.sdk.server.model.response.GetTrackOriginDictionaryResponse
import com.pelnorix.v2.sdk.server.model.response.GetTracksOffsetResponse
import com.pelnorix.v2.sdk.server.model.response.GetTracksResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface StageApi {

    /**
     * StartDate and EndDate default to null, and Retrofit leaves a null query parameter out of the
     * URL, so either date bound can be omitted. Offset and Size are always sent.
     */
    @GET("track/get_tracks_offset/v1")
    fun getTracksOffset(
        @Header("DeviceToken") deviceId: String,
        @Header("Lang") lang: String,
        @Query("StartDate") startDate: String? = null,
        @Query("EndDate") endDate: String? = null,
        @Query("Offset") offset:Int,
        @Query("Size") size: Int
    ):Call<ApiResponse<GetTracksOffsetResponse>>

    /**
     * Unlike getTracksOffset, both dates are required here, and paging is by page number rather
     * than by offset.
     */
    @GET("track/get_tracks/v1")
    fun getTracks(
        @Header("DeviceToken") deviceId: String,
        @Header("Lang") lang: String,
        @Query("StartDate") startDate: String,
        @Query("EndDate") endDate: String,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int
    ): Call<ApiResponse<GetTracksResponse>>

    /**
     * The tripId argument is sent as the TrackToken query parameter.
     */
    @GET("track/get_track/v1")
    fun getTrackById(
        @Header("DeviceToken") deviceId: String,
        @Header("Lang") lang: String,
        @Query("TrackToken") tripId: String
    ): Call<ApiResponse<GetTrackDetailsResponse>>

    /**
     * The change is carried in the request body, and this is the only call here without a Lang
     * header.
     */
    @POST("track/change_track_origin/v1")
    fun changeTrackOrigin(
        @Header("DeviceToken") deviceId: String,
        @Body request: UpdateTrackOriginRequest
    ): Call<ApiResponse<BaseResult>>

    @GET("track/get_track_origin_dict/v1")
    fun getTrackOriginDict(
        @Header("DeviceToken") deviceId: String,
        @Header("Lang") lang: String
    ): Call<ApiResponse<GetTrackOriginDictionaryResponse>>

}
