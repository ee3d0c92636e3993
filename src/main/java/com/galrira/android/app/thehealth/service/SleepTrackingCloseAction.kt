/*
 * Invoking this callback ends the SessionService session named by the model's _sessionId, which is
 * read when the callback runs, not at construction.
 */
package com.galrira.android.app.thehealth.service

import unnamed.SessionService

class SleepTrackingCloseAction(
    private val model: SleepRecordViewModel
) : (SessionService) -> Unit {
    override fun invoke(manager: SessionService) {
        applyClose(manager)
    }

    fun applyClose(manager: SessionService) {
        manager.endSession(model._sessionId)
    }
}
