/*
 * Exposes an untyped flow as page events by casting each value; any other value makes collection
 * throw.
 */
package com.galrira.android.app.thehealth.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.PageEvent

class SleepEventFlowCopy(private val source: Flow<Any?>) : Flow<PageEvent> {
    override suspend fun collect(
        collector: FlowCollector<PageEvent>
    ) {
        source.collect(SleepEventForwarderCopy(collector))
    }
}
