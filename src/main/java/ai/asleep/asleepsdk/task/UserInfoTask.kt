/*
 * Fetches one user's record with a blocking request and stores the outcome in result instead of
 * calling back. run() builds the request from the TrackingApiClient's base URL, key and HTTP
 * client, then parses the JSON envelope. It sets result on every shown exit path: code 0 for a
 * network or body-read failure, -1 for bad JSON, and otherwise the HTTP status with the envelope's
 * detail and UserInfo.
 */
package ai.asleep.asleepsdk.task

import ai.asleep.asleepsdk.data.ApiResponse
import ai.asleep.asleepsdk.data.UserInfo
import ai.asleep.asleepsdk.tracking.ApiResult
import ai.asleep.asleepsdk.tracking.bodyText
import ai.asleep.asleepsdk.tracking.TrackingApiClient
import ai.asleep.asleepsdk.util.MainThreadLogger

import android.os.Build

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.util.TimeZone

import okhttp3.Request

class UserInfoTask(
    private val api: TrackingApiClient,
    private val userId: String,
) : Runnable {

    /**
     * Stays null until run() finishes; callers read it afterwards, and only this class can set it.
     */
    var result: ApiResult? = null
        private set

    override fun run() {
        // The user ID travels in the URL path, and no x-user-id header is sent.
        val request = Request.Builder()
            .url(api.baseUrl + "/ai/v1/users/$userId")
            .header("x-api-key", api.apiKey)
            .header("x-sdk-version", "Android 2.4.2")
            .header("timezone", TimeZone.getDefault().id)
            .header(
                "User-Agent",
                "TrackingSDK/2.4.2 (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})",
            )
            .build()

        MainThreadLogger.postDebug("API: user join, id: $userId", null)
        val response = try {
            api.httpClient.newCall(request)
            .execute()
        } catch (e: IOException) {
            MainThreadLogger.postWarn("getUserInfo", e)
            result = ApiResult(
                code = 0,
                message = api.networkError,
                data = null,
            )
            return
        }

        val body = response.bodyText("getUserInfo").getOrElse {
            result = ApiResult(code = 0, message = api.networkError, data = null)
            return
        }

        var apiResponse: ApiResponse<UserInfo>? = null
        // A null body leaves apiResponse null, giving a result with the HTTP code but null message
        // and data.
        if (body != null) {
            apiResponse = try {
                Gson().fromJson<ApiResponse<UserInfo>>(
                    body,
                    object : TypeToken<ApiResponse<UserInfo>>() {}.type,
                )
            } catch (e: JsonParseException) {
                MainThreadLogger.postError("getUserInfo", e)
                result = ApiResult(
                    code = -1,
                    message = e.message,
                    data = null,
                )
                return
            }
        }

        val userInfo = apiResponse?.result
        result = ApiResult(
            code = response.code,
            message = apiResponse?.detail,
            data = userInfo,
        )
    }
}
