/*
 * Logs the stopping session id and the model's current finish flag at debug level.
 */
package com.galrira.android.app.thehealth.viewmodel

import timber.log.Timber

suspend fun StopTrackingLogStep(model: SleepAnalyzeViewModel, sessionId: String) {
    Timber.d("[Asleep] onReceiveStopTracking " + sessionId + ", " + model._isFinish.value)
}
