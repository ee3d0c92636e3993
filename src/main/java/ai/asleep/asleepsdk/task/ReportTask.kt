/*
 * Fetches the full report for one session on the calling thread and delivers it to a
 * ReportListener on the main looper. run() makes a blocking getReport call, picks a branch by HTTP
 * code, and posts one helper per outcome. onSuccess receives the whole Report, while failures go
 * to onFail with 32400, 32401, 32404, 32500, or 32000 for other codes.
 */
package ai.asleep.asleepsdk.task

import ai.asleep.asleepsdk.data.AsleepConfig
import ai.asleep.asleepsdk.data.Report
import ai.asleep.asleepsdk.tracking.ApiResult
import ai.asleep.asleepsdk.tracking.Reports
import ai.asleep.asleepsdk.tracking.TrackingApiClient
import ai.asleep.asleepsdk.util.MainThreadLogger

import android.os.Handler
import android.os.Looper

class ReportTask(
    private val config: AsleepConfig,
    private val sessionId: String,
    private val listener: Reports.ReportListener,
) : Runnable {
    override fun run() {
        val api = TrackingApiClient(config.baseUrl, config.apiKey)
        val result = api.getReport(config.userId, sessionId)
        when {
            result.code in 200..299 -> {
                // A 2xx result with null data ends in onUnexpectedError with 32000.
                val report = result.data as Report? ?: run {
                    Handler(Looper.getMainLooper()).post { onUnexpectedError(result) }
                    return
                }
                Handler(Looper.getMainLooper()).post { deliverReport(report) }
            }
            result.code == 400 -> Handler(Looper.getMainLooper())
                .post { onBadRequest(result) }
            result.code == 401 -> Handler(Looper.getMainLooper())
                .post { onUnauthorized(result) }
            result.code == 404 -> Handler(Looper.getMainLooper())
                .post { onNotFound(result) }
            result.code in 500..599 -> {
                Handler(Looper.getMainLooper()).post { onServerError(result) }
                // Only 5xx responses are logged, tagged with the status code, e.g. "getReport http
                // 500".
                MainThreadLogger.postError("getReport http ${result.code}", null)
            }
            else -> Handler(Looper.getMainLooper()).post { onUnexpectedError(result) }
        }
    }

    private fun deliverReport(report: Report) {
        listener.onSuccess(report)
    }

    private fun onBadRequest(result: ApiResult) {
        // Each failure helper passes an empty string when the result carries no message.
        listener.onFail(
            32400,
            result.message ?: "",
        )
    }

    private fun onUnauthorized(result: ApiResult) {
        listener.onFail(
            32401,
            result.message ?: "",
        )
    }

    private fun onNotFound(result: ApiResult) {
        listener.onFail(
            32404,
            result.message ?: "",
        )
    }

    private fun onServerError(result: ApiResult) {
        listener.onFail(
            32500,
            result.message ?: "",
        )
    }

    private fun onUnexpectedError(result: ApiResult) {
        listener.onFail(
            32000,
            result.message ?: "",
        )
    }
}
