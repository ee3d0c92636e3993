/*
 * Invoking this callback starts a SessionService session with the model's _sessionId, read at call
 * time; invoke and applyCreate do the same work.
 */
package com.galrira.android.app.thehealth.service

import unnamed.SessionService

class SleepTrackingCreateAction(
    private val model: SleepRecordViewModel
) : (SessionService) -> Unit {
    override fun invoke(manager: SessionService) {
        applyCreate(manager)
    }

    fun applyCreate(manager: SessionService) {
        manager.startSession(model._sessionId)
    }
}
