/*
 * Forwards each non-null value to the wrapped collector as a PageEvent2 and drops null, though the
 * nullable cast still throws for other types.
 */
package com.galrira.android.app.thehealth.activity

import kotlinx.coroutines.flow.FlowCollector
import unnamed.PageEvent2

class PageEventFilterCollector<T> (private val downstream:FlowCollector<PageEvent2>) : FlowCollector<T> {
    override suspend fun emit(value:T) {
        val value = value as PageEvent2?
        if(value is PageEvent2) {
            downstream.emit(value)
        }
    }
}
