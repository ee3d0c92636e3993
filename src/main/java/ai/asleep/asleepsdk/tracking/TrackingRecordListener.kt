/*
 * Bridges recorder callbacks to the tracking manager. Each recorded file may restart the manager's
 * finished worker thread with its pending task, and recorder failures reach the tracking listener
 * on the main thread.
 */
package ai.asleep.asleepsdk.tracking

import ai.asleep.asleepsdk.recorder.Recorder

import android.os.Handler
import android.os.Looper

internal class TrackingRecordListener(val manager: SleepTrackingManager) : Recorder.RecordListener {

    override fun onRecord(index: Int, fileName: String) {
        if (manager.sessionId != null) {
            val ct = manager.thread
            // Restarts only when a previous worker exists and has ended and a task is pending. A
            // null thread field never starts one.
            if (ct != null && !ct.isAlive && manager.pendingTask != null) {
                val thread = Thread(manager.pendingTask)
                manager.thread = thread
                thread.start()
            }
        }
    }

    override fun onFail(code: Int, detail: String) {
        Handler(Looper.getMainLooper()).post { manager.trackingListener.onFail(code, detail) }
    }
}
