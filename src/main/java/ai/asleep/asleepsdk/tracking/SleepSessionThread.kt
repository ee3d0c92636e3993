/*
 * Runs one tracking start on its own thread. It first checks that the recorder can capture audio.
 * It then either creates a sleep session on the server or resumes the session id stored in the
 * "AsleepSDK" shared preferences, and finally starts uploading and recording. Each outcome sets
 * Asleep.asleepStatus first and then posts a listener callback to the main looper, with each
 * failure mapped to a numeric code. On success an UploadDataTask runs on a separate thread, and
 * the recorder's saver points at that task's seqQueue.
 */
package ai.asleep.asleepsdk.tracking

import ai.asleep.asleepsdk.Asleep
import ai.asleep.asleepsdk.AsleepStatus
import ai.asleep.asleepsdk.data.ApiResponse
import ai.asleep.asleepsdk.data.AsleepConfig
import ai.asleep.asleepsdk.data.SessionId
import ai.asleep.asleepsdk.recorder.Recorder
import ai.asleep.asleepsdk.task.UploadDataTask
import ai.asleep.asleepsdk.util.DiagnosticLogger
import ai.asleep.asleepsdk.util.LogLevel
import ai.asleep.asleepsdk.util.MainThreadLogger
import ai.asleep.asleepsdk.util.SessionPreferences

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Writes sessionId, sequenceOffset, pendingTask and thread on the shared trackingManager, so these
 * fields are state that other users of the manager see once run() has gone past them.
 */
