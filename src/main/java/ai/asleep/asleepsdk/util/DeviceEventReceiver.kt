package ai.asleep.asleepsdk.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Writes each device broadcast that DiagnosticLogger.registerEventReceiver subscribes to into the log. */
class DeviceEventReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        DiagnosticLogger.writeLog(LogLevel.I, "event", intent.action ?: "")
    }
}
