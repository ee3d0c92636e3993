package com.galrira.android.app.thehealth.activity

import kotlinx.coroutines.flow.FlowCollector
import unnamed.PageEvent

/**
 * Wraps a downstream collector so an untyped source can feed it.
 */
class SleepEventForwarder(private val collector: FlowCollector<PageEvent>) : FlowCollector<Any?> {
    // Passes on only values that are page events
    override suspend fun emit(value: Any?) {
        if (value is PageEvent) {
            collector.emit(value)
        }
    }
}
