/*
 * Five Retrofit clients are built on demand, one per server interface, each from its build-time
 * base URL. They all share one HTTP client and parse JSON with Gson.
 */
package com.pelnorix.v2.sdk.server.rest.api

import android.content.Context
import com.pelnorix.android.tracking.BuildConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit clients of the tracking server. The system property autometrica.server,
 * when set, is the base URL of every client.
 */
class ApiProvider(val context: Context) {

    /**
     * Every client uses this one client, so they share its connection pool.
     */
    private val httpClient = OkHttpClient()

    /**
     * Retrofit rejects a base URL that does not end in a slash, so an override must end with one.
     */
    private fun <T> create(baseUrl: String, api: Class<T>): T = Retrofit.Builder()
            .baseUrl(System.getProperty("autometrica.server", baseUrl))
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(api)

    /**
     * Built on first access; Kotlin's default lazy is synchronized, so concurrent first calls
     * build it once.
     */
    val heartbeatsApi: HeartbeatsApi by lazy { create(BuildConfig.PRODUCTION_INCOMING_URL, HeartbeatsApi::class.java) }

    val realTimeApi: RealTimeTrackingApi by lazy { create(BuildConfig.REAL_TIME_TRACKING_URL, RealTimeTrackingApi::class.java) }

    val incomingApi: IncomingApi by lazy { create(BuildConfig.PRODUCTION_INCOMING_API_URL, IncomingApi::class.java) }

    val stageApi: StageApi by lazy { create(BuildConfig.PRODUCTION_STAGE_URL, StageApi::class.java) }

    val statisticApi: StatisticApi by lazy { create(BuildConfig.PRODUCTION_STATISTICS, StatisticApi::class.java) }
}
