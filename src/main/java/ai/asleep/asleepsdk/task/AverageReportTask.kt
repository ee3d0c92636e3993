/*
 * Fetches a user's average sleep statistics between two dates and reports the outcome to an
 * optional listener on the main thread. run sends a blocking HTTP GET and folds the network,
 * body-reading and JSON outcomes into one ApiResult. It then maps that result's status code to
 * onSuccess or to an onFail code in the 34xxx range. It must run off the main thread, and
 * asleepConfig.userId must be set before it starts.
 */
package ai.asleep.asleepsdk.task

import ai.asleep.asleepsdk.Asleep
import ai.asleep.asleepsdk.data.ApiResponse
import ai.asleep.asleepsdk.data.AsleepConfig
import ai.asleep.asleepsdk.data.AverageReport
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
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request

class AverageReportTask(
  private val asleepConfig: AsleepConfig,
  private val fromDate: String,
  private val toDate: String,
  private val listener: Reports.AverageReportListener?
) : Runnable {

  override fun run() {
    val baseUrl = asleepConfig.baseUrl
    val apiKey = asleepConfig.apiKey
    val assembledBaseUrl = assembleBaseUrl(baseUrl)
    val client = HttpClientFactory.create()
    "application/json; charset=utf-8".toMediaType()
    // The !! makes run throw NullPointerException when no user id is configured, before any
    // request is sent.
    val userId = asleepConfig.userId!!

    // toHttpUrlOrNull yields null for a malformed address, and that case skips the request and
    // ends in onFail 34000 with an empty message.
    val httpUrl = "$assembledBaseUrl/data/v1/users/$userId/average-stats".toHttpUrlOrNull()
    val urlWithParams = httpUrl?.newBuilder()
      ?.addQueryParameter("start_date", fromDate)
      ?.addQueryParameter("end_date", toDate)
      ?.build()

    val apiResult: ApiResult? = if (urlWithParams != null) {
      val request = Request.Builder()
        .url(urlWithParams)
        .header("x-api-key", apiKey)
        .header("x-sdk-version", "Android 2.4.2")
        .header("timezone", TimeZone.getDefault().id)
        .header("User-Agent", "AsleepSDK/2.4.2 (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})")
        .build()

      val call = client.newCall(request)

      // null when the request itself failed with an IOException
      val response = try {
        call.execute()
      } catch (e: IOException) {
        MainThreadLogger.postWarn("getAverageReport", e)
        null
      }

      if (response == null) {
        // Code 0 matches no branch below, so a network failure is reported as onFail 34000.
        ApiResult(0, "Network error occurred.", null)
      } else {
        // A body that cannot be read becomes null, so parsing is skipped and the result keeps the
        // status code with no detail or report; a 200 in that state falls through to onFail 34000.
        val body = response.bodyText("getAverageReport").getOrNull()
        try {
          val parsing = body?.let {
            Gson().fromJson<ApiResponse<AverageReport>>(it, object : TypeToken<ApiResponse<AverageReport>>() {}.type)
          }
          ApiResult(response.code, parsing?.detail, parsing?.result)
        } catch (e: JsonParseException) {
          MainThreadLogger.postError("getAverageReport", e)
          // Code -1 is outside every mapped range, so a malformed body reaches the else branch and
          // onFail 34000 with the parser message.
          ApiResult(-1, e.message, null)
        }
      }
    } else {
      null
    }

    if (apiResult == null) {
      Handler(Looper.getMainLooper()).post {
        listener?.onFail(34000, "")
      }
    } else {
      when (apiResult.code) {
        in 200..299 -> {
          // A 2xx response without a parsed report ends in notifyOtherError with 34000.
          val averageReport = (apiResult.result as AverageReport?) ?: run {
            Handler(Looper.getMainLooper()).post { notifyOtherError(apiResult) }
            return
          }
          Handler(Looper.getMainLooper()).post { notifySuccess(averageReport) }
        }
        400 -> Handler(Looper.getMainLooper()).post { notifyBadRequest(apiResult) }
        404 -> Handler(Looper.getMainLooper()).post { notifyNotFound(apiResult) }
        in 500..599 -> {
          // A 503, for instance, is reported as 34500 and is also logged as an error with its
          // status code.
          Handler(Looper.getMainLooper()).post { notifyServerError(apiResult) }
          MainThreadLogger.postError("getAverageReport http " + apiResult.code, null)
        }
        else -> Handler(Looper.getMainLooper()).post { notifyOtherError(apiResult) }
      }
    }
  }

  private fun notifySuccess(report: AverageReport) {
    listener?.onSuccess(report)
  }

  private fun notifyBadRequest(result: ApiResult) {
    listener?.onFail(34400, result.detail ?: "")
  }

  private fun notifyNotFound(result: ApiResult) {
    listener?.onFail(34404, result.detail ?: "")
  }

  private fun notifyServerError(result: ApiResult) {
    listener?.onFail(34500, result.detail ?: "")
  }

  private fun notifyOtherError(result: ApiResult) {
    listener?.onFail(34000, result.detail ?: "")
  }

  /**
   * Developer mode overrides any configured base URL, and a null or empty base URL falls back to
   * the default.
   */
  private fun assembleBaseUrl(baseUrl: String?): String {
    if (Asleep.DeveloperMode.isOn) return "${Asleep.DEFAULT_BASE_URL}/mock"
    if (baseUrl.isNullOrEmpty()) return Asleep.DEFAULT_BASE_URL
    return baseUrl
  }
}
