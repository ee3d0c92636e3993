/*
 * Stops tracking on its own thread. It halts the session worker, flushes buffered events to the
 * diagnostic log, waits for the start thread, stops the recorder and closes the session on the
 * server. The close status decides which listener callback is posted to the main looper and
 * whether the manager's session id is cleared. Diagnostic logs are then uploaded and stored
 * session preferences cleared whatever the close outcome. The exception is a recorder already
 * marked as stopped, which ends the run at once.
 */
package ai.asleep.asleepsdk.tracking

import ai.asleep.asleepsdk.Asleep
import ai.asleep.asleepsdk.AsleepStatus
import ai.asleep.asleepsdk.LogMessageBuilder
import ai.asleep.asleepsdk.data.AsleepConfig
import ai.asleep.asleepsdk.recorder.Recorder
import ai.asleep.asleepsdk.util.DiagnosticLogger
import ai.asleep.asleepsdk.util.LogLevel
import ai.asleep.asleepsdk.util.MainThreadLogger
import ai.asleep.asleepsdk.util.SessionPreferences

import android.os.Handler
import android.os.Looper

internal class TrackingStopThread(
    val trackingManager: SleepTrackingManager,
    val recorder: Recorder?,
    val startThread: SleepSessionThread?,
    val config: AsleepConfig,
    val listener: SleepTrackingManager.TrackingListener?
) : Thread() {

    /**
     * Built from the config on each stop, so an empty base URL or developer mode resolves as
     * TrackingApiClient defines.
     */
    private val apiClient = TrackingApiClient(config.baseUrl, config.apiKey)

    override fun run() {
        // Guards against a second stop: once stopRequested is set, a later run returns before
        // touching threads, the server or the logs.
        if (recorder?.stopRequested == true) {
            MainThreadLogger.postWarn("Tracking: already stopped", null)
            return
        }

        // Without a start thread, all thread and event handling is skipped, but the recording stop
        // and session close still run.
        if (startThread != null) {
            val runThread = trackingManager.thread
            if (runThread != null && runThread.isAlive) {
                // Gives the running worker up to 100 ms to finish before interrupting it.
                runThread.join(100)
                runThread.interrupt()
            }

            // Set before the wait on the start thread, so any stop started from now on returns at
            // the guard above.
            recorder?.stopRequested = true

            val pendingEvents = trackingManager.pendingEvents
            if (pendingEvents.size > 0) {
                // Sequence number of the first buffered event. With batchIndex 3, batchSize 10 and
                // sequenceOffset 2, it is 32.
                var seq = trackingManager.batchIndex * trackingManager.batchSize + trackingManager.sequenceOffset
                // Events are joined with no separator, then a space follows each full
                // chunkSize-long run. With chunkSize 4, abcdefghij is logged as abcd efgh ij.
                val file = pendingEvents.joinToString("")
                DiagnosticLogger.writeLog(
                    LogLevel.I,
                    "upload",
                    "${seq} " + file.replace(Regex("(.{${trackingManager.chunkSize}})")) { "${it.groups[1]!!.value} " }
                )
                pendingEvents.clear()
            }
            // Reset so the next session numbers its batches from zero.
            trackingManager.batchIndex = 0

            try {
                // Waits with no timeout for the start thread. If this thread is interrupted
                // meanwhile, the start thread is interrupted in turn and the stop carries on.
                startThread.join()
            } catch (e2: InterruptedException) {
                startThread.interrupt()
                MainThreadLogger.postWarn("startTrackingThread", e2)
            }
        }

        recorder?.stopRecording()

        val sessionId = trackingManager.sessionId
        if (sessionId != null) {
            // Passing 0 requests a normal close, so the server also receives the session end time.
            val response = apiClient.closeSession(config.userId, sessionId, 0)
            val sc = response.statusCode
            // A 2xx status clears the session id and reports onClose. The callback uses the id
            // read before clearing.
            if (sc in 200..299) {
                trackingManager.sessionId = null

                // updates the SDK status to Stopped and starts the status log line
                MainThreadLogger.postInfo(LogMessageBuilder.interfaceLocation(Asleep, AsleepStatus.Stopped, "<set-?>", AsleepStatus.Stopped, "asleepStatus: ").append(Asleep.asleepStatus.name).toString(), null)

                Handler(Looper.getMainLooper()).post { listener?.onClose(sessionId) }
                val filenames = DiagnosticLogger.LOG_FILE_NAMES
                DiagnosticLogger.writeLog(LogLevel.I, "tracking", "close $sessionId")
            } else if (sc == 401) {
                MainThreadLogger.postInfo(LogMessageBuilder.interfaceLocation(Asleep, AsleepStatus.Stopped, "<set-?>", AsleepStatus.Stopped, "asleepStatus: ").append(Asleep.asleepStatus.name).toString(), null)

                Handler(Looper.getMainLooper()).post { listener?.onFail(24401, response.detail ?: "") }
                val filenames = DiagnosticLogger.LOG_FILE_NAMES
                DiagnosticLogger.writeLog(LogLevel.I, "tracking", "close ERR_CLOSE_UNAUTHORIZED")
            } else if (sc == 403) {
                trackingManager.sessionId = null

                MainThreadLogger.postInfo(LogMessageBuilder.interfaceLocation(Asleep, AsleepStatus.Stopped, "<set-?>", AsleepStatus.Stopped, "asleepStatus: ").append(Asleep.asleepStatus.name).toString(), null)

                Handler(Looper.getMainLooper()).post { listener?.onFail(24403, response.detail ?: "") }
                val filenames = DiagnosticLogger.LOG_FILE_NAMES
                DiagnosticLogger.writeLog(LogLevel.I, "tracking", "close ERR_CLOSE_FORBIDDEN")
            } else if (sc == 400) {
                MainThreadLogger.postInfo(LogMessageBuilder.interfaceLocation(Asleep, AsleepStatus.Stopped, "<set-?>", AsleepStatus.Stopped, "asleepStatus: ").append(Asleep.asleepStatus.name).toString(), null)

                Handler(Looper.getMainLooper()).post { listener?.onFail(24400, response.detail ?: "") }
                val filenames = DiagnosticLogger.LOG_FILE_NAMES
                DiagnosticLogger.writeLog(LogLevel.I, "tracking", "close ERR_CLOSE_BAD_REQUEST")
            } else if (sc == 404) {
                trackingManager.sessionId = null

                MainThreadLogger.postInfo(LogMessageBuilder.interfaceLocation(Asleep, AsleepStatus.Stopped, "<set-?>", AsleepStatus.Stopped, "asleepStatus: ").append(Asleep.asleepStatus.name).toString(), null)

                Handler(Looper.getMainLooper()).post { listener?.onFail(24404, response.detail ?: "") }
                val filenames = DiagnosticLogger.LOG_FILE_NAMES
                DiagnosticLogger.writeLog(LogLevel.I, "tracking", "close ERR_CLOSE_NOT_FOUND")
            } else if (sc in 500..599) {
                MainThreadLogger.postInfo(LogMessageBuilder.interfaceLocation(Asleep, AsleepStatus.Stopped, "<set-?>", AsleepStatus.Stopped, "asleepStatus: ").append(Asleep.asleepStatus.name).toString(), null)

                Handler(Looper.getMainLooper()).post { listener?.onFail(24500, response.detail ?: "") }
                val filenames = DiagnosticLogger.LOG_FILE_NAMES
                DiagnosticLogger.writeLog(LogLevel.I, "tracking", "close ERR_CLOSE_SERVER_ERROR")

                MainThreadLogger.postError("completeSleepSession http ${response.statusCode}", null)
            } else {
                MainThreadLogger.postInfo(LogMessageBuilder.interfaceLocation(Asleep, AsleepStatus.Stopped, "<set-?>", AsleepStatus.Stopped, "asleepStatus: ").append(Asleep.asleepStatus.name).toString(), null)

                Handler(Looper.getMainLooper()).post { listener?.onFail(24000, response.detail ?: "") }
                val filenames = DiagnosticLogger.LOG_FILE_NAMES
                DiagnosticLogger.writeLog(LogLevel.I, "tracking", "close ERR_CLOSE_FAILED")
            }
        }

        // Runs even when no session id was set or the close failed.
        DiagnosticLogger.uploadLogs()

        // The stored session is cleared last, after the server call, in every path that gets past
        // the early return.
        SessionPreferences.clearSession(trackingManager.context)
    }
}
