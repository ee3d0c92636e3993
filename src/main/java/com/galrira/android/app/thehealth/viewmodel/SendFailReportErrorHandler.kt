/*
 * Logs a Throwable raised in a TheHealthResponse flow to Timber and to the view model's log. It
 * emits nothing to the given collector, so no fallback value goes downstream.
 */
package com.galrira.android.app.thehealth.viewmodel

import com.galrira.android.app.thehealth.data.TheHealthResponse

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class SendFailReportErrorHandler(
    private val viewModel: MainViewModel) : suspend (FlowCollector<TheHealthResponse>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<TheHealthResponse>, e: Throwable) {
        Timber.d("$e")
        viewModel.addLog("$e")
    }
}
