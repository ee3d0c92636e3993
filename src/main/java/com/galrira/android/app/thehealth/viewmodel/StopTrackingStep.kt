/*
 * Ends a tracking session: logs it, stores its id on the model, sets the finish flag, then stops
 * the recording service.
 */
package com.galrira.android.app.thehealth.viewmodel

import android.content.Intent

import com.galrira.android.app.thehealth.service.SleepRecordService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StopTrackingStep(model: SleepAnalyzeViewModel, sessionId: String) {
    // Log on the main thread before finishing the session
    withContext(Dispatchers.Main) {
        StopTrackingLogStep(model, sessionId)
    }

    model.setStartSessionId(sessionId)

    // Set after logging, so the log shows the flag's value from before this stop.
    model._isFinish.setValue(true)

    model.applicationContext.stopService(Intent(model.applicationContext, SleepRecordService::class.java))
}
