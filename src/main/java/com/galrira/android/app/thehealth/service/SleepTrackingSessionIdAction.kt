package com.galrira.android.app.thehealth.service

import unnamed.SleepTrackingManager

class SleepTrackingSessionIdAction(
    private val sessionId: String
) : (SleepTrackingManager) -> Unit {
    override fun invoke(manager: SleepTrackingManager) {
        applySessionId(manager)
    }

    fun applySessionId(manager: SleepTrackingManager) {
        manager.setSessionId(sessionId)
    }
}
