/*
 * Passes tracking events on to the client's listener on the main thread and maintains the
 * manager's buffer of event flags: each counted failure appends 0 and each upload while a session
 * exists appends 1, and once the buffer reaches batchSize it is written to the diagnostic log,
 * cleared, and the batch index advances. Failures 11005 and 11006 only log audio silencing and add
 * no flag. 23403 and 23404 end the session, stop the recorder once, clear the stored session, and
 * still add a flag.
 */
package ai.asleep.asleepsdk.tracking

import ai.asleep.asleepsdk.Asleep
import ai.asleep.asleepsdk.AsleepStatus
import ai.asleep.asleepsdk.util.DiagnosticLogger
import ai.asleep.asleepsdk.util.LogLevel
import ai.asleep.asleepsdk.util.MainThreadLogger
import ai.asleep.asleepsdk.util.SessionPreferences

import android.os.Handler
import android.os.Looper

class TrackingEventHandler internal constructor(
	private val trackingManager: SleepTrackingManager,
	private val clientListener: SleepSessionThread
) : SleepTrackingManager.TrackingListener {

	override fun onCreate() {
	}

	override fun onClose(sessionId: String) {
	}

	override fun onFail(errorCode: Int, detail: String) {
		Handler(Looper.getMainLooper()).post { notifyFail(clientListener, errorCode, detail) }

		if (errorCode == 11005) {
			DiagnosticLogger.writeLog(LogLevel.W, "audio", "silenced")
			return
		} else if (errorCode == 11006) {
			DiagnosticLogger.writeLog(LogLevel.W, "audio", "unsilenced")
			return
		} else if (errorCode == 23403 || errorCode == 23404) {
			// Status and sessionId are cleared first, so uploads that arrive later are no longer
			// forwarded or counted.
			Asleep.asleepStatus = AsleepStatus.Stopped
			MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}", null)
			trackingManager.sessionId = null

			val recorder = trackingManager.recorder
			// stopRequested makes the stop happen once, even if several ending failures arrive.
			if (!recorder.stopRequested) {
				recorder.stopRequested = true

				// wait for the recording thread before stopping the recorder
				val recordingThread = trackingManager.recordingThread
				if (recordingThread != null) {
					try {
						// Blocks this thread until recording ends; if interrupted, the recording
						// thread is interrupted and stopping still goes on.
						recordingThread.join()
					} catch (e: InterruptedException) {
						recordingThread.interrupt()
						MainThreadLogger.postWarn("stopRecord", e)
					}
				}

				recorder.stopRecording()
			}
			SessionPreferences.clearSession(trackingManager.context)
		}

		trackingManager.pendingEvents.add(0)

		if (trackingManager.pendingEvents.size >= trackingManager.batchSize) {
			// For example, with offset 0 and batch index 1 the line starts with 120, followed by
			// the 120 joined flags with a space after every 10, for example "1111111111 1111111110
			// ", so there is a trailing space.
			DiagnosticLogger.writeLog(LogLevel.I, "upload",
				"${(trackingManager.sequenceOffset + (trackingManager.batchIndex * trackingManager.batchSize))} " +
					trackingManager.pendingEvents.joinToString("").replace(
						Regex("(.{${trackingManager.chunkSize}})"), "$1 ")
			)
			// Clearing and advancing after the write moves the next batch's start 120 further on.
			trackingManager.pendingEvents.clear()
			trackingManager.batchIndex++
		}
	}

	override fun onUpload(sequence: Int) {
		// Uploads that arrive after the session is cleared are dropped entirely.
		if (trackingManager.sessionId != null) {
			Handler(Looper.getMainLooper()).post { notifyUpload(clientListener, sequence) }
			trackingManager.pendingEvents.add(1)
			// Same flush rule as in onFail, so upload and failure flags share one batch.
			if (trackingManager.pendingEvents.size >= trackingManager.batchSize) {
				DiagnosticLogger.writeLog(LogLevel.I, "upload",
					"${(trackingManager.sequenceOffset + (trackingManager.batchIndex * trackingManager.batchSize))} " +
						trackingManager.pendingEvents.joinToString("").replace(
							Regex("(.{${trackingManager.chunkSize}})"), "$1 ")
				)
				trackingManager.pendingEvents.clear()
				trackingManager.batchIndex++
			}
		}
	}

	companion object {

		/**
		 * Calls the listener held by the SleepSessionThread, not this handler, so events are not
		 * routed back here.
		 */
		private fun notifyFail(clientListener: SleepSessionThread, errorCode: Int, detail: String) {
			clientListener.trackingListener.onFail(errorCode, detail)
		}

		private fun notifyUpload(clientListener: SleepSessionThread, sequence: Int) {
			clientListener.trackingListener.onUpload(sequence)
		}

	}

}
