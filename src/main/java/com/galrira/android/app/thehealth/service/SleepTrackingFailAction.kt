/*
 * Invoking this callback passes its stored error code and detail to SessionService.reportError,
 * the same call the analysis and start failure actions make.
 */
package com.galrira.android.app.thehealth.service

import unnamed.SessionService

class SleepTrackingFailAction(
    private val errorCode: Int,
    private val detail: String
) : (SessionService) -> Unit {
    override fun invoke(manager: SessionService) {
        applyFail(manager)
    }

    fun applyFail(manager: SessionService) {
        manager.reportError(errorCode, detail)
    }
}
