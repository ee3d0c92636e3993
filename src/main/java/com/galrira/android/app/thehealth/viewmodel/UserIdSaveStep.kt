package com.galrira.android.app.thehealth.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.SharedPrefs

suspend fun UserIdSaveStep(model: SleepAnalyzeViewModel, userId: String) {
    // Log on the main thread before storing the user id
    withContext(Dispatchers.Main) {
        UserIdLogStep(userId)
    }

    SharedPrefs.putStringValue(model.applicationContext, userId)
}
