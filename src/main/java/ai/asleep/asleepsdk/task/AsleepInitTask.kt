/*
 * Initializes the SDK: it sets up diagnostic logging, stops any tracking session still running,
 * then creates a new user or looks up the given one, and reports the result to the config listener
 * on the main thread. Each network step runs a task on its own thread and joins it, so run blocks
 * its caller until every step has finished. The steps share global state: Asleep.asleepStatus,
 * Asleep.userId, Asleep.sleepTrackingManager and the stored session in SessionPreferences. HTTP
 * codes map to listener codes: 401 to 11401, 403 to 11403, 404 on lookup to 11404, 5xx to 21500,
 * and anything else to 21000.
 */
package ai.asleep.asleepsdk.task

import ai.asleep.asleepsdk.Asleep
import ai.asleep.asleepsdk.AsleepStatus
import ai.asleep.asleepsdk.data.AsleepConfig
import ai.asleep.asleepsdk.data.UserId
import ai.asleep.asleepsdk.data.UserInfo
import ai.asleep.asleepsdk.tracking.SleepTrackingManager
import ai.asleep.asleepsdk.tracking.TrackingApiClient
import ai.asleep.asleepsdk.tracking.TrackingStopThread
import ai.asleep.asleepsdk.util.DiagnosticLogger
import ai.asleep.asleepsdk.util.LogLevel
import ai.asleep.asleepsdk.util.MainThreadLogger
import ai.asleep.asleepsdk.util.SessionPreferences

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * A one-shot Runnable holding the init arguments. A null or empty userId selects the create-user
 * path, and a null trackingManager skips the force-stop step.
 */
