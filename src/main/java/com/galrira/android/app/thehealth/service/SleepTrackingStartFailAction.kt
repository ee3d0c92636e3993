/*
 * Invoking this callback reports the stored error code and detail through
 * SessionService.reportError and touches nothing else on the service.
 */
package com.galrira.android.app.thehealth.service

import unnamed.SessionService

class SleepTrackingStartFailAction(
    private val errorCode: Int,
    private val detail: String
) : (SessionService) -> Unit {
    override fun invoke(manager: SessionService) {
        applyStartFail(manager)
    }

    fun applyStartFail(manager: SessionService) {
        manager.reportError(errorCode, detail)
    }
}
