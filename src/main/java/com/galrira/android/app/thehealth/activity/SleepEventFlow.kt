/*
 * Wraps an untyped flow as a flow of page events, dropping every value that is not a page event.
 */
package com.galrira.android.app.thehealth.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.PageEvent

class SleepEventFlow(private val source: Flow<Any?>) : Flow<PageEvent> {
    override suspend fun collect(
        collector: FlowCollector<PageEvent>
    ) {
        source.collect(SleepEventForwarder(collector))
    }
}
