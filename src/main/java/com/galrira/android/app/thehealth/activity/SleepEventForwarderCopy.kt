package com.galrira.android.app.thehealth.activity

import kotlinx.coroutines.flow.FlowCollector
import unnamed.PageEvent

class SleepEventForwarderCopy(private val collector: FlowCollector<PageEvent>) : FlowCollector<Any?> {
    // Casts each value to a page event; a null value throws
    override suspend fun emit(value: Any?) {
        // Any value that is not a page event throws ClassCastException.
        collector.emit(value as PageEvent)
    }
}
