/*
 * Queries a page of sleep sessions between two dates with a direct OkHttp call and reports the
 * list to an optional ReportsListener on the main looper. run() chooses the base URL, then
 * fetchReports builds the query and headers, runs the request on the calling thread and parses the
 * JSON into an ApiResult. run() then maps that result's code to one posted callback. Failure codes
 * are in the 33xxx range, and since listener is nullable, each callback is skipped when it is
 * null.
 */
package ai.asleep.asleepsdk.task

import ai.asleep.asleepsdk.Asleep
import ai.asleep.asleepsdk.data.ApiResponse
import ai.asleep.asleepsdk.data.AsleepConfig
import ai.asleep.asleepsdk.data.ReportsData
import ai.asleep.asleepsdk.tracking.ApiResult
import ai.asleep.asleepsdk.tracking.bodyText
import ai.asleep.asleepsdk.tracking.HttpClientFactory
import ai.asleep.asleepsdk.tracking.Reports
import ai.asleep.asleepsdk.util.MainThreadLogger

import android.os.Build
import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.util.TimeZone

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request

class ReportsTask(
    private val config: AsleepConfig,
    private val fromDate: String,
    private val toDate: String,
    private val orderBy: String,
    private val offset: Int,
    private val limit: Int,
    private val listener: Reports.ReportsListener?,
) : Runnable {

    override fun run() {
        // Developer mode replaces the base URL with the mock path even when config sets one;
        // otherwise a null or empty base URL falls back to the default.
        var baseUrl = config.baseUrl
        val apiKey = config.apiKey

        if (Asleep.DeveloperMode.isOn) {
            baseUrl = "${Asleep.DEFAULT_BASE_URL}/mock"
        } else if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = Asleep.DEFAULT_BASE_URL
        }

        val client = HttpClientFactory.create()
        val mediaType = "application/json; charset=utf-8".toMediaType()

        val userId = config.userId!!
        val reportsEndpoint = "$baseUrl/data/v1/sessions"
        val reportsUrl = reportsEndpoint.toHttpUrlOrNull()

        val result: ApiResult? = fetchReports(client, reportsUrl, apiKey, userId)

        // A null result comes only from an endpoint string that toHttpUrlOrNull could not parse;
        // no request was sent, and the listener gets 33000 with an empty message.
        if (result == null) {
            Handler(Looper.getMainLooper()).post { failNoResult() }
            return
        }

        when {
            // A 2xx result with null data ends in onUnexpectedError with 33000.
            result.code in 200..299 -> {
                val data = result.data as ReportsData? ?: run {
                    Handler(Looper.getMainLooper()).post { onUnexpectedError(result) }
                    return
                }
                Handler(Looper.getMainLooper()).post { deliverSessions(data) }
            }

            result.code == 400 -> Handler(Looper.getMainLooper())
                .post { onBadRequest(result) }

            result.code == 401 -> Handler(Looper.getMainLooper())
                .post { onUnauthorized(result) }

            // This task has no 404 branch, so a 404 reaches else below and reports 33000, as do
            // code 0 and code -1 from fetchReports.
            result.code in 500..599 -> {
                Handler(Looper.getMainLooper()).post { onServerError(result) }
                MainThreadLogger.postError("getReports http ${result.code}", null)
            }

            else -> Handler(Looper.getMainLooper()).post { onUnexpectedError(result) }
        }
    }

    private fun fetchReports(
        client: OkHttpClient,
        url: HttpUrl?,
        apiKey: String,
        userId: String,
    ): ApiResult? {
        // Query parameters are appended in a fixed order, e.g. offset 0 and limit 20 give
        // "...&offset=0&limit=20" after date_gte, date_lte and order_by.
        val httpUrl = url?.newBuilder()
                ?.addQueryParameter("date_gte", fromDate)
                ?.addQueryParameter("date_lte", toDate)
                ?.addQueryParameter("order_by", orderBy)
                ?.addQueryParameter("offset", offset.toString())
                ?.addQueryParameter("limit", limit.toString())
                ?.build() ?: return null

        // The SDK version and User-Agent strings are fixed, while timezone sends the device's
        // default zone ID, such as Asia/Seoul.
        val request = Request.Builder()
            .url(httpUrl)
            .header("x-api-key", apiKey)
            .header("x-user-id", userId)
            .header("x-sdk-version", "Android 2.4.2")
            .header("timezone", TimeZone.getDefault().id)
            .header(
                "User-Agent",
                "TrackingSDK/2.4.2 (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})",
            )
            .build()

        // execute() blocks, so run() has to run off the Android main thread; an IOException
        // becomes code 0, which run() routes to 33000 via else.
        val response = try {
            client.newCall(request).execute()
        } catch (e: IOException) {
            MainThreadLogger.postWarn("getReportsTask", e)
            return ApiResult(
                code = 0,
                message = "Network error occurred.",
                data = null,
            )
        }

        // A failed body read is reported the same way as a network error, with code 0.
        val bodyString = response.bodyText("getReportsTask").getOrElse {
            return ApiResult(code = 0, message = "Network error occurred.", data = null)
        }

        var result: ApiResponse<ReportsData>? = null
        // A null body skips parsing, so the result keeps the HTTP code with null message and data;
        // a 200 with no body thus ends in 33000.
        if (bodyString != null) {
            result = try {
                val gson = Gson()
                gson.fromJson<ApiResponse<ReportsData>>(
                    bodyString,
                    object : TypeToken<ApiResponse<ReportsData>>() {}.type,
                )
            } catch (e: JsonParseException) {
                // Bad JSON response
                MainThreadLogger.postError("getReportsTask", e)
                // Malformed JSON yields code -1 with the parser's message, which run() treats as
                // unexpected and reports as 33000.
                return ApiResult(
                    code = -1,
                    message = e.message,
                    data = null,
                )
            }
        }

        // The status comes from the HTTP response, while message and data come from the parsed
        // envelope, so a non-2xx response still carries the server's detail text.
        return ApiResult(
            code = response.code,
            message = result?.detail,
            data = result?.result,
        )
    }

    private fun failNoResult() =
        listener?.onFail(
            33000,
            "",
        )

    /**
     * Only sleep_session_list from ReportsData reaches the listener.
     */
    private fun deliverSessions(reports: ReportsData) =
        listener?.onSuccess(reports.sleep_session_list)

    private fun onBadRequest(result: ApiResult) =
        listener?.onFail(
            33400,
            result.message ?: "",
        )

    private fun onUnauthorized(result: ApiResult) =
        listener?.onFail(
            33401,
            result.message ?: "",
        )

    private fun onServerError(result: ApiResult) =
        listener?.onFail(
            33500,
            result.message ?: "",
        )

    private fun onUnexpectedError(result: ApiResult) =
        listener?.onFail(
            33000,
            result.message ?: "",
        )
}
