package unnamed

import android.util.Log

/** The app's log: every screen and helper writes its debug lines here, under its own tag. */
object Logger {
    @JvmStatic fun log(tag: String?, message: String?) { Log.d(tag, message ?: "") }
    @JvmStatic fun debug(tag: String?, message: String?) { Log.d(tag, message ?: "") }
    @JvmStatic fun error(tag: String?, message: String?) { Log.e(tag, message ?: "") }
    @JvmStatic fun logInfo(tag: String?, message: String?) { Log.i(tag, message ?: "") }
    @JvmStatic fun logWarning(tag: String?, vararg messages: String?) { Log.w(tag, messages.joinToString(" ")) }
    @JvmStatic fun logArray(tag: String?, vararg messages: Any?) {
        Log.d(tag, messages.joinToString(" ") { if (it is Array<*>) it.joinToString(" ") else it.toString() })
    }
}
