/*
 * Closes a sleep session. When the database and its DAO exist, it inserts the session's row and
 * sets its status. It then always asks the view model for the session's report.
 */
package com.galrira.android.app.thehealth.viewmodel

import com.galrira.android.app.thehealth.TheHealthApplication

import unnamed.HealthRecordDao
import unnamed.SleepSessionEntity
import unnamed.StringDecoder

suspend fun finishSessionBody(
    viewModel: MainViewModel,
    sessionId: String,
    asleepUserId: String,
) {
    val database = TheHealthApplication.instance.database
    if (database != null) {
        val primaryDao: HealthRecordDao? = database.getPrimaryDao()
        if (primaryDao != null) {
            // The session's row, so that its status can be followed and an unsent report found again
            primaryDao.insert(SleepSessionEntity(sessionId, 0))
            primaryDao.updateStatus(sessionId, if (Integer.parseInt(StringDecoder.decode(971337716, 357733128, byteArrayOf(-4), false)) > 0) 1 else 0)
        }
    }
    // The report is requested even when there is no database or DAO, so a missing store skips only
    // the row bookkeeping.
    viewModel.getReport(asleepUserId, sessionId)
    return
}
