/*
 * Registers a new user with a blocking POST and stores the outcome in result instead of calling
 * back. The caller reads result after run returns, and it stays null until then. Network failures
 * and unreadable bodies both become code 0 with the client's networkError text, and malformed JSON
 * becomes -1 with the parser message. Otherwise the HTTP status is kept with the parsed detail and
 * UserId.
 */
package ai.asleep.asleepsdk.task

import ai.asleep.asleepsdk.data.ApiResponse
import ai.asleep.asleepsdk.data.UserId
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
import okhttp3.FormBody
import okhttp3.Request

internal class CreateUserTask(private val sleeptrackAPI: TrackingApiClient) : Runnable {

  var result: ApiResult? = null

  override fun run() {
    // An empty form body is built because post requires a request body.
    val formBody = FormBody.Builder().build()

    val request = Request.Builder()
        .url("${sleeptrackAPI.baseUrl}/ai/v1/users")
        .post(formBody)
        .header("x-api-key", sleeptrackAPI.apiKey)
        .header("x-sdk-version", "Android 2.4.2")
        .header("timezone", TimeZone.getDefault().id)
        .header("User-Agent", "AsleepSDK/2.4.2 (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})")
        .build()

    MainThreadLogger.postDebug("API: user join, id: null", null)
    val call = sleeptrackAPI.httpClient.newCall(request)

    val response = try {
      call.execute()
    } catch (e: IOException) {
      MainThreadLogger.postWarn("createUserId", e)
      result = ApiResult(0, sleeptrackAPI.networkError, null)
      return
    }

    val responseBody = response.bodyText("createUserId").getOrElse {
      result = ApiResult(0, sleeptrackAPI.networkError, null)
      return
    }

    // A null body skips parsing, so detail and result stay null while the status code is still
    // recorded.
    val apiResponse = if (responseBody != null) {
      try {
        Gson().fromJson<ApiResponse<UserId>>(responseBody, object : TypeToken<ApiResponse<UserId>>() {}.type)
      } catch (e: JsonParseException) {
        MainThreadLogger.postError("createUserId", e)
        result = ApiResult(-1, e.message, null)
        return
      }
    } else {
      null
    }

    result = ApiResult(response.code, apiResponse?.detail, apiResponse?.result)
  }
}
