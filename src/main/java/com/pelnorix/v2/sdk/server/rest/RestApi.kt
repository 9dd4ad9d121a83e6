/*
 * Wraps the server's REST endpoints behind plain methods that take an auth token, all reached
 * through one ApiProvider built from the context. Heartbeats and real-time locations are sent
 * asynchronously through EnqueueCallback, which hands the parsed body to a block only on a
 * successful response and logs failures. Every other method runs its call synchronously via
 * execute. execute unwraps the ApiResponse envelope and turns HTTP errors, envelope errors and
 * non-2xx result codes into exceptions, so these methods block the calling thread.
 */
package com.pelnorix.v2.sdk.server.rest

import android.content.Context
import com.pelnorix.v2.sdk.server.model.request.HeartbeatRequest
import com.pelnorix.v2.sdk.server.model.request.RealTimeLocationRequest
import com.pelnorix.v2.sdk.server.model.request.UpdateTrackOriginRequest
import com.pelnorix.v2.sdk.server.model.response.ApiResponse
import com.pelnorix.v2.sdk.server.model.response.BaseResult
import com.pelnorix.v2.sdk.server.model.response.DashboardInfoResponse
import com.pelnorix.v2.sdk.server.model.response.DrivingDetailsResponse
import com.pelnorix.v2.sdk.server.model.response.DrivingTimeDetailsResponse
import com.pelnorix.v2.sdk.server.model.response.GetTrackDetailsResponse
import com.pelnorix.v2.sdk.server.model.response.GetTrackOriginDictionaryResponse
import com.pelnorix.v2.sdk.server.model.response.GetTracksOffsetResponse
import com.pelnorix.v2.sdk.server.model.response.GetTracksResponse
import com.pelnorix.v2.sdk.server.model.response.HeartbeatResponse
import com.pelnorix.v2.sdk.server.model.response.MileageDetailResponse
import com.pelnorix.v2.sdk.server.model.response.PhoneUsageDetailResponse
import com.pelnorix.v2.sdk.server.model.response.SpeedDetailsResponse
import com.pelnorix.v2.sdk.server.rest.api.ApiProvider
import com.pelnorix.v2.sdk.utils.LoggingUtils
import java.io.IOException
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Contains all the API methods
 */
class RestApi (val context: Context) {

    /**
     * Created once per RestApi; every endpoint method gets its API interfaces from this one
     * provider.
     */
    private val apiProvider: ApiProvider = ApiProvider(context)

