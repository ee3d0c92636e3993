/*
 * Invoking this callback hands the stored session id string to SessionService.setSessionId; invoke
 * simply delegates to applySessionId.
 */
package com.galrira.android.app.thehealth.service

import unnamed.SessionService

class SleepTrackingSessionIdAction(
    private val sessionId: String
) : (SessionService) -> Unit {
    override fun invoke(manager: SessionService) {
        applySessionId(manager)
    }

    fun applySessionId(manager: SessionService) {
        manager.setSessionId(sessionId)
    }
}
