/*
 * Deletes a user account on the server with a blocking DELETE and leaves the outcome in result for
 * the caller to read after run returns. Transport and body-read failures both become code 0 with
 * the client's networkError text, and malformed JSON becomes -1 with the parser message. Otherwise
 * the HTTP status is kept with the parsed detail.
 */
package ai.asleep.asleepsdk.task

import ai.asleep.asleepsdk.data.ApiResponse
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

internal class DeleteUserTask(
  private val sleeptrackAPI: TrackingApiClient,
  private val userId: String
) : Runnable {

  var result: ApiResult? = null

  override fun run() {
    val request = Request.Builder()
        .url(sleeptrackAPI.baseUrl + "/ai/v1/users/" + userId)
        .delete()
        .header("x-api-key", sleeptrackAPI.apiKey)
        .header("x-sdk-version", "Android 2.4.2")
        .header("timezone", TimeZone.getDefault().id)
        .header("User-Agent", "AsleepSDK/2.4.2 (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})")
        .build()

    MainThreadLogger.postDebug("API: user delete, id: $userId", null)
    val call = sleeptrackAPI.httpClient.newCall(request)

    val response = try {
      call.execute()
    } catch (e: IOException) {
      MainThreadLogger.postWarn("deleteUserId", e)
      result = ApiResult(0, sleeptrackAPI.networkError, null)
      return
    }

    val body = response.bodyText("deleteUserId").getOrElse {
      result = ApiResult(0, sleeptrackAPI.networkError, null)
      return
    }

    // Without a body, the status code is still kept and detail stays null, so a 204 yields code
    // 204 with no message.
    val apiResponse = if (body != null) {
      try {
        Gson().fromJson<ApiResponse<Void>>(body, object : TypeToken<ApiResponse<Void>>() {}.type)
      } catch (e: JsonParseException) {
        MainThreadLogger.postError("deleteUserId", e)
        result = ApiResult(-1, e.message, null)
        return
      }
    } else {
      null
    }

    result = ApiResult(response.code, apiResponse?.detail, apiResponse?.result)
  }
}
