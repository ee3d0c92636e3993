package com.galrira.android.app.thehealth.service

import unnamed.SleepTrackingManager

class SleepTrackingAnalysisFailAction(
    private val errorCode: Int,
    private val detail: String
) : (SleepTrackingManager) -> Unit {
    override fun invoke(manager: SleepTrackingManager) {
        applyAnalysisFail(manager)
    }

    fun applyAnalysisFail(manager: SleepTrackingManager) {
        manager.reportError(errorCode, detail)
    }
}
