/*
 * Uploads queued mel-spectrogram sequence files to a session endpoint of the tracking API and
 * reports each outcome to a tracking listener. run drains seqQueue, hands each entry to
 * uploadSequence, then deletes that entry's file. uploadSequence builds a multipart POST, maps the
 * HTTP status to an SDK error code, sleeps and retries on 5xx or non-HTTP failures, and posts one
 * callback to the main looper. Listener methods are called only through those posted helpers, so
 * they run on the main thread.
 */
package ai.asleep.asleepsdk.task

import ai.asleep.asleepsdk.tracking.UploadMelSpectrogramType

import ai.asleep.asleepsdk.Asleep
import ai.asleep.asleepsdk.AsleepStatus
import ai.asleep.asleepsdk.data.ApiResponse
import ai.asleep.asleepsdk.data.AsleepConfig
import ai.asleep.asleepsdk.recorder.SeqFilePath
import ai.asleep.asleepsdk.recorder.SeqQueue
import ai.asleep.asleepsdk.tracking.ApiResult
import ai.asleep.asleepsdk.tracking.bodyText
import ai.asleep.asleepsdk.tracking.SleepTrackingManager
import ai.asleep.asleepsdk.tracking.TrackingApiClient
import ai.asleep.asleepsdk.tracking.TrackingEventHandler
import ai.asleep.asleepsdk.util.DiagnosticLogger
import ai.asleep.asleepsdk.util.LogLevel
import ai.asleep.asleepsdk.util.MainThreadLogger

import android.os.Build
import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.io.File
import java.io.IOException
import java.util.NoSuchElementException
import java.util.TimeZone

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

/**
 * Drains the sequence queue, uploads each mel-spectrogram file to the tracking
 * API and reports the result to the tracking listener on the main thread.
 *
 * Listener calls are skipped unless `Asleep.asleepStatus` is `Started` or
 * `Stopping`; in that case only a diagnostic log entry is written.
 */
