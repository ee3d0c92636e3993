package com.galrira.android.app.thehealth.service

import unnamed.SleepTrackingManager

class SleepTrackingAnalysisSuccessAction(
    private val model: SleepRecordViewModel
) : (SleepTrackingManager) -> Unit {
    override fun invoke(manager: SleepTrackingManager) {
        applyAnalysisSuccess(manager)
    }

    fun applyAnalysisSuccess(manager: SleepTrackingManager) {
        manager.setWakeUpNow(model.isWakeUpNow)
    }
}
