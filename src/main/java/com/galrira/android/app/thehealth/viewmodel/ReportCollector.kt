/*
 * Receives report results for one session and picks the next step from the session's state. One
 * state updates the session status, posts a page-close event and sends the report. A second state
 * restarts setup through the view model. Any other state polls again. The retry count lives in the
 * view model's shared retryCount, and every exit from polling except the restart resets it.
 */
package com.galrira.android.app.thehealth.viewmodel

import com.galrira.android.app.thehealth.data.AsleepFailResult
import com.galrira.android.app.thehealth.data.AsleepResult
import com.galrira.android.app.thehealth.data.FailAsleepSession

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

import unnamed.EventBus
import unnamed.PageEvent2
import unnamed.StringDecoder

class ReportCollector(
    private val viewModel: MainViewModel,
    private val sessionId: String,
    private val userId: String,
) : FlowCollector<AsleepResult> {

    override suspend fun emit(value: AsleepResult) {
        val result = value
        Timber.Forest.d("[Asleep] 리포트 수신 성공, $result", *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(261774162, byteArrayOf(), 1602253710, -1966125978, false)) > 1) 1 else 0))
        viewModel.addLog("리포트 수신 성공, ${result.session.state}", result.peculiarities.toString())
        if (result.session.state == StringDecoder.decode(byteArrayOf(), -517425042, -229267491, 1539991312, 1601940326, false)) {
            Timber.Forest.d(StringDecoder.decode(-1361100379, byteArrayOf(), 1787319682, -1510927400, 618312618, false), *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(261774162, byteArrayOf(), 1602253710, -1966125978, false)) > 1) 1 else 0))
            viewModel.addLog(StringDecoder.decode(-199599271, 1260945410, -1905243875, byteArrayOf(), false))
            viewModel.updateSessionStatus(sessionId, if (Integer.parseInt(StringDecoder.decode(1193363016, byteArrayOf(), -2108863407, -229097789, false)) > 3) 3 else 2)
            EventBus.post(PageEvent2.Close)
            // Clearing the counter here means a later round of polling starts counting again from
            // zero.
            viewModel.retryCount = 0
            viewModel.sendReport(result)
        }
        else if (result.session.state == StringDecoder.decode(-112602329, byteArrayOf(), 2068979600, false))
        {
            Timber.Forest.d(StringDecoder.decode(1862214725, -252611830, byteArrayOf(), -1919366038, false))
            // This restarts setup with the same user and session IDs, and retryCount keeps its
            // current value.
            viewModel.reInitAsleep(userId, sessionId)
        }
        else
        {
            Timber.Forest.d("[Asleep] 리포트 비정상으로 재호출, ${result.session.state}")
            viewModel.addLog("리포트 비정상으로 재호출, ${result.session.state}")
            // While fewer than ten retries have run, it waits three seconds and requests the
            // report again. Starting from zero, this branch therefore makes at most ten more
            // requests before it gives up.
            if (viewModel.retryCount < 10) {
                delay(3000L)
                viewModel.getReport(userId, sessionId)
                viewModel.retryCount++
            } else {
                viewModel.retryCount = 0
                // Once the retries are used up, the counter is cleared and a failure report is
                // sent with the session's ID and the fixed code 99999.
                viewModel.sendFailReport(AsleepFailResult(
                    FailAsleepSession(
                        result.session.id,
                        99999,
                        StringDecoder.decode(1897442323, 1504300431, 2021148461, byteArrayOf(), -1502533278, false)
                    )
                ))
            }
        }

    }
}
