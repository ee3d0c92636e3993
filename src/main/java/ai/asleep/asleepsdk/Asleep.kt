/*
 * Keeps SDK-wide state in the companion: the status, the user id, the current tracking manager, an
 * optional logger and the application context. createSleepTrackingManager needs that context, so
 * initAsleepConfig, hasUnfinishedSession or getSavedAsleepConfig must be called first. Otherwise
 * it reports failure and returns null. On success it configures DiagnosticLogger, stores the
 * manager and sets the status to TrackingReady.
 */
package ai.asleep.asleepsdk

import ai.asleep.asleepsdk.data.AsleepConfig
import ai.asleep.asleepsdk.task.AsleepInitTask
import ai.asleep.asleepsdk.tracking.SleepTrackingManager
import ai.asleep.asleepsdk.util.DiagnosticLogger
import ai.asleep.asleepsdk.util.MainThreadLogger

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * The SDK's entry point. Init runs AsleepInitTask on its own thread; the tracking manager keeps the
 * application context remembered here. A session that was tracking when the process died is found
 * again from the "AsleepSDK" preferences that SessionPreferences writes.
 */
class Asleep {
    companion object {
        /** The sleep server used when initAsleepConfig names none; developer mode adds "/mock". */
        var DEFAULT_BASE_URL = "https://api.tracking-sdk.example"

        /** Where DiagnosticLogger uploads its log file. */
        var logUploadUrl = "https://sdk-log-proxy.vendor.example/datadog/api/v2/logs"

        var asleepStatus: AsleepStatus = AsleepStatus.Uninitialized
        var userId: String? = null
        var sleepTrackingManager: SleepTrackingManager? = null
        var asleepLogger: AsleepLogger? = null
        private var appContext: Context? = null

        fun initAsleepConfig(context: Context, apiKey: String, userId: String?, baseUrl: String?,
                             callbackUrl: String?, service: String?,
                             asleepConfigListener: AsleepConfigListener, asleepLogger: AsleepLogger? = null) {
            // The context is stored before the init thread starts, so it is already set when the
            // task runs.
            appContext = context.applicationContext
            this.asleepLogger = asleepLogger
            // The current sleepTrackingManager is passed in, and it is null until one has been
            // created.
            Thread(AsleepInitTask(context.applicationContext, apiKey, userId, baseUrl, callbackUrl, service,
                asleepConfigListener, sleepTrackingManager)).start()
        }

        fun createSleepTrackingManager(asleepConfig: AsleepConfig?,
                                       trackingListener: SleepTrackingManager.TrackingListener): SleepTrackingManager? {
            val context = appContext
            if (asleepConfig == null || context == null) {
                // Failure is posted to the main looper, so onFail runs after this call has already
                // returned null. This also happens when no earlier call stored a context.
                Handler(Looper.getMainLooper()).post { trackingListener.onFail(11001, "AsleepConfig is empty.") }
                return null
            }
            DiagnosticLogger.initialize(context)
            DiagnosticLogger.apiKey = asleepConfig.apiKey
            // A null userId is logged as an empty string.
            DiagnosticLogger.userId = asleepConfig.userId ?: ""
            val manager = SleepTrackingManager(context, asleepConfig, trackingListener)
            sleepTrackingManager = manager
            asleepStatus = AsleepStatus.TrackingReady
            MainThreadLogger.postInfo("asleepStatus: ${asleepStatus.name}", null)
            return manager
        }

        fun hasUnfinishedSession(context: Context): Boolean {
            appContext = context.applicationContext
            // Returns false when the flag was never written. This call also stores the context, so
            // a manager can be created without calling initAsleepConfig.
            return prefs(context).getBoolean("isTracking", false)
        }

        fun getSavedAsleepConfig(context: Context, apiKey: String): AsleepConfig? {
            appContext = context.applicationContext
            val prefs = prefs(context)
            // Returns null unless a session is flagged as tracking. The apiKey comes from the
            // caller, not from the preferences, and each stored field may be null.
            if (!prefs.getBoolean("isTracking", false)) return null
            return AsleepConfig(apiKey, prefs.getString("userId", null), prefs.getString("baseUrl", null),
                prefs.getString("callbackUrl", null), prefs.getString("service", null))
        }

        private fun prefs(context: Context) = context.getSharedPreferences("AsleepSDK", Context.MODE_PRIVATE)
    }

    object DeveloperMode {
        var isOn: Boolean = false
    }

    interface AsleepConfigListener {
        fun onSuccess(userId: String?, asleepConfig: AsleepConfig?)
        fun onFail(errorCode: Int, detail: String)
    }

    interface AsleepLogger {
        fun d(tag: String, msg: String, throwable: Throwable?)
        fun e(tag: String, msg: String, throwable: Throwable?)
        fun i(tag: String, msg: String, throwable: Throwable?)
        fun w(tag: String, msg: String, throwable: Throwable?)
    }
}
