package com.galrira.android.app.thehealth.service

import unnamed.SleepTrackingManager

class SleepTrackingStartSuccessAction(
    private val userId: String
) : (SleepTrackingManager) -> Unit {
    override fun invoke(manager: SleepTrackingManager) {
        applyStartSuccess(manager)
    }

    fun applyStartSuccess(manager: SleepTrackingManager) {
        manager.setUserId(userId)
    }
}
