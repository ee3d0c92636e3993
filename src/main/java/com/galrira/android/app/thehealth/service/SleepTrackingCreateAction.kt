package com.galrira.android.app.thehealth.service

import unnamed.SleepTrackingManager

class SleepTrackingCreateAction(
    private val model: SleepRecordViewModel
) : (SleepTrackingManager) -> Unit {
    override fun invoke(manager: SleepTrackingManager) {
        applyCreate(manager)
    }

    fun applyCreate(manager: SleepTrackingManager) {
        manager.startSession(model._sessionId)
    }
}
