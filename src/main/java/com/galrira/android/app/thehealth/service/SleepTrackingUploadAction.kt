/*
 * Invoking this callback sets the given sequence number on SessionService through setSequence; the
 * number is fixed at construction.
 */
package com.galrira.android.app.thehealth.service

import unnamed.SessionService

class SleepTrackingUploadAction(
    private val sequence: Int
) : (SessionService) -> Unit {
    override fun invoke(manager: SessionService) {
        applyUpload(manager)
    }

    fun applyUpload(manager: SessionService) {
        manager.setSequence(sequence)
    }
}
