/*
 * Runs a received sequence number on the main dispatcher. invoke first makes two calls through
 * CallDispatcher, then gets a MainCoroutineDispatcher the same way and passes
 * onReceiveSequenceMain(sequence) to withContext as the block to run there.
 */
package com.galrira.android.app.thehealth.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.CallDispatcher
import unnamed.StringDecoder

class SequenceSuspendBlock
constructor(
  private val sequence: Int
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    CallDispatcher.dispatch(null, CallDispatcher.coroutineSuspendedCode, arrayOfNulls<Any>(if(StringDecoder.decode1(-11648318, 1265838229, byteArrayOf(-59), false).toInt() > 1) 1 else 0))
    CallDispatcher.dispatch(null, CallDispatcher.throwOnFailureCode, arrayOfNulls<Any>(if(StringDecoder.decode1(-729057409, -662746392, byteArrayOf(-42), false).toInt() > 0) 1 else 0).apply{set(if(StringDecoder.decode1(-11648318, 1265838229, byteArrayOf(-59), false).toInt() > 1) 1 else 0, Unit)})
    // The cast throws if the dispatch result is not a MainCoroutineDispatcher.
    val dispatcher = CallDispatcher.dispatch(null, CallDispatcher.mainDispatcherCode, arrayOfNulls<Any>(if(StringDecoder.decode1(-11648318, 1265838229, byteArrayOf(-59), false).toInt() > 1) 1 else 0)) as MainCoroutineDispatcher
    // withContext suspends the caller until the block returns, so invoke finishes only after the
    // main-dispatcher work is done.
    withContext(dispatcher, onReceiveSequenceMain(sequence))
  }
}
