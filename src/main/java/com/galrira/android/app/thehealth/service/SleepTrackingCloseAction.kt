package com.galrira.android.app.thehealth.service

import unnamed.SleepTrackingManager

class SleepTrackingCloseAction(
    private val model: SleepRecordViewModel
) : (SleepTrackingManager) -> Unit {
    override fun invoke(manager: SleepTrackingManager) {
        applyClose(manager)
    }

    fun applyClose(manager: SleepTrackingManager) {
        manager.endSession(model._sessionId)
    }
}
