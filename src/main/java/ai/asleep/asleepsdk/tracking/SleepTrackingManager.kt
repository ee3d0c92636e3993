/*
 * Drives a sleep-tracking session through the global Asleep.asleepStatus: starting is allowed only
 * from TrackingReady or Stopped, sets Starting and launches a SleepSessionThread that records
 * through the shared Recorder, while stopping is allowed only from Started, sets Stopping and
 * launches a TrackingStopThread that is handed the recording thread. A non-null sessionId marks a
 * running session, blocks a second start and is required by requestAnalysis. The manager also
 * holds the counters and buffer of event flags that TrackingEventHandler fills and flushes into
 * diagnostic log batches.
 */
package ai.asleep.asleepsdk.tracking

import ai.asleep.asleepsdk.Asleep
import ai.asleep.asleepsdk.AsleepStatus
import ai.asleep.asleepsdk.data.AsleepConfig
import ai.asleep.asleepsdk.data.Session
import ai.asleep.asleepsdk.recorder.Recorder
import ai.asleep.asleepsdk.task.AnalysisTask
import ai.asleep.asleepsdk.task.UploadDataTask
import ai.asleep.asleepsdk.util.DiagnosticLogger
import ai.asleep.asleepsdk.util.MainThreadLogger

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper

import androidx.core.content.ContextCompat

class SleepTrackingManager(val context: Context,
                           internal val asleepConfig: AsleepConfig,
                           internal val trackingListener: TrackingListener
) {
	var sessionId: String? = null
	internal var recordingThread: SleepSessionThread? = null
	internal var stopThread: TrackingStopThread? = null
	/**
	 * The recorder gets the app's external files directory path and reports back through a
	 * TrackingRecordListener bound to this manager.
	 */
	internal val recorder: Recorder = Recorder(context.getExternalFilesDir(null)?.path.toString(),
		TrackingRecordListener(this))

	// upload events are logged in batches, split into chunks
	val batchSize = 60 * 2
	/**
	 * A full batch of 120 flags is logged as 12 space-separated groups of 10.
	 */
	val chunkSize = 10
	/**
	 * Counts flushed batches; the logged start position is sequenceOffset + batchIndex *
	 * batchSize, for example 0 + 2 * 120 = 240.
	 */
	var batchIndex = 0
	var sequenceOffset = 0
	/**
	 * TrackingEventHandler appends 1 for each counted upload and 0 for each counted failure, in
	 * arrival order.
	 */
	val pendingEvents = mutableListOf<Int>()
	var thread: Thread? = null
	var pendingTask: UploadDataTask? = null

	internal fun resetBatchIndex() {
		batchIndex = 0
	}

	internal fun resetSequenceOffset() {
		sequenceOffset = 0
	}

	fun getTrackingStatus(): TrackingStatus = TrackingStatus(sessionId)

	fun startSleepTracking() {
		startSleepTracking(true)
	}

	fun startSleepTracking(isPrivacySensitive: Boolean) {
		// Any other state, including Starting, Started and Stopping, leaves the status untouched
		// and only logs a warning.
		if (Asleep.asleepStatus != AsleepStatus.TrackingReady
			&& Asleep.asleepStatus != AsleepStatus.Stopped) {
			MainThreadLogger.postWarn("Cannot start because the current state is ${Asleep.asleepStatus.name}", null)
			return
		}
		val previousStatus = Asleep.asleepStatus
		// Setting Starting before the slower checks makes a repeated call see Starting and return
		// early.
		Asleep.asleepStatus = AsleepStatus.Starting
		MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}", null)

		val permissionResult = ContextCompat.checkSelfPermission(context,
			Manifest.permission.RECORD_AUDIO)
		if (permissionResult != PackageManager.PERMISSION_GRANTED) {
			// Without RECORD_AUDIO the status falls back to TrackingReady even if it was Stopped,
			// and the listener gets 11002 on the main thread.
			Asleep.asleepStatus = AsleepStatus.TrackingReady
			MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}", null)
			Handler(Looper.getMainLooper()).post {
				notifyPermissionDenied(this)
			}
			return
		}

		// A non-null sessionId means a session is already running, so no second recording thread
		// is created, and the status goes back to what it was.
		if (sessionId != null) {
			Asleep.asleepStatus = previousStatus
			MainThreadLogger.postWarn("Tracking: already started", null)
			return
		}

		DiagnosticLogger.registerEventReceiver()
		// Privacy mode must be set before the thread starts, as the thread uses this same
		// recorder.
		recorder.privacySensitive = isPrivacySensitive
		MainThreadLogger.postInfo("Tracking: request start", null)
		// When this method returns, the status is still Starting.
		recordingThread = SleepSessionThread(this, recorder, asleepConfig, trackingListener)
		recordingThread!!.start()
		DiagnosticLogger.logDeviceStatus()
	}

	fun stopSleepTracking() {
		// Only a Started session can be stopped; Starting is rejected too.
		if (Asleep.asleepStatus != AsleepStatus.Started) {
			MainThreadLogger.postWarn("Cannot stop because the current state is ${Asleep.asleepStatus.name}", null)
			return
		}
		Asleep.asleepStatus = AsleepStatus.Stopping
		MainThreadLogger.postInfo("asleepStatus: ${Asleep.asleepStatus.name}", null)

		MainThreadLogger.postInfo("Tracking: request stop", null)
		try {
			DiagnosticLogger.appContext.unregisterReceiver(DiagnosticLogger.eventReceiver)
		} catch (e: Exception) {
			// failures to unregister the receiver are ignored
		}
		// The recording thread is passed as it stands, which may be null.
		stopThread = TrackingStopThread(
			this, recorder, recordingThread, asleepConfig, trackingListener)
		stopThread!!.start()
	}

	fun requestAnalysis(analysisListener: AnalysisListener) {
		// A null or empty sessionId yields 31000 on the main thread and starts no task.
		if (sessionId.isNullOrEmpty()) {
			Handler(Looper.getMainLooper()).post { notifyAnalysisEmpty(analysisListener) }
			return
		}
		MainThreadLogger.postInfo("Tracking: request analysis", null)
		// The task gets the sessionId value as read at this point.
		val analysisTask = AnalysisTask(asleepConfig, sessionId!!, analysisListener)
		val thread = Thread(analysisTask)
		thread.start()
	}

	interface TrackingListener { // sleep session lifecycle
		fun onCreate()
		fun onClose(sessionId: String)
		fun onFail(errorCode: Int, detail: String)
		fun onUpload(sequence: Int)
	}

	interface AnalysisListener {
		fun onSuccess(session: Session)
		fun onFail(errorCode: Int, detail: String)
	}

	companion object {

		private fun notifyPermissionDenied(self: SleepTrackingManager) {
			// Permission denial reports code 11002 with an empty detail.
			self.trackingListener.onFail(11002, "")
		}

		private fun notifyAnalysisEmpty(listener: AnalysisListener) {
			listener.onFail(31000, "SessionId is empty.")
		}
	}
}
