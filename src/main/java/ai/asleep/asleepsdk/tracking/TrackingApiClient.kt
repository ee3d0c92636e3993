/*
 * Wraps two calls to the tracking server over OkHttp: closing a sleep session with a POST and
 * fetching its report with a GET. Both methods block the calling thread, send the same identity
 * headers and parse the body with Gson into an ApiResponse. Each returns an ApiResult whose status
 * is 0 when no usable response arrived, -1 when the JSON could not be parsed, and otherwise the
 * HTTP code with the server's detail text. Callers decide success from that status.
 */
package ai.asleep.asleepsdk.tracking

import ai.asleep.asleepsdk.Asleep
import ai.asleep.asleepsdk.data.ApiResponse
import ai.asleep.asleepsdk.data.Report

import android.os.Build

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import ai.asleep.asleepsdk.util.MainThreadLogger

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONObject

class TrackingApiClient(baseUrl: String?, internal val apiKey: String) {

    /**
     * Developer mode overrides the argument and always targets the default host's /mock path.
     * Otherwise a null or empty argument falls back to the default host, so null and "" behave
     * alike.
     */
    internal val baseUrl: String =
        if (Asleep.DeveloperMode.isOn) "${Asleep.DEFAULT_BASE_URL}/mock"
        else if (baseUrl.isNullOrEmpty()) Asleep.DEFAULT_BASE_URL
        else baseUrl

    internal val httpClient = HttpClientFactory.create()
    internal val jsonType = "application/json; charset=utf-8".toMediaType()
    /**
     * Shared detail text for each case where no response body could be used, always paired with
     * status 0.
     */
    internal val networkError = "Network error occurred."

    /**
     * Closes the sleep session; an expected close (unexpected == 0) also sends the session end time.
     */
    fun closeSession(userId: String?, sessionId: String, unexpected: Int): ApiResult {
        // The flag is always sent, but only a value of 0 adds session_end_time. Any non-zero value
        // closes the session without an end time.
        val payload = JSONObject()
        payload.put("unexpected", unexpected)
        if (unexpected == 0) {
            // The pattern writes T and Z as literal text, so the trailing Z matches the real zone
            // only because the next line forces UTC. The timestamp has second precision.
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            df.timeZone = TimeZone.getTimeZone("UTC")
            val sessionEndTime = df.format(Date(System.currentTimeMillis()))
            payload.put("session_end_time", sessionEndTime)
        }

        val jsonBody = payload.toString()
        val body: RequestBody = jsonBody.toRequestBody(jsonType)

        // A null user id is sent as an empty x-user-id header rather than left out.
        val request = Request.Builder()
            .url("$baseUrl/ai/v1/sessions/$sessionId/close")
            .post(body)
            .header("x-api-key", apiKey)
            .header("x-user-id", userId ?: "")
            .header("x-sdk-version", "Android 2.4.2")
            .header("timezone", TimeZone.getDefault().id)
            .header("User-Agent", "TrackingSDK/2.4.2 (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})")
            .build()

        MainThreadLogger.postDebug("API: session id is $sessionId - close", null)
        val call = httpClient.newCall(request)

        val response: Response
        try {
            // Blocks until the server answers or the call fails. An IOException means there is no
            // response at all and is reported as status 0.
            response = call.execute()
        } catch (e: IOException) {
            MainThreadLogger.postWarn("completeSleepSession", e)
            return ApiResult(0, networkError, null)
        }

        // A failed body read also maps to status 0. A null body skips parsing, so the HTTP code is
        // still returned with a null detail.
        val resultString = response.bodyText("completeSleepSession").getOrElse { return ApiResult(0, networkError, null) }

        val gson = Gson()
        val apiResponse: ApiResponse<Void>?

        if (resultString != null) {
            apiResponse = try {
                // CompleteSleepSessionType().type gives Gson the generic ApiResponse<Void> type. A
                // JSON error returns -1 with the exception message instead of the HTTP code.
                gson.fromJson(resultString, CompleteSleepSessionType().type)
            } catch (e: JsonParseException) {
                MainThreadLogger.postError("completeSleepSession", e)
                return ApiResult(-1, e.message, null)
            }
        } else {
            apiResponse = null
        }

        // The status is the raw HTTP code whatever its value, so callers must check its range
        // themselves. Only detail is taken from the body.
        return ApiResult(response.code, apiResponse?.detail, null)
    }

    /**
     * Gets the sleep tracking report
     */
    fun getReport(userId: String?, sessionId: String): ApiResult {
        // No method is set, so OkHttp sends a GET. It carries the same headers as closeSession.
        val request = Request.Builder()
            .url("$baseUrl/data/v3/sessions/$sessionId")
            .header("x-api-key", apiKey)
            .header("x-user-id", userId ?: "")
            .header("x-sdk-version", "Android 2.4.2")
            .header("timezone", TimeZone.getDefault().id)
            .header("User-Agent", "TrackingSDK/2.4.2 (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})")
            .build()

        val call = httpClient.newCall(request)

        val response: Response
        try {
            response = call.execute()
        } catch (e: IOException) {
            MainThreadLogger.postWarn("getReport", e)
            return ApiResult(0, networkError, null)
        }

        val resultString = response.bodyText("getReport").getOrElse { return ApiResult(0, networkError, null) }

        val gson = Gson()
        val apiResponse: ApiResponse<Report>?

        if (resultString != null) {
            apiResponse = try {
                gson.fromJson(resultString, ReportType().type)
            } catch (e: JsonParseException) {
                MainThreadLogger.postError("getReport", e)
                return ApiResult(-1, e.message, null)
            }
        } else {
            apiResponse = null
        }

        val status = response.code
        // The report exists only when a body was parsed. A missing result field becomes null
        // through the nullable cast rather than throwing.
        val report: Report? = if (apiResponse != null) apiResponse.result as Report? else null

        return ApiResult(status, apiResponse?.detail, report)
    }
}
