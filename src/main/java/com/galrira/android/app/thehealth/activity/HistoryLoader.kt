/*
 * Loads all rows from the database's secondary DAO in a main-thread coroutine tied to the
 * activity's lifecycle and passes them to the adapter.
 */
package com.galrira.android.app.thehealth.activity

import androidx.lifecycle.lifecycleScope
import com.galrira.android.app.thehealth.TheHealthApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.HistoryAdapter

class HistoryLoader(private val activity: SleepAnalyzeActivity, private val adapter: HistoryAdapter) {
    fun load() {
        // No load happens when the database is null.
        TheHealthApplication.instance.database?.let {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                adapter.setItems(
                    it.getSecondaryDao().getAll()
                )
            }
        }
    }
}
