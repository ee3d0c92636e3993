/*
 * Forwards SDK log messages at info, warning, debug and error level to Asleep.asleepLogger, tagged
 * "[Asleep SDK]". Each post method may be called from any thread. It queues the matching private
 * method on the main looper, so the logger always runs on the main thread and the caller never
 * waits. If asleepLogger is null when the queued task runs, the message is dropped.
 */
package ai.asleep.asleepsdk.util

import ai.asleep.asleepsdk.Asleep

import android.os.Handler
import android.os.Looper

internal object MainThreadLogger {
    internal fun postInfo(message: String, throwable: Throwable? = null) {
        Handler(Looper.getMainLooper()).post {
            logInfo(message, throwable)
        }
    }

    private fun logInfo(message: String, throwable: Throwable?) {
        Asleep.asleepLogger?.i("[Asleep SDK]", message, throwable)
    }

    internal fun postWarn(message: String, throwable: Throwable? = null) {
        Handler(Looper.getMainLooper()).post {
            logWarn(message, throwable)
        }
    }

    private fun logWarn(message: String, throwable: Throwable?) {
        Asleep.asleepLogger?.w("[Asleep SDK]", message, throwable)
    }

    internal fun postDebug(message: String, throwable: Throwable? = null) {
        Handler(Looper.getMainLooper()).post {
            logDebug(message, throwable)
        }
    }

    private fun logDebug(message: String, throwable: Throwable?) {
        Asleep.asleepLogger?.d("[Asleep SDK]", message, throwable)
    }

    internal fun postError(message: String, throwable: Throwable? = null) {
        Handler(Looper.getMainLooper()).post {
            logError(message, throwable)
        }
    }

    private fun logError(message: String, throwable: Throwable?) {
        Asleep.asleepLogger?.e("[Asleep SDK]", message, throwable)
    }
}
