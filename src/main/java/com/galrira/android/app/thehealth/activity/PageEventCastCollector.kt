/*
 * Casts each value to PageEvent2 and forwards it to the wrapped collector; a value of any other
 * type makes the cast throw.
 */
package com.galrira.android.app.thehealth.activity

import kotlinx.coroutines.flow.FlowCollector
import unnamed.PageEvent2

class PageEventCastCollector<T> (private val downstream:FlowCollector<PageEvent2>):FlowCollector<T> {
    override suspend fun emit(value:T) {
        val value = value as PageEvent2
        downstream.emit(value)
    }
}
