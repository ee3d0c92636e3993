/*
 * Logs a Throwable from a TheHealthResponse flow, with a report-send-failed prefix, to Timber and
 * to the view model's log. It emits nothing to the collector, so no fallback value goes
 * downstream.
 */
package com.galrira.android.app.thehealth.viewmodel

import com.galrira.android.app.thehealth.data.TheHealthResponse

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class SendReportErrorHandler(
    private val viewModel: MainViewModel) : suspend (FlowCollector<TheHealthResponse>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<TheHealthResponse>, e: Throwable) {
        Timber.d("[Asleep] 리포트 전송 실패, $e")
        viewModel.addLog("리포트 전송 실패, $e")
    }
}
