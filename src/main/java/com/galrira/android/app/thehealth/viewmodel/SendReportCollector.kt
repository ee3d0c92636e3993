/*
 * Handles each server response for an AsleepResult session's report. It sets that session's status
 * to 3, logs a report-sent message with the response to Timber and to the view model's log, then
 * posts a success event carrying the response.
 */
package com.galrira.android.app.thehealth.viewmodel

import com.galrira.android.app.thehealth.data.AsleepResult
import com.galrira.android.app.thehealth.data.TheHealthResponse

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

import unnamed.PageEvent2
import unnamed.EventBus

internal class SendReportCollector(
    private val viewModel: MainViewModel,
    private val asleepResult: AsleepResult,
) : FlowCollector<TheHealthResponse> {

    override suspend fun emit(value: TheHealthResponse) {
        handleResponse(value)
    }

    suspend fun handleResponse(response: TheHealthResponse) {
        // 세션 상태 업데이트
        viewModel.updateSessionStatus(asleepResult.session.id, 3)

        // 전송 결과 로그
        Timber.d("[Asleep] 리포트 전송 완료, $response")
        viewModel.addLog("리포트 전송 완료, $response")

        Timber.d("[Asleep] retryCount= ${viewModel.retryCount}")

        // 전송 완료 이벤트 전달
        EventBus.post(PageEvent2.SuccessSendSleepReport(response))
    }
}
