/*
 * Declares Retrofit GET endpoints for driving statistics, and each one sends the device token in
 * the DeviceToken header. Five of them take a period string that is sent as the interval query
 * parameter, while the dashboard call takes no period. Each reply is parsed into an ApiResponse
 * that wraps its own response type.
 */
package com.pelnorix.v2.sdk.server.rest.api

import com.pelnorix.v2.sdk.server.model.response.ApiResponse
import com.pelnorix.v2.sdk.server.model.response.DashboardInfoResponse
import com.pelnorix.v2.sdk.server.model.response.DrivingDetailsResponse
import com.pelnorix.v2.sdk.server.model.response.DrivingTimeDetailsResponse
import com.pelnorix.v2.sdk.server.model.response.MileageDetailResponse
import com.pelnorix.v2.sdk.server.model.response.PhoneUsageDetailResponse
import com.pelnorix.v2.sdk.server.model.response.SpeedDetailsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface StatisticApi {
    /**
     * The timePeriod string is passed through as given, with no check on its value.
     */
    @GET("api/v1/Driving")
    fun getDrivingDetails(@Header("DeviceToken") token: String, @Query("interval") timePeriod: String): Call<ApiResponse<DrivingDetailsResponse>>

    @GET("api/v1/Mileage")
    fun getMileageDetails(@Header("DeviceToken") token: String, @Query("interval") timePeriod: String): Call<ApiResponse<MileageDetailResponse>>

    @GET("api/v1/Speed")
    fun getSpeedDetails(@Header("DeviceToken") token: String, @Query("interval") timePeriod: String): Call<ApiResponse<SpeedDetailsResponse>>

    @GET("api/v1/Dashboard")
    fun getDashboardInfoDetails(@Header("DeviceToken") token: String): Call<ApiResponse<DashboardInfoResponse>>

    @GET("api/v1/DrivingTime")
    fun getDrivingTimeDetails(@Header("DeviceToken") token: String, @Query("interval") timePeriod: String): Call<ApiResponse<DrivingTimeDetailsResponse>>

    /**
     * Because these paths have no leading slash, they resolve against the Retrofit base URL rather
     * than the root of the host.
     */
    @GET("api/v1/Phone")
    fun getPhoneUsageDetails(@Header("DeviceToken") token: String, @Query("interval") timePeriod: String): Call<ApiResponse<PhoneUsageDetailResponse>>
}
