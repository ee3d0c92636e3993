/*
 * A one-shot callback over SessionService: invoking it, or calling applyAnalysisFail directly,
 * forwards the stored error code and detail to reportError and does nothing else.
 */
package com.galrira.android.app.thehealth.service

import unnamed.SessionService

class SleepTrackingAnalysisFailAction(
    private val errorCode: Int,
    private val detail: String
) : (SessionService) -> Unit {
    override fun invoke(manager: SessionService) {
        applyAnalysisFail(manager)
    }

    fun applyAnalysisFail(manager: SessionService) {
        manager.reportError(errorCode, detail)
    }
}
