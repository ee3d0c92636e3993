package com.galrira.android.app.thehealth.service

import unnamed.SleepTrackingManager

class SleepTrackingFailAction(
    private val errorCode: Int,
    private val detail: String
) : (SleepTrackingManager) -> Unit {
    override fun invoke(manager: SleepTrackingManager) {
        applyFail(manager)
    }

    fun applyFail(manager: SleepTrackingManager) {
        manager.reportError(errorCode, detail)
    }
}
