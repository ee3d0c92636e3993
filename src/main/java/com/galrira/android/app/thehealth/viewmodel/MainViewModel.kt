package com.galrira.android.app.thehealth.viewmodel

import androidx.lifecycle.ViewModel
import com.galrira.android.app.thehealth.TheHealthApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainViewModel : ViewModel() {

    suspend fun updateSessionStatus(sessionId: String, status: Int) {
        // Runs the write on the IO dispatcher so main-thread callers are not blocked; returns only
        // after the update finishes.
        withContext(Dispatchers.IO) {
            val app = TheHealthApplication.getApplication()
            val database = app.getDatabase()

            // Skipped silently when the database or its DAO is not available
            database?.getPrimaryDao()?.updateStatus(sessionId, status)
        }
    }
}
