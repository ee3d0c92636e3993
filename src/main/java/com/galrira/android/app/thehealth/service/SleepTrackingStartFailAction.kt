package com.galrira.android.app.thehealth.service

import unnamed.SleepTrackingManager

class SleepTrackingStartFailAction(
    private val errorCode: Int,
    private val detail: String
) : (SleepTrackingManager) -> Unit {
    override fun invoke(manager: SleepTrackingManager) {
        applyStartFail(manager)
    }

    fun applyStartFail(manager: SleepTrackingManager) {
        manager.reportError(errorCode, detail)
    }
}
