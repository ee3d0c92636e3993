/*
 * Handles each server response for an AsleepFailResult session's report. It sets that session's
 * status to 4, logs the response to Timber and to the view model's log, then posts a success event
 * carrying the response.
 */
package com.galrira.android.app.thehealth.viewmodel

import com.galrira.android.app.thehealth.data.AsleepFailResult
import com.galrira.android.app.thehealth.data.TheHealthResponse

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

import unnamed.PageEvent2
import unnamed.EventBus

internal class SendFailReportCollector(
    private val viewModel: MainViewModel,
    private val asleepResult: AsleepFailResult,
) : FlowCollector<TheHealthResponse> {

    /**
     * Every emitted value runs the whole handleResponse sequence once.
     */
    override suspend fun emit(value: TheHealthResponse) {
        handleResponse(value)
    }

    suspend fun handleResponse(response: TheHealthResponse) {
        // 세션 상태 업데이트
        viewModel.updateSessionStatus(asleepResult.session.id, 4)

        // 전송 결과 로그
        Timber.d("$response")
        viewModel.addLog("$response")

        // retryCount is only read here, and this collector never changes it.
        Timber.d("${viewModel.retryCount}")

        // 전송 완료 이벤트 전달
        EventBus.post(PageEvent2.SuccessSendSleepReport(response))
    }
}