internal class AsleepInitTask(
    private val context: Context,
    private val apiKey: String,
    private val userId: String?,
    private val appId: String?,
    private val appSecret: String?,
    private val appVersion: String?,
    private val configListener: Asleep.AsleepConfigListener,
    private val trackingManager: SleepTrackingManager?
) : Runnable {

    /**
     * The order is fixed: logging is set up first, then the old session is stopped, then the user
     * request runs, and the logger's userId is set last so it can pick up an id created in
     * between.
     */
    override fun run() {
        // Log reporter
        DiagnosticLogger.initialize(context)
        // The key is set right after initialize, before the upload and before any log is written
        // below.
        DiagnosticLogger.apiKey = apiKey
        // 기존 로그 업로드
        DiagnosticLogger.uploadLogs()

        // Developer mode
        if (Asleep.DeveloperMode.isOn) DiagnosticLogger.writeLog(LogLevel.I, "init", "Developer mode is on")

        // Force-stop any tracking session that is still running
        trackingManager?.let {
            // A non-null sessionId means a session is still in progress. The stop thread is built
            // from the manager's own recorder, recording thread and config.
            if (it.getTrackingStatus().sessionId != null) {
                val stopThread = TrackingStopThread(it, it.recorder, it.recordingThread, it.asleepConfig, null)
                // The stop thread is stored on the manager, and the join and interrupt below go
                // through that field.
                it.stopThread = stopThread
                stopThread.start()
                try {
                    // The join makes the stop finish before the user request starts, so the old
                    // session is closed first.
                    it.stopThread!!.join()
                } catch (e: InterruptedException) {
                    // If interrupted, the stop thread is interrupted too, only a warning is
                    // posted, and init goes on.
                    it.stopThread!!.interrupt()
                    MainThreadLogger.postWarn("forceStopSleepTracking", e)
                }
            }
        }

        // Both null and "" take the create path. For example, userId "" calls createUserId.
        if (!userId.isNullOrEmpty()) getUserId2() else createUserId()
        // 로그 기록
        DiagnosticLogger.logDeviceStatus()
        // The id passed in, or for a new user the one createUserId received. A null id is stored as "".
        DiagnosticLogger.userId = if (userId.isNullOrEmpty()) Asleep.userId ?: "" else userId
    }

    /**
     * This is the shared failure path for a null task result: it sets the status to Uninitialized
     * and posts onFail with 21000 and the given detail. It returns Unit, so callers can use it in
     * `?: return`.
     */
    private fun initFailed(detail: String) {
        Asleep.asleepStatus = AsleepStatus.Uninitialized
        // Posting to the main looper makes the listener run on the main thread, not on this worker
        // thread.
        Handler(Looper.getMainLooper()).post { configListener.onFail(21000, detail) }
    }

    /**
     * Asks the server for a new user id with CreateUserTask, then maps the result code to a status
     * and a listener call.
     */
    private fun createUserId() {
        val client = TrackingApiClient(appId, apiKey)
        val task = CreateUserTask(client)
        val thread = Thread(task)
        thread.start()
        try {
            // The join blocks until the request is done, so task.result is read only after the
            // worker thread has stopped or the join was interrupted.
            thread.join()
        } catch (e: InterruptedException) {
            thread.interrupt()
            MainThreadLogger.postWarn("createUserId", e)
            // On interruption the status is set here, and the null-result check below then fails
            // init.
            Asleep.asleepStatus = AsleepStatus.Uninitialized
            MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
        }
        // After an interrupted join, result may still be null: init then fails with 21000.
        val result = task.result ?: return initFailed("creating the user was interrupted")
        run {
            // Any 2xx counts as success. For example, 201 takes this branch.
            if (result.code in 200..299) {
                // The cast assumes a 2xx result carries UserId data; any other type throws
                // ClassCastException out of run.
                val userId = (result.data as UserId).userId
                // The config is built with the returned id, even when that id is null.
                val config = AsleepConfig(apiKey, userId, appId, appSecret, appVersion)
                // A null id from the server leaves the earlier Asleep.userId in place, and run
                // then copies that value into the logger.
                if (userId != null) {
                    Asleep.userId = userId
                }
                // A new user has no session to resume, so the stored session and the tracking
                // manager are dropped.
                SessionPreferences.clearSession(context)
                // The status is set before the callback is posted, so the listener already sees
                // Initialized.
                Asleep.asleepStatus = AsleepStatus.Initialized
                Asleep.sleepTrackingManager = null
                MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                Handler(Looper.getMainLooper()).post {
                    configListener.onSuccess(userId, config)
                }
                // 로그 기록
                DiagnosticLogger.writeLog(LogLevel.I, "init", "create $userId")

            } else if (result.code == 401) {
                // An unauthorized create maps to 11401.
                Asleep.asleepStatus = AsleepStatus.Uninitialized
                MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                Handler(Looper.getMainLooper()).post {
                    configListener.onFail(
                        11401,
                        result.message ?: ""
                    )
                }
                // 로그 기록
                DiagnosticLogger.writeLog(LogLevel.E, "init", "create ERR_COMMON_UNAUTHORIZED")
            } else if (result.code == 403) {
                // A forbidden create maps to 11403.
                Asleep.asleepStatus = AsleepStatus.Uninitialized
                MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                Handler(Looper.getMainLooper()).post {
                    configListener.onFail(
                        11403,
                        result.message ?: ""
                    )
                }
                // 로그 기록
                DiagnosticLogger.writeLog(LogLevel.E, "init", "create ERR_COMMON_EXPIRED")
            } else if (result.code in 500..599) {
                // Any 5xx maps to 21500 and also posts an error with the raw code. For example,
                // 503 gives "createUserId http 503".
                Asleep.asleepStatus = AsleepStatus.Uninitialized
                MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                Handler(Looper.getMainLooper()).post {
                    configListener.onFail(
                        21500, result.message ?: ""
                    )
                }
                // 로그 기록
                DiagnosticLogger.writeLog(LogLevel.E, "init", "create ERR_INIT_SERVER_ERROR")
                MainThreadLogger.postError("createUserId http ${result.code}")
            } else {
                // Every other code maps to 21000. For example, 404 or 302 end here.
                Asleep.asleepStatus = AsleepStatus.Uninitialized
                MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                Handler(Looper.getMainLooper()).post {
                    configListener.onFail(
                        21000, result.message ?: ""
                    )
                }
                // 로그 기록
                DiagnosticLogger.writeLog(LogLevel.E, "init", "create ERR_INIT_FAILED")
            }
        }
    }

    /**
     * Looks up the given user. If the user's last session is still OPEN, it runs SessionStartTask
     * on that session's id before reporting success.
     */
    private fun getUserId2() {
        val client = TrackingApiClient(appId, apiKey)
        // userId is non-null here because run takes this path only when it is non-empty.
        val task = UserInfoTask(client, userId!!)
        val thread = Thread(task)
        thread.start()
        try {
            thread.join()
        } catch (e: InterruptedException) {
            thread.interrupt()
            MainThreadLogger.postWarn("createUserId", e)
            Asleep.asleepStatus = AsleepStatus.Uninitialized
            MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
        }
        val result = task.result ?: return initFailed("looking up the user was interrupted")
        run {
            // A 2xx lookup result leads either to direct success or to the open-session step.
            if (result.code in 200..299) {
                val userInfo = result.data as UserInfo
                // Unlike the create path, the config uses the userId passed in.
                val config = AsleepConfig(apiKey, userId, appId, appSecret, appVersion)

                val lastSessionInfo = userInfo.lastSessionInfo
                // A missing last session, or any state other than "OPEN" (for example "CLOSED"),
                // needs no further request.
                if (lastSessionInfo == null || lastSessionInfo.state != "OPEN") {
                    // Last session is not open: reset session state
                    SessionPreferences.clearSession(context)
                    Asleep.asleepStatus = AsleepStatus.Initialized
                    Asleep.sleepTrackingManager = null
                    MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                    Handler(Looper.getMainLooper()).post {
                        configListener.onSuccess(userId, config)
                    }
                    // 로그 기록
                    DiagnosticLogger.writeLog(LogLevel.I, "init", "get $userId")
                    // The return skips the open-session handling below.
                    return
                }

                // An OPEN session with a null sessionId cannot be closed: init fails with 21000.
                val sessionId = userInfo.lastSessionInfo?.sessionId ?: return initFailed("open session without id")
                // Runs SessionStartTask with the open session's id and the new config, on its own
                // thread, and joins it like the other steps.
                val closeSessionTask = SessionStartTask(sessionId, config)
                val closeSessionThread = Thread(closeSessionTask)
                closeSessionThread.start()
                try {
                    closeSessionThread.join()
                } catch (e: InterruptedException) {
                    closeSessionThread.interrupt()
                    MainThreadLogger.postError("closeSessionForOpenThread", e)
                    Asleep.asleepStatus = AsleepStatus.Uninitialized
                    MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                }

                // A null result, for example after an interrupted join, fails init with 21000.
                val closeSessionResult = closeSessionTask.result ?: return initFailed("closing the open session was interrupted")
                // The open-session result decides the outcome: 2xx, 403 and 404 count as success,
                // and only the other codes fail init.
                when (closeSessionResult.code) {
                    in 200..299, 403, 404 -> {
                        // Reset local session state and report success
                        SessionPreferences.clearSession(context)
                        // The status is reset the same way as a plain success, but this case is
                        // logged at warning level as force_close.
                        Asleep.asleepStatus = AsleepStatus.Initialized
                        Asleep.sleepTrackingManager = null
                        MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                        Handler(Looper.getMainLooper()).post {
                            configListener.onSuccess(userId, config)
                        }
                        // 로그 기록
                        DiagnosticLogger.writeLog(LogLevel.W, "init", "force_close $userId")
                    }
                    // 400 and 401 here both give 21000, unlike a 401 on the lookup, which gives
                    // 11401.
                    400, 401 -> {
                        Asleep.asleepStatus = AsleepStatus.Uninitialized
                        MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                        Handler(Looper.getMainLooper()).post {
                            configListener.onFail(
                                21000, closeSessionResult.message ?: ""
                            )
                        }
                        // 로그 기록
                        DiagnosticLogger.writeLog(LogLevel.E, "init", "force_close ERR_INIT_FAILED")
                    }
                    in 500..599 -> {
                        // A 5xx from the open-session request maps to 21500 and posts an error
                        // with the raw code.
                        Asleep.asleepStatus = AsleepStatus.Uninitialized
                        MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                        Handler(Looper.getMainLooper()).post {
                            configListener.onFail(
                                21500,
                                closeSessionResult.message ?: ""
                            )
                        }
                        // 로그 기록
                        DiagnosticLogger.writeLog(LogLevel.E, "init", "force_close ERR_INIT_SERVER_ERROR")
                        MainThreadLogger.postError("closeSessionForOpen http ${closeSessionResult.code}")
                    }
                    else -> {
                        // Any other code, for example 409, gives 21000.
                        Asleep.asleepStatus = AsleepStatus.Uninitialized
                        MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                        Handler(Looper.getMainLooper()).post {
                            configListener.onFail(
                                21000, closeSessionResult.message ?: ""
                            )
                        }
                        // 로그 기록
                        DiagnosticLogger.writeLog(LogLevel.E, "init", "force_close ERR_INIT_FAILED")
                    }
                }
            } else if (result.code == 401) {
                // An unauthorized lookup maps to 11401.
                Asleep.asleepStatus = AsleepStatus.Uninitialized
                MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                Handler(Looper.getMainLooper()).post {
                    configListener.onFail(
                        11401, result.message ?: ""
                    )
                }
                // 로그 기록
                DiagnosticLogger.writeLog(LogLevel.E, "init", "get ERR_COMMON_UNAUTHORIZED")
            } else if (result.code == 403) {
                // A forbidden lookup maps to 11403.
                Asleep.asleepStatus = AsleepStatus.Uninitialized
                MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                Handler(Looper.getMainLooper()).post {
                    configListener.onFail(
                        11403, result.message ?: ""
                    )
                }
                // 로그 기록
                DiagnosticLogger.writeLog(LogLevel.E, "init", "get ERR_COMMON_EXPIRED")
            } else if (result.code == 404) {
                // 404 maps to 11404 only on this lookup path. The create path sends a 404 to
                // 21000.
                Asleep.asleepStatus = AsleepStatus.Uninitialized
                MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                Handler(Looper.getMainLooper()).post {
                    configListener.onFail(
                        11404, result.message ?: ""
                    )
                }
                // 로그 기록
                DiagnosticLogger.writeLog(LogLevel.E, "init", "get ERR_COMMON_NOT_FOUND")
            } else if (result.code in 500..599) {
                // A 5xx lookup maps to 21500 and posts an error with the raw code.
                Asleep.asleepStatus = AsleepStatus.Uninitialized
                MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                Handler(Looper.getMainLooper()).post {
                    configListener.onFail(
                        21500, result.message ?: ""
                    )
                }
                // 로그 기록
                DiagnosticLogger.writeLog(LogLevel.E, "init", "get ERR_INIT_SERVER_ERROR")
                MainThreadLogger.postError("getUserId http ${result.code}")
            } else {
                // Every other lookup code, for example 400, gives 21000.
                Asleep.asleepStatus = AsleepStatus.Uninitialized
                MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}")
                Handler(Looper.getMainLooper()).post {
                    configListener.onFail(
                        21000, result.message ?: ""
                    )
                }
                // 로그 기록
                DiagnosticLogger.writeLog(LogLevel.E, "init", "get ERR_INIT_FAILED")
            }
        }
    }
}
