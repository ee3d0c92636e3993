/*
 * Invoking this callback passes the stored user id, which may be null, to SessionService.setUserId
 * without checking it first.
 */
package com.galrira.android.app.thehealth.service

import unnamed.SessionService

class SleepTrackingStartSuccessAction(
    private val userId: String?
) : (SessionService) -> Unit {
    override fun invoke(manager: SessionService) {
        applyStartSuccess(manager)
    }

    fun applyStartSuccess(manager: SessionService) {
        manager.setUserId(userId)
    }
}
