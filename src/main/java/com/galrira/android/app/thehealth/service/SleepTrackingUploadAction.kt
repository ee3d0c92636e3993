package com.galrira.android.app.thehealth.service

import unnamed.SleepTrackingManager

class SleepTrackingUploadAction(
    private val sequence: Int
) : (SleepTrackingManager) -> Unit {
    override fun invoke(manager: SleepTrackingManager) {
        applyUpload(manager)
    }

    fun applyUpload(manager: SleepTrackingManager) {
        manager.setSequence(sequence)
    }
}
