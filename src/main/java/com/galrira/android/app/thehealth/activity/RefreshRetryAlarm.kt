/*
 * Reschedules the repeating sleep alarm and, when a retry time comes back, formats it two ways,
 * logs both, and hands the am/pm form to updateRetryTime on the main dispatcher.
 */
package com.galrira.android.app.thehealth.activity

import com.galrira.android.app.thehealth.receiver.SleepAlarmReceiver
import com.galrira.android.app.thehealth.viewmodel.WeatherViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Logger
import unnamed.SleepAlarmManager

suspend fun SleepAnalyzeActivity.refreshRetryAlarm() {
    val retryAlarmTime =
        SleepAlarmManager.getInstance(applicationContext).rescheduleRepeat()
    // Zero means there is no retry time, so nothing is formatted, logged or shown.
    if (retryAlarmTime != 0L) {
        var retryTime2 = ""
        // If formatting fails, retryTime2 stays empty, and retryTime keeps its old value when the
        // first format throws.
        try {
            SleepAlarmReceiver.retryTime = WeatherViewModel.hourMinFormat.format(retryAlarmTime)
            retryTime2 = WeatherViewModel.amPmHourMinFormat.format(retryAlarmTime)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        Logger.log(
            "CONSOLE",
            "onRetryAlarm: retry time = ${SleepAlarmReceiver.retryTime}"
        )
        Logger.log(
            "CONSOLE",
            "onRetryAlarm: retry time 2 = $retryTime2"
        )
        withContext(Dispatchers.Main) {
            updateRetryTime(retryTime2)
        }
    }
}
