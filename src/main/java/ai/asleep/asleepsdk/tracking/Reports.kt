/*
 * Runs report queries and deletions: each public method checks that a config was given, logs the
 * request, then runs the matching task on a new background thread, and the result comes back only
 * through the listener passed in. Without a config no task runs; the failure is instead posted to
 * the main looper, so the listener gets onFail with code 11001 on the main thread rather than
 * inside the call. The methods share nothing but the config, so they may be called in any order
 * and any number of times.
 */
package ai.asleep.asleepsdk.tracking

import ai.asleep.asleepsdk.data.AsleepConfig
import ai.asleep.asleepsdk.data.AverageReport
import ai.asleep.asleepsdk.data.Report
import ai.asleep.asleepsdk.data.SleepSession
import ai.asleep.asleepsdk.task.AverageReportTask
import ai.asleep.asleepsdk.task.DeleteSessionTask
import ai.asleep.asleepsdk.task.ReportTask
import ai.asleep.asleepsdk.task.ReportsTask
import ai.asleep.asleepsdk.util.MainThreadLogger

import android.os.Handler
import android.os.Looper

class Reports(private val config: AsleepConfig?) {

	fun getReports(
		fromDate: String,
		toDate: String,
		reportsListener: ReportsListener?
	) {
		// Delegates with order "DESC", offset 0 and limit 20.
		getReports(fromDate, toDate, "DESC", 0, 20, reportsListener)
	}

	fun getReports(
		fromDate: String,
		toDate: String,
		orderBy: String,
		offset: Int,
		limit: Int,
		reportsListener: ReportsListener?
	) {
		if (config == null) {
			// Posting rather than calling directly makes the callback run on the main thread, even
			// when this method is called from another thread.
			Handler(Looper.getMainLooper()).post { notifyReportsConfigEmpty(reportsListener) }
			return
		}
		MainThreadLogger.postInfo("Reports: get sessions, from: $fromDate to: $toDate", null)
		val reportsTask = ReportsTask(
			config, fromDate, toDate, orderBy, offset, limit, reportsListener)
		// A plain thread per request; it is neither kept nor joined, so the caller cannot cancel
		// or wait for it here.
		val thread = Thread(reportsTask)
		thread.start()
	}

	fun getReport(
		sessionId: String,
		reportListener: ReportListener
	) {
		if (config == null) {
			Handler(Looper.getMainLooper()).post { notifyReportConfigEmpty(reportListener) }
			return
		}
		MainThreadLogger.postInfo("Reports: get report, sessionId = $sessionId", null)
		val reportTask = ReportTask(config, sessionId, reportListener)
		val thread = Thread(reportTask)
		thread.start()
	}

	fun getAverageReport(
		fromDate: String,
		toDate: String,
		averageReportListener: AverageReportListener?
	) {
		if (config == null) {
			Handler(Looper.getMainLooper()).post { notifyAverageReportConfigEmpty(averageReportListener) }
			return
		}
		MainThreadLogger.postInfo("Reports: get average stats, from: $fromDate to: $toDate", null)
		val averageReportTask = AverageReportTask(
			config, fromDate, toDate, averageReportListener
		)
		val thread = Thread(averageReportTask)
		thread.start()
	}

	fun deleteReport(
		sessionId: String,
		deleteReportListener: DeleteReportListener
	) {
		if (config == null) {
			Handler(Looper.getMainLooper()).post { notifyDeleteConfigEmpty(deleteReportListener) }
			return
		}
		MainThreadLogger.postInfo("Reports: delete report, sessionId = $sessionId", null)
		val deleteSessionTask = DeleteSessionTask(config, sessionId, deleteReportListener)
		val thread = Thread(deleteSessionTask)
		thread.start()
	}

	companion object {

		/**
		 * A null listener drops the error silently; all four missing-config paths use the same
		 * code 11001 and message.
		 */
		private fun notifyReportsConfigEmpty(listener: ReportsListener?) {
			listener?.onFail(11001, "AsleepConfig is empty.")
		}

		private fun notifyReportConfigEmpty(listener: ReportListener) {
			listener.onFail(11001, "AsleepConfig is empty.")
		}

		private fun notifyAverageReportConfigEmpty(listener: AverageReportListener?) {
			listener?.onFail(11001, "AsleepConfig is empty.")
		}

		private fun notifyDeleteConfigEmpty(listener: DeleteReportListener) {
			listener.onFail(11001, "AsleepConfig is empty.")
		}
	}

	/**
	 * Every listener pairs one success callback with onFail carrying a numeric code and a detail
	 * text.
	 */
	interface ReportsListener {
		fun onSuccess(reports: List<SleepSession>)
		fun onFail(errorCode: Int, detail: String)
	}

	interface ReportListener {
		fun onSuccess(report: Report)
		fun onFail(errorCode: Int, detail: String)
	}

	interface AverageReportListener {
		fun onSuccess(averageReport: AverageReport)
		fun onFail(errorCode: Int, detail: String)
	}

	interface DeleteReportListener {
		fun onSuccess(sessionId: String)
		fun onFail(errorCode: Int, detail: String)
	}

}
