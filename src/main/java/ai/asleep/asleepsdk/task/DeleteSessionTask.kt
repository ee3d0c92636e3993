/*
 * Deletes one tracking session on the server and reports the outcome to a required listener on the
 * main thread. run sends a blocking DELETE carrying the user id header and turns network, body and
 * JSON failures into an ApiResult. It then maps that result's code to onSuccess or to an onFail
 * code in the 25xxx range. asleepConfig.userId must be set, or run throws before sending.
 */
package ai.asleep.asleepsdk.task

import ai.asleep.asleepsdk.Asleep
import ai.asleep.asleepsdk.data.ApiResponse
import ai.asleep.asleepsdk.data.AsleepConfig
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
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request

class DeleteSessionTask(
  private val asleepConfig: AsleepConfig,
  private val sessionId: String,
  private val listener: Reports.DeleteReportListener
) : Runnable {

  override fun run() {
    val baseUrl = asleepConfig.baseUrl
    val apiKey = asleepConfig.apiKey
    val assembledBaseUrl = assembleBaseUrl(baseUrl)
    val client = HttpClientFactory.create()
    "application/json; charset=utf-8".toMediaType()
    val userId = asleepConfig.userId!!

    val url = "$assembledBaseUrl/ai/v1/sessions/$sessionId"
    val request = Request.Builder()
        .url(url)
        .delete()
        .header("x-api-key", apiKey)
        .header("x-user-id", userId)
        .header("x-sdk-version", "Android 2.4.2")
        .header("timezone", TimeZone.getDefault().id)
        .header("User-Agent", "AsleepSDK/2.4.2 (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})")
        .build()

    val call = client.newCall(request)

    // null when the request itself failed with an IOException
    val response = try {
      call.execute()
    } catch (e: IOException) {
      MainThreadLogger.postWarn("deleteSession", e)
      null
    }

    // Code 0 from a network failure and -1 from malformed JSON both fall to the else branch, which
    // gives onFail 25000.
    val apiResult: ApiResult = if (response == null) {
      ApiResult(0, "Network error occurred.", null)
    } else {
      val body = response.bodyText("deleteSession").getOrNull()
      try {
        val parsed = body?.let {
          Gson().fromJson<ApiResponse<Void>>(it, object : TypeToken<ApiResponse<Void>>() {}.type)
        }
        ApiResult(response.code, parsed?.detail, parsed?.result)
      } catch (e: JsonParseException) {
        MainThreadLogger.postError("deleteSession", e)
        ApiResult(-1, e.message, null)
      }
    }

    when (apiResult.code) {
      in 200..299 -> Handler(Looper.getMainLooper()).post {
        // The success callback echoes the requested sessionId, and nothing from the response body
        // is passed on.
        listener.onSuccess(sessionId)
      }

      // Only 401 gets its own code here; a 404, for example, is reported as 25000.
      401 -> Handler(Looper.getMainLooper()).post {
        listener.onFail(
          25401,
          apiResult.detail ?: ""
        )
      }

      in 500..599 -> {
        Handler(Looper.getMainLooper()).post {
          listener.onFail(
            25500,
            apiResult.detail ?: ""
          )
        }
        // Server errors are also logged under the deleteReport label with the status code, such as
        // "deleteReport http 502".
        MainThreadLogger.postError("deleteReport http " + apiResult.code, null)
      }

      else -> Handler(Looper.getMainLooper()).post {
        listener.onFail(
          25000,
          apiResult.detail ?: ""
        )
      }
    }
  }

  /**
   * Developer mode overrides the configured base URL, and a null or empty one falls back to the
   * default.
   */
  private fun assembleBaseUrl(baseUrl: String?): String {
    if (Asleep.DeveloperMode.isOn) return "${Asleep.DEFAULT_BASE_URL}/mock"
    if (baseUrl.isNullOrEmpty()) return Asleep.DEFAULT_BASE_URL
    return baseUrl
  }
}
