/*
 * Fetches one session report on the calling thread and hands the outcome to an AnalysisListener on
 * the main looper. run() blocks on TrackingApiClient.getReport, picks a branch by HTTP code, and
 * posts one private helper for that branch, so listener callbacks run on the main thread rather
 * than the fetching thread. Failures reach onFail with a 31xxx code: 31400, 31401, 31404, 31500,
 * or 31000 for anything else.
 */
package ai.asleep.asleepsdk.task

import ai.asleep.asleepsdk.data.AsleepConfig
import ai.asleep.asleepsdk.data.Report
import ai.asleep.asleepsdk.tracking.ApiResult
import ai.asleep.asleepsdk.tracking.SleepTrackingManager
import ai.asleep.asleepsdk.tracking.TrackingApiClient
import ai.asleep.asleepsdk.util.MainThreadLogger

import android.os.Handler
import android.os.Looper

class AnalysisTask(
    private val config: AsleepConfig,
    private val sessionId: String,
    private val listener: SleepTrackingManager.AnalysisListener,
) : Runnable {
    override fun run() {
        val api = TrackingApiClient(config.baseUrl, config.apiKey)
        val result = api.getReport(config.userId, sessionId)
        when {
            // Any code from 200 to 299 counts as success; an unlisted code such as 403 or 302
            // drops to the else branch and yields 31000.
            result.code in 200..299 -> {
                // Null data on a 2xx response is reported as an unexpected error.
                val report = result.data as? Report
                if (report == null) {
                    Handler(Looper.getMainLooper()).post { onUnexpectedError(result) }
                    return
                }
                if (report.session == null) return
                Handler(Looper.getMainLooper()).post { deliverSession(report) }
            }

            result.code == 400 -> Handler(Looper.getMainLooper())
                .post { onBadRequest(result) }

            result.code == 401 -> Handler(Looper.getMainLooper())
                .post { onUnauthorized(result) }

            result.code == 404 -> Handler(Looper.getMainLooper())
                .post { onNotFound(result) }

            result.code in 500..599 -> {
                Handler(Looper.getMainLooper()).post { onServerError(result) }
                // Only 5xx responses are logged, and the log text carries the status code, e.g.
                // "liveAnalysis http 503".
                MainThreadLogger.postError("liveAnalysis http ${result.code}", null)
            }

            else -> Handler(Looper.getMainLooper()).post { onUnexpectedError(result) }
        }
    }

    /**
     * The !! holds because run() posts this helper only after checking that report.session is
     * non-null.
     */
    private fun deliverSession(report: Report) = listener.onSuccess(
        report.session!!,
    )

    /**
     * Each failure helper turns a null message into an empty string, so onFail gets a non-null
     * message.
     */
    private fun onBadRequest(result: ApiResult) =
        listener.onFail(
            31400,
            result.message ?: "",
        )

    private fun onUnauthorized(result: ApiResult) =
        listener.onFail(
            31401,
            result.message ?: "",
        )

    private fun onNotFound(result: ApiResult) =
        listener.onFail(
            31404,
            result.message ?: "",
        )

    private fun onServerError(result: ApiResult) =
        listener.onFail(
            31500,
            result.message ?: "",
        )

    private fun onUnexpectedError(result: ApiResult) =
        listener.onFail(
            31000,
            result.message ?: "",
        )
}
