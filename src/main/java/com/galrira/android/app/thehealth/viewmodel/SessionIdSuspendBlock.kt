/*
 * Records a session id on a SleepAnalyzeViewModel after logging it on the main dispatcher. The
 * class is itself a suspend function of CoroutineScope, so an instance can be passed wherever such
 * a block is expected. invoke switches to the MainCoroutineDispatcher it gets through
 * CallDispatcher, logs the id with Timber, and then, back in the caller's context, writes the id
 * to model.startSessionId.
 */
package com.galrira.android.app.thehealth.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.CallDispatcher
import unnamed.StringDecoder

class SessionIdSuspendBlock
constructor(
  private val model: SleepAnalyzeViewModel,
  private val sessionId: String
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    CallDispatcher.dispatch(null, CallDispatcher.coroutineSuspendedCode, arrayOfNulls<Any>(if(StringDecoder.decode9(1582361598, 1954912892, 1080200320, -854526100, byteArrayOf(), false).toInt() > 1) 1 else 0))
    CallDispatcher.dispatch(null, CallDispatcher.throwOnFailureCode, arrayOfNulls<Any>(if(StringDecoder.decode8(-971932911, byteArrayOf(121), 173677568, 1291965691, 1140948727, false).toInt() > 0) 1 else 0).apply{set(if(StringDecoder.decode9(1582361598, 1954912892, 1080200320, -854526100, byteArrayOf(), false).toInt() > 1) 1 else 0, Unit)})
    val dispatcher = CallDispatcher.dispatch(null, CallDispatcher.mainDispatcherCode, arrayOfNulls<Any>(if(StringDecoder.decode9(1582361598, 1954912892, 1080200320, -854526100, byteArrayOf(), false).toInt() > 1) 1 else 0)) as MainCoroutineDispatcher
    // Only the log runs inside withContext, and the assignment below waits for it because
    // withContext suspends until its block completes.
    withContext(dispatcher) {
      CallDispatcher.dispatch(null, CallDispatcher.coroutineSuspendedCode, arrayOfNulls<Any>(if(StringDecoder.decode2(1775404816, byteArrayOf(-126), 358819698, false).toInt() > 1) 1 else 0))
      CallDispatcher.dispatch(null, CallDispatcher.throwOnFailureCode, arrayOfNulls<Any>(if(StringDecoder.decode10(-1628907331, 1895463238, -1323165133, byteArrayOf(-105), 1055344152, false).toInt() > 0) 1 else 0).apply{set(if(StringDecoder.decode2(1775404816, byteArrayOf(-126), 358819698, false).toInt() > 1) 1 else 0, Unit)})
      // The spread array is empty or holds one null, depending on a runtime comparison, and Timber
      // receives it as format arguments.
      Timber.d("[Asleep] onReceiveSessionId $sessionId", *arrayOfNulls<Any>(if(StringDecoder.decode2(1775404816, byteArrayOf(-126), 358819698, false).toInt() <= 1) 0 else 1))
    }
    // This runs in the caller's context after withContext returns, so it is not necessarily on the
    // main thread.
    model.startSessionId = sessionId
  }
}