class UploadDataTask(
    private val config: AsleepConfig,
    private val sessionId: String,
    private val sequenceOffset: Int,
    trackingListener: TrackingEventHandler
) : Runnable {

    /**
     * TrackingEventHandler is assigned here as a SleepTrackingManager.TrackingListener, and every
     * outcome reaches the caller through its onUpload or onFail.
     */
    private val listener: SleepTrackingManager.TrackingListener = trackingListener
    /**
     * Internal so other code in the module can enqueue SeqFilePath entries; run reads only
     * queue.size and queue.remove.
     */
    internal val seqQueue = SeqQueue()
    /**
     * Supplies the base URL, API key, OkHttp client and networkError text that uploadSequence
     * uses.
     */
    private val trackingApi = TrackingApiClient(config.baseUrl, config.apiKey)

    // Delay between retries, in milliseconds.
    private val retryDelay: Int = 3000
    /**
     * Counts total attempts, not extra ones: with 3, a file is sent at most three times, and a
     * failing attempt sleeps even when it is the last, so up to 9000 ms of sleep pass before the
     * failure is reported.
     */
    private val maxRetries: Int = 3

    override fun run() {
        // Drain the queue until empty. Each entry gets up to maxRetries
        // attempts with retryDelay between retries.
        try {
            while (seqQueue.queue.size > 0) {
                // The size check and remove are separate steps, so an empty queue at remove time
                // yields null and the loop simply checks the size again.
                val seqInfo: SeqFilePath? = try {
                    seqQueue.queue.remove()
                } catch (e: NoSuchElementException) {
                    e.printStackTrace()
                    null
                }
                if (seqInfo != null) {
                    // uploadSequence returns both after success and after posting a failure, so
                    // the file below is deleted either way.
                    uploadSequence(seqInfo)
                    // Clean up the uploaded sequence file
                    val path = seqInfo.filePath
                    if (path != null) {
                        val file = File(path)
                        if (file.exists()) file.delete()
                    }
                }
            }
        } catch (e: InterruptedException) {
            MainThreadLogger.postWarn("UploadDataTask", e)
            DiagnosticLogger.writeLog(LogLevel.E, "UploadDataTask", "(InterruptedException)${e.message}")
        } catch (e: Exception) {
            // An exception thrown out of uploadSequence, such as a null userId or filePath, ends
            // the whole drain; entries still queued stay there and their files are not deleted.
            MainThreadLogger.postWarn("UploadDataTask", e)
            DiagnosticLogger.writeLog(LogLevel.E, "UploadDataTask", "(Exception)${e.message}")
        }
    }

    // Upload a single sequence file, retrying server and other errors up to
    // maxRetries times with retryDelay between attempts. Blocks until it
    // either succeeds or gives up.
    @Throws(IOException::class)
    fun uploadSequence(seqFilePath: SeqFilePath) {
        // These initial values never reach the listener while maxRetries is above zero, because
        // every attempt either returns or overwrites both.
        var lastErrorCode = -1
        var lastDetail: String? = null

        for (attempt in 0 until maxRetries) {
            val userId = config.userId!!
            // The server sees the sequence shifted by sequenceOffset; offset 10 and seqNum 3 give
            // /mel-data/13, and onUpload later receives the same 13.
            val sequence = sequenceOffset + seqFilePath.seqNum

            val type: MediaType = MultipartBody.FORM
            val file = File(seqFilePath.filePath!!)
            // The body is rebuilt on each attempt, so the file is read from disk again for every
            // retry.
            val body = MultipartBody.Builder().setType(type)
                .addFormDataPart("melspectrogram", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
                .build()
            val url = trackingApi.baseUrl + "/ai/v1/sessions/" + sessionId + "/mel-data/" + sequence
            val request = Request.Builder().url(url).post(body)
                .header("x-api-key", trackingApi.apiKey)
                .header("x-user-id", userId)
                .header("x-sdk-version", "Android 2.4.2")
                .header("timezone", TimeZone.getDefault().id)
                .header("User-Agent", "AsleepSDK/2.4.2 (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")")
                .build()
            MainThreadLogger.postDebug("API: session id is $sessionId - upload, sequence is $sequence", null)

            // An IOException from execute becomes a null response, which is mapped below to code 0
            // with the networkError detail and so takes the retry path.
            val response: Response? = try {
                trackingApi.httpClient.newCall(request).execute()
            } catch (e: IOException) {
                MainThreadLogger.postWarn("uploadMelSpectrogramData", e)
                null
            }
            // The code is 0 when nothing came back, -1 when the body is not valid JSON for
            // UploadMelSpectrogramType, and otherwise the HTTP status; 0 and -1 both fall through
            // to the final 23000 retry branch.
            val c: ApiResult = if (response == null) {
                ApiResult(0, trackingApi.networkError, null)
            } else {
                val responseText = response.bodyText("uploadMelSpectrogramData").getOrNull()
                if (responseText != null) {
                    try {
                        val apiResponse: ApiResponse<Void>? =
                            Gson().fromJson(responseText, UploadMelSpectrogramType().type)
                        ApiResult(response.code, apiResponse?.detail, null)
                    } catch (e: JsonParseException) {
                        MainThreadLogger.postError("uploadMelSpectrogramData", e)
                        ApiResult(-1, e.message, null)
                    }
                } else {
                    // An unreadable body keeps the HTTP status but carries no detail.
                    ApiResult(response.code, null, null)
                }
            }

            // While the asleep status is neither `Started` nor `Stopping`, no
            // callback is delivered — but a diagnostic log entry is still written.
            if (Asleep.asleepStatus != AsleepStatus.Started && Asleep.asleepStatus != AsleepStatus.Stopping) {
                DiagnosticLogger.writeLog(
                    LogLevel.W,
                    "UploadDataTask",
                    "Status is ${Asleep.asleepStatus.name}. response code is ${c.code}"
                )
                // Returning here also skips any remaining retries, and run still deletes the file
                // afterwards.
                return
            }

            // Success: notify and return immediately
            if (c.code in 200..299) {
                // The callback runs later on the main thread, possibly after run has deleted the
                // file; notifyUploaded reads only seqNum.
                Handler(Looper.getMainLooper()).post { notifyUploaded(seqFilePath) }
                return
            }

            // Specific client statuses map to 23000 plus the status, such as 404 to 23404; none of
            // them is retried.
            if (c.code == 401) {
                Handler(Looper.getMainLooper()).post { failUnauthorized(c) }
                return
            }
            if (c.code == 403) {
                Handler(Looper.getMainLooper()).post { failForbidden(c) }
                return
            }
            if (c.code == 404) {
                Handler(Looper.getMainLooper()).post { failNotFound(c) }
                return
            }
            if (c.code == 400) {
                Handler(Looper.getMainLooper()).post { failBadRequest(c) }
                return
            }
            if (c.code == 413) {
                Handler(Looper.getMainLooper()).post { failPayloadTooLarge(c) }
                return
            }
            if (c.code == 422) {
                Handler(Looper.getMainLooper()).post { failUnprocessable(c) }
                return
            }
            // Any other 4xx → 23000 without retry
            if (c.code in 400..499) {
                // Other 4xx statuses, such as 409, all collapse to 23000.
                Handler(Looper.getMainLooper()).post { failClientError(c) }
                return
            }
            // A 5xx records 23500, but a later attempt that fails differently overwrites it; 503,
            // 503 and then no response reports 23000 with the networkError detail.
            if (c.code in 500..599) {
                // An interrupt during the sleep is swallowed and the attempt loop carries on.
                try { Thread.sleep(retryDelay.toLong()) } catch (_: InterruptedException) {}
                lastErrorCode = 23500
                lastDetail = c.detail
                MainThreadLogger.postError("uploadData http ${c.code}", null)
                continue
            }
            // Any other status code (e.g. 0 for network errors) → 23000, retry
            try { Thread.sleep(retryDelay.toLong()) } catch (_: InterruptedException) {}
            lastErrorCode = 23000
            lastDetail = c.detail
        }

        // All retries exhausted → report the last error
        Handler(Looper.getMainLooper()).post { reportRetryFailure(lastErrorCode, lastDetail) }
    }

    /**
     * Reports the same offset-shifted sequence number that was put in the URL.
     */
    private fun notifyUploaded(seqFilePath: SeqFilePath) {
        listener.onUpload(seqFilePath.seqNum + sequenceOffset)
    }

    private fun failUnauthorized(c: ApiResult) {
        listener.onFail(23401, c.detail ?: "")
    }

    private fun failForbidden(c: ApiResult) {
        listener.onFail(23403, c.detail ?: "")
    }

    private fun failNotFound(c: ApiResult) {
        listener.onFail(23404, c.detail ?: "")
    }

    private fun failBadRequest(c: ApiResult) {
        listener.onFail(23400, c.detail ?: "")
    }

    private fun failPayloadTooLarge(c: ApiResult) {
        listener.onFail(23413, c.detail ?: "")
    }

    private fun failUnprocessable(c: ApiResult) {
        listener.onFail(23422, c.detail ?: "")
    }

    private fun failClientError(c: ApiResult) {
        listener.onFail(23000, c.detail ?: "")
    }

    private fun reportRetryFailure(errorCode: Int, detail: String?) {
        // A null detail is passed on as an empty string, as in every fail helper.
        listener.onFail(errorCode, detail ?: "")
    }
}