    /**
     * Open, so a caller can override onFailure or onResponse; the block only ever receives a
     * non-null body.
     */
    open class EnqueueCallback<T>(val block: (T) -> Unit) : Callback<T> {
        // Network or conversion failures are only logged with the request method, and the block is
        // not called.
        override fun onFailure(call: Call<T>, t: Throwable) =
                LoggingUtils.write(tag, "Failed to send: ${call.request().method()}, message:${t.message}, cause: ${t.cause}")
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // A non-2xx response or a null body ends here without invoking the block and without
            // logging.
            if (response.isSuccessful) {
                response.body()?.let { block.invoke(it) }
            }
        }
    }

    /**
     * Method sends [HeartbeatRequest]
     */
    fun sendHeartbeats(token: String, heartbeat: HeartbeatRequest, resultBlock: (HeartbeatResponse) -> Unit){
        // Only exceptions thrown while building or enqueuing the call are caught here; the request
        // itself runs asynchronously and its outcome arrives through the callback.
        try{
            LoggingUtils.write(tag, "apiProvider.incomingApi sendHeartbeats()")
            apiProvider.heartbeatsApi.callHeartbeat(token, heartbeat).enqueue(EnqueueCallback {
                LoggingUtils.write(tag, "sendHeartbeats sent successfully, $it")
                // resultBlock runs only after a successful response with a body, as
                // EnqueueCallback decides.
                resultBlock.invoke(it)
            })
        }
        catch (e: Throwable){
            e.printStackTrace()
        }
    }

    fun sendRealTimeLocation(token: String, location: RealTimeLocationRequest) {
        try{
            // No result is passed back to the caller; the success body is only written to the log.
            apiProvider.realTimeApi.sendLocation(token, location).enqueue(EnqueueCallback {
                LoggingUtils.write(tag, "sendRealTimeLocation sent successfully, ${it.string()}")
            })
        }
        catch (e: Throwable){
            e.printStackTrace()
        }
    }

    /**
     * Call to API method uploadCompressedTrack of the incoming API
     */
    @Throws(IOException::class)
    fun sendTrack(token: String, body: RequestBody): BaseResult? {
        // Unlike getTracks, IOExceptions here propagate without being printed.
        return execute(apiProvider.incomingApi.uploadCompressedTrack(token, body))
    }

    /**
     * Call to API method getTracks of the stage API
     */
    @Throws(IOException::class)
    fun getTracks(token: String, localeName: String, startDate: String, endDate: String, page: Int, count: Int): GetTracksResponse? {

        // The IOException is printed and rethrown unchanged; TrackingApiException and
        // IllegalStateException from execute are not IOExceptions and pass straight through.
        return try {
            execute(apiProvider.stageApi.getTracks(token, localeName, startDate, endDate, page, count))
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Call to API method getTracksOffset of the stage API
     */
    @Throws(IOException::class)
    fun getTracksOffset(token: String, localeName: String, startDate: String? = null, endDate: String? = null, offset: Int, count: Int): GetTracksOffsetResponse? {
        // startDate and endDate default to null and are passed on as null when omitted; paging
        // here uses an offset, not the page number that getTracks takes.
        return execute(apiProvider.stageApi.getTracksOffset(token, localeName, startDate, endDate, offset, count))
    }

    /**
     * Call to API method getTrackById of the stage API
     */
    @Throws(IOException::class)
    fun getTrackDetails(token: String, trackId: String, localeName: String): GetTrackDetailsResponse {
        // The endpoint takes localeName before trackId, the reverse of this method's parameter
        // order.
        val result = execute(apiProvider.stageApi.getTrackById(token, localeName, trackId))
        if (result.track == null)
            // A successful envelope without a track is still rejected, reported with code 500
            // although no such HTTP status was received.
            throw TrackingApiException(500, "\"Track\" object is empty")
        else
            return result
    }

    /**
     * Call to API method getTrackOriginDict of the stage API
     */
    @Throws(IOException::class)
    fun getTrackOriginDictionary(token: String, locale: String): GetTrackOriginDictionaryResponse{
        return execute(apiProvider.stageApi.getTrackOriginDict(token, locale))
    }

    /**
     * Call to API method changeTrackOrigin of the stage API
     */
    @Throws(IOException::class)
    fun setTripOrigin(token: String, request: UpdateTrackOriginRequest) {
        // The result is discarded, but execute still throws if the server reports an error or a
        // non-2xx result code.
        execute(apiProvider.stageApi.changeTrackOrigin(token,request))
    }


    /**
     * Call to API method getDashboardInfoDetails of the statistic API
     */
    @Throws(IOException::class)
    fun getDashboardInfo(token: String): DashboardInfoResponse {
        return execute(apiProvider.statisticApi.getDashboardInfoDetails(token))
    }

    /**
     * Call to API method getDrivingDetails of the statistic API
     */
    @Throws(IOException::class)
    fun getDrivingDetails(token: String, period: String): DrivingDetailsResponse {
        // The period string goes to the server unchanged; the statistic methods below do the same.
        return execute(apiProvider.statisticApi.getDrivingDetails(token, period))
    }
    /**
     * Call to API method getDrivingTimeDetails of the statistic API
     */
    @Throws(IOException::class)
    fun getDrivingTimeDetails(token: String, period: String): DrivingTimeDetailsResponse {
        return execute(apiProvider.statisticApi.getDrivingTimeDetails(token, period))
    }
    /**
     * Call to API method getSpeedDetails of the statistic API
     */
    @Throws(IOException::class)
    fun getSpeedDetails(token: String, period: String): SpeedDetailsResponse {
        return execute(apiProvider.statisticApi.getSpeedDetails(token, period))
    }
    /**
     * Call to API method getMileageDetails of the statistic API
     */
    @Throws(IOException::class)
    fun getMileageDetails(token: String, period: String): MileageDetailResponse {
        return execute(apiProvider.statisticApi.getMileageDetails(token, period))
    }
    /**
     * Call to API method getPhoneUsageDetails of the statistic API
     */
    @Throws(IOException::class)
    fun getPhoneUsageDetails(token: String, period: String): PhoneUsageDetailResponse {
        return execute(apiProvider.statisticApi.getPhoneUsageDetails(token, period))
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    private fun <R: BaseResult, T: ApiResponse<R>> execute(call: Call<T>): R {
        // Blocks the current thread; on Android this must not run on the main thread, where
        // network access throws.
        val resp: retrofit2.Response<T> = call.execute()
        if (!resp.isSuccessful)
            // Checks run in a fixed order: HTTP status, then body presence, then the envelope's
            // error, then its result, then the result code.
            throw IOException("http code==" + resp.code())
        val response: ApiResponse<R> = resp.body() ?: throw IllegalStateException("response is empty")
        // An error object in the envelope takes precedence over any result, and its code becomes
        // the exception's httpCode.
        if (response.error != null) {
            val error = response.error
            LoggingUtils.write(tag, "error: " + error!!)
            throw TrackingApiException(error.code, "message: " + error.message)
        }
        val result: R = response.result ?: throw IllegalStateException("Bad response, result is empty")
        // only 2xx result codes are accepted
        if (result.code < 200 || result.code >= 300)
            // A null message becomes an empty string.
            throw TrackingApiException(result.code, if (result.message != null) result.message!! else "")
        return result
    }
    companion object {
        /**
         * Shared log tag, read by RestApi and by the nested EnqueueCallback, which has no outer
         * instance.
         */
        val tag: String = RestApi::class.java.simpleName
    }
}
