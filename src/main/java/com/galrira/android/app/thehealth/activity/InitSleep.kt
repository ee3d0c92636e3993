/*
 * Starts sleep recording from SleepAnalyzeActivity. It binds the view model to the service and
 * starts it only when SleepRecordService reports it is not running, so a repeat call while
 * recording skips both steps.
 */
package com.galrira.android.app.thehealth.activity

import com.galrira.android.app.thehealth.service.SleepRecordService

import timber.log.Timber

// region [Sleep]
fun SleepAnalyzeActivity.initSleep(): Unit = with(this) {
    var startString = ""
    val startTime = viewModel.startTrackingTimeString
    startString += "Start Time ${startTime}\n"

    // 수면 측정 서비스가 동작 중인지 확인
    val isRunning = SleepRecordService.isServiceRunning(applicationContext)
    Timber.d("[Asleep] initSleep, isRunning: $isRunning")
    if (isRunning.not()) {
        viewModel.bindService()
        startSleepService()
    }
}
// endregion