internal class SleepSessionThread(
    private val trackingManager: SleepTrackingManager,
    private val recorder: Recorder,
    private val asleepConfig: AsleepConfig,
    internal val trackingListener: SleepTrackingManager.TrackingListener
) : Thread() {

    private val apiClient = TrackingApiClient(asleepConfig.baseUrl, asleepConfig.apiKey)

    /**
     * This runs at construction, before start(). The resume branch in run() therefore sets
     * sequenceOffset after this reset and is not overwritten by it.
     */
    init {
        trackingManager.resetBatchIndex()
        trackingManager.resetSequenceOffset()
    }

    /**
     * This runs on the background thread because call.execute() is a blocking OkHttp call.
     */
    override fun run() {
        // 녹음 가능 여부 확인
        if (!recorder.checkRecording()) {
            Asleep.asleepStatus = AsleepStatus.TrackingReady
            MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
            // The status is set before the post, so the listener already sees TrackingReady when
            // onFail(11003) runs on the main thread.
            Handler(Looper.getMainLooper()).post { notifyCheckFailed() }
            DiagnosticLogger.writeLog(LogLevel.E, "audio", "fail check recording")
            return
        }

        // 트래킹 상태 확인 및 세션 생성/복원
        if (!trackingManager.context.getSharedPreferences("AsleepSDK", Context.MODE_PRIVATE)
                .getBoolean("isTracking", false)
        ) {
            // 새 세션 생성
            val sharedPref = asleepConfig
            // A null userId is sent as an empty x-user-id header rather than leaving the header
            // out.
            val userId = sharedPref.userId
            val callbackUrl = sharedPref.callbackUrl
            val service = sharedPref.service

            val jsonStr = JSONObject().apply {
                put("upload_data_type", "MELSPECTROGRAM")
                // Uses second precision in UTC with a literal Z suffix and a fixed US locale, so
                // the formatted digits do not depend on the device locale.
                val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                df.timeZone = TimeZone.getTimeZone("UTC")
                val timestamp = df.format(Date(System.currentTimeMillis()))
                put("session_start_time", timestamp)
                // Null optional fields are left out of the body, and callback_version is sent only
                // together with callback_url.
                if (service != null) put("service", service)
                if (callbackUrl != null) {
                    put("callback_url", callbackUrl)
                    put("callback_version", "V2")
                }
                put("force_create", true)
            }.toString()

            val requestBody = jsonStr.toRequestBody(apiClient.jsonType)
            val request = Request.Builder()
                .url("${apiClient.baseUrl}/ai/v1/sessions")
                .post(requestBody)
                .header("x-api-key", apiClient.apiKey)
                .header("x-user-id", userId ?: "")
                .header("x-sdk-version", "Android 2.4.2")
                .header("timezone", TimeZone.getDefault().id)
                .header("User-Agent", "AsleepSDK/2.4.2 (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})")
                .build()

            MainThreadLogger.postDebug("API: session - create")
            val call = apiClient.httpClient.newCall(request)
            // The labelled returns turn every failure into an ApiResult. An IOException or an
            // unreadable body gives code 0 with apiClient.networkError, and a JSON parse error
            // gives -1 with the exception message. A null body gives the real status code with a
            // null message and a null result.
            val result: ApiResult = run {
                val response = try {
                    call.execute()
                } catch (e: IOException) {
                    MainThreadLogger.postWarn("createSleepSession", e)
                    return@run ApiResult(0, apiClient.networkError, null)
                }
                // bodyText yields a Result, and a failure here is reported the same way as a
                // network failure.
                val body = response.bodyText("createSleepSession").getOrElse { return@run ApiResult(0, apiClient.networkError, null) }
                val respModel = if (body != null) {
                    try {
                        Gson().fromJson<ApiResponse<SessionId>>(body, object : TypeToken<ApiResponse<SessionId>>() {}.type)
                    } catch (e: JsonParseException) {
                        MainThreadLogger.postError("createSleepSession", e)
                        return@run ApiResult(-1, e.message, null)
                    }
                } else null
                // The response detail becomes the message that the notify methods later pass to
                // onFail, or an empty string when it is null.
                ApiResult(response.code, respModel?.detail, respModel?.result)
            }

            // Code 0 (network failure), -1 (unparseable body), a 2xx without a session id and any
            // unlisted status fall through to else and report 22000.
            when (if (result.code in 200..299 && (result.result as? SessionId)?.sessionId == null) 0 else result.code) {
                in 200..299 -> {
                    // This cast cannot fail, because the when subject sends any 2xx without a
                    // non-null sessionId to the else branch.
                    val sp = result.result as SessionId
                    trackingManager.sessionId = sp.sessionId
                    // The session is persisted before status becomes Started.
                    SessionPreferences.saveSession(
                        trackingManager.context,
                        asleepConfig.userId ?: "",
                        asleepConfig.baseUrl,
                        asleepConfig.callbackUrl,
                        asleepConfig.service,
                        trackingManager.sessionId!!
                    )

                    // The session is saved and the sessionId set before the status becomes Started
                    // and before onCreate is posted.
                    Asleep.asleepStatus = AsleepStatus.Started
                    MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                    Handler(Looper.getMainLooper()).post { notifyCreated() }
                    DiagnosticLogger.writeLog(
                        LogLevel.I, "tracking",
                        "create ${trackingManager.sessionId}"
                    )
                }

                // Each listed status gets its own onFail code: 401 gives 22401, 409 gives 22409
                // and 422 gives 22422.
                401 -> {
                    Asleep.asleepStatus = AsleepStatus.TrackingReady
                    MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                    Handler(Looper.getMainLooper()).post { notifyUnauthorized(result) }
                    DiagnosticLogger.writeLog(
                        LogLevel.E, "tracking",
                        "create ERR_CREATE_UNAUTHORIZED"
                    )
                }

                409 -> {
                    Asleep.asleepStatus = AsleepStatus.TrackingReady
                    MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                    Handler(Looper.getMainLooper()).post { notifyConflict(result) }
                    DiagnosticLogger.writeLog(
                        LogLevel.E, "tracking",
                        "create ERR_CREATE_CONFLICT"
                    )
                }

                422 -> {
                    Asleep.asleepStatus = AsleepStatus.TrackingReady
                    MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                    Handler(Looper.getMainLooper()).post { notifyValidationFailed(result) }
                    DiagnosticLogger.writeLog(
                        LogLevel.E, "tracking",
                        "create ERR_CREATE_VALIDATION"
                    )
                }

                in 500..599 -> {
                    Asleep.asleepStatus = AsleepStatus.TrackingReady
                    MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                    Handler(Looper.getMainLooper()).post { notifyServerError(result) }
                    DiagnosticLogger.writeLog(
                        LogLevel.E, "tracking",
                        "create ERR_CREATE_SERVER_ERROR"
                    )
                    // This is the only failure branch that also logs the raw HTTP code, for
                    // example "createSleepSession http 503".
                    MainThreadLogger.postError("createSleepSession http ${result.code}")
                }

                else -> {
                    Asleep.asleepStatus = AsleepStatus.TrackingReady
                    MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                    Handler(Looper.getMainLooper()).post { notifyCreateFailed(result) }
                    DiagnosticLogger.writeLog(
                        LogLevel.E, "tracking",
                        "create ERR_CREATE_FAILED"
                    )
                }
            }
        } else {
            // This is the resume path, taken when isTracking is already true in the same
            // preferences file.
            val sp = trackingManager.context.getSharedPreferences("AsleepSDK", Context.MODE_PRIVATE)
            // 세션 시작 후 경과한 30초 단위 구간 수로 sequenceOffset 복원
            val startedTime = sp.getLong("sessionStartedTime", 0L)
            // A stored time of 0 means no start time was saved, so the offset keeps the 0 set by
            // the init reset. Otherwise each elapsed 30-second block counts once; for example,
            // 95,000 ms gives 95000 / 30000 = 3.
            if (startedTime != 0L) {
                val elapsed = System.currentTimeMillis() - startedTime
                trackingManager.sequenceOffset = (elapsed / 30000).toInt()
            }

            // The status becomes Started before the stored id is read and falls back to
            // TrackingReady if the id is missing.
            Asleep.asleepStatus = AsleepStatus.Started
            MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
            val prev = sp.getString("sessionId", null)
            trackingManager.sessionId = prev
            if (prev == null) {
                Asleep.asleepStatus = AsleepStatus.TrackingReady
                MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                // A missing stored id is reported as code 22000 with an empty message, because the
                // ApiResult message is null.
                Handler(Looper.getMainLooper()).post { notifyCreateFailed(ApiResult(0, null, null)) }
            }
            // This log still runs when prev was null, and then reads "continue null".
            DiagnosticLogger.writeLog(
                LogLevel.I, "tracking",
                "continue ${trackingManager.sessionId}"
            )
        }

        val sessionId = trackingManager.sessionId
        // Every failed create branch and a resume without a stored id end here, without starting
        // the upload thread or the recorder.
        if (sessionId == null) {
            DiagnosticLogger.writeLog(LogLevel.E, "tracking", "fail start")
            return
        }

        // The offset is 0 for a new session and the restored block count for a resumed one, and
        // UploadDataTask receives it as its starting sequence.
        val sq = trackingManager.sequenceOffset
        val task = UploadDataTask(asleepConfig, sessionId, sq, TrackingEventHandler(trackingManager, this))
        trackingManager.pendingTask = task

        // The upload task gets its own thread, separate from this one, and the manager keeps a
        // reference to it in thread.
        trackingManager.thread = Thread(trackingManager.pendingTask)
        trackingManager.thread!!.start()

        // The saver is wired to the task's queue before startRecording, so the recorder has its
        // target queue from the moment recording begins.
        recorder.saver = trackingManager.pendingTask?.seqQueue
        recorder.startRecording()
    }

    // 메인 스레드에서 실행되는 리스너 콜백
    private fun notifyCheckFailed() {
        trackingListener.onFail(11003, "Failed to check recording")
    }

    private fun notifyCreated() {
        trackingListener.onCreate()
    }

    /**
     * Any 5xx status maps to 22500, whatever the exact code.
     */
    private fun notifyServerError(result: ApiResult) {
        trackingListener.onFail(22500, result.message ?: "")
    }

    /**
     * Network failures, parse failures, 2xx responses without a session id, unlisted statuses and
     * a resume without a stored id all share code 22000.
     */
    private fun notifyCreateFailed(result: ApiResult) {
        trackingListener.onFail(22000, result.message ?: "")
    }

    private fun notifyValidationFailed(result: ApiResult) {
        trackingListener.onFail(22422, result.message ?: "")
    }

    private fun notifyUnauthorized(result: ApiResult) {
        trackingListener.onFail(22401, result.message ?: "")
    }

    private fun notifyConflict(result: ApiResult) {
        trackingListener.onFail(22409, result.message ?: "")
    }
}
