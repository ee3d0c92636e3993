/*
 * Holds a single total-time value that observers read as read-only LiveData and that setTotalTime
 * overwrites.
 */
package com.galrira.android.app.thehealth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MotionViewModel : ViewModel() {

    private val _totalTime = MutableLiveData<Long>()
    val totalTime: LiveData<Long> get() = _totalTime

    fun setTotalTime(time: Long) {
        // Setting value directly must happen on the main thread, and observers see only the latest
        // time.
        _totalTime.value = time
    }
}
