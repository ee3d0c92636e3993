/*
 * Invoking this callback copies the model's isWakeUpNow value into SessionService through
 * setWakeUpNow, reading the model only when the callback runs.
 */
package com.galrira.android.app.thehealth.service

import unnamed.SessionService

class SleepTrackingAnalysisSuccessAction(
    private val model: SleepRecordViewModel
) : (SessionService) -> Unit {
    override fun invoke(manager: SessionService) {
        applyAnalysisSuccess(manager)
    }

    fun applyAnalysisSuccess(manager: SessionService) {
        manager.setWakeUpNow(model.isWakeUpNow)
    }
}
