package com.galrira.android.app.thehealth.viewmodel

import com.galrira.android.app.thehealth.TheHealthApplication

import unnamed.HealthRecordDao
import unnamed.StringDecoder

suspend fun finishSessionBody(
    viewModel: MainViewModel,
    sessionId: String,
    asleepUserId: String,
) {
    val database = TheHealthApplication.application.getDatabase()
    if (database != null) {
        val primaryDao: HealthRecordDao? = database.getPrimaryDao()
        if (primaryDao != null) {
            primaryDao.updateStatus(sessionId, if (Integer.parseInt(StringDecoder.decode(971337716, 357733128, byteArrayOf(-4), false)) > 0) 1 else 0)
        }
    }
    viewModel.getReport(asleepUserId, sessionId)
    return
}
