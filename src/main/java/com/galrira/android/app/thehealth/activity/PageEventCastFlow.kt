/*
 * Wraps an upstream flow so collecting it routes every event through PageEventCastCollector to the
 * given collector; nothing runs until collect.
 */
package com.galrira.android.app.thehealth.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.PageEvent2

class PageEventCastFlow(private val upstream:Flow<PageEvent2>) : Flow<PageEvent2> {
    override suspend fun collect(collector:FlowCollector<PageEvent2>) {
        upstream.collect(PageEventCastCollector(collector))
    }
}
