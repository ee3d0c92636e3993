/*
 * Records a failed report fetch three ways: a debug log line, an entry in the view model's log,
 * and an error log of the throwable.
 */
package com.galrira.android.app.thehealth.viewmodel

import timber.log.Timber

import unnamed.StringDecoder

suspend fun onReportFailure(
    viewModel: MainViewModel,
    e: Throwable,
) {
    Timber.Forest.d("[Asleep] 리포트 수신 실패, $e", *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(739370483, 819148668, byteArrayOf(85), false)) > 1) 1 else 0))
    viewModel.addLog("리포트 수신 실패, $e")
    Timber.Forest.e(e)
}
