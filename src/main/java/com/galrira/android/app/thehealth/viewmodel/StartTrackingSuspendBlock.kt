/*
 * Starts tracking for a session. It logs the id on the main dispatcher, stores it on the model,
 * publishes it on the EventBus and saves a timestamp to shared preferences. These steps run in
 * that order within one invoke call, and each one after the logging comes only once the
 * main-dispatcher block has finished. The model is the same SleepAnalyzeViewModel type that
 * SessionIdSuspendBlock writes to.
 */
package com.galrira.android.app.thehealth.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.CallDispatcher
import unnamed.EventBus
import unnamed.PageEvent
import unnamed.SharedPrefs
import unnamed.StringDecoder

class StartTrackingSuspendBlock
constructor(
  private val model: SleepAnalyzeViewModel,
  private val sessionId: String
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    CallDispatcher.dispatch(null, CallDispatcher.coroutineSuspendedCode, arrayOfNulls<Any>(if(StringDecoder.decode8(-312605535, byteArrayOf(-66), -279958695, -2126517620, -203011115, false).toInt() > 1) 1 else 0))
    CallDispatcher.dispatch(null, CallDispatcher.throwOnFailureCode, arrayOfNulls<Any>(if(StringDecoder.decode4(-1087844132, byteArrayOf(93), -603785217, -1642642344, false).toInt() > 0) 1 else 0).apply{set(if(StringDecoder.decode8(-312605535, byteArrayOf(-66), -279958695, -2126517620, -203011115, false).toInt() > 1) 1 else 0, Unit)})
    val dispatcher = CallDispatcher.dispatch(null, CallDispatcher.mainDispatcherCode, arrayOfNulls<Any>(if(StringDecoder.decode8(-312605535, byteArrayOf(-66), -279958695, -2126517620, -203011115, false).toInt() > 1) 1 else 0)) as MainCoroutineDispatcher
    // Only the log runs on the main dispatcher. The three steps after it resume in the caller's
    // context once withContext returns.
    withContext(dispatcher) {
      CallDispatcher.dispatch(null, CallDispatcher.coroutineSuspendedCode, arrayOfNulls<Any>(if(StringDecoder.decode3(byteArrayOf(110), 817156382, -2088339428, false).toInt() > 1) 1 else 0))
      CallDispatcher.dispatch(null, CallDispatcher.throwOnFailureCode, arrayOfNulls<Any>(if(StringDecoder.decode5(-1592298653, -518230666, byteArrayOf(-70), 1082577957, false).toInt() > 0) 1 else 0).apply{set(if(StringDecoder.decode3(byteArrayOf(110), 817156382, -2088339428, false).toInt() > 1) 1 else 0, Unit)})
      Timber.d("[Asleep] onReceiveStartTracking $sessionId", *arrayOfNulls<Any>(if(StringDecoder.decode3(byteArrayOf(110), 817156382, -2088339428, false).toInt() <= 1) 0 else 1))
    }
    // This overwrites any earlier startSessionId before the id goes out to subscribers.
    model.startSessionId = sessionId
    // Subscribers receive the id wrapped in PageEvent.RegisterSessionId.
    EventBus.publish(PageEvent.RegisterSessionId(sessionId))
    // The timestamp comes from a CallDispatcher call with an empty argument array. It is cast to
    // Long, which throws if the result is null or not a Long, and is stored using the model's
    // applicationContext.
    SharedPrefs.setTimestamp(model.applicationContext, CallDispatcher.dispatch(null, CallDispatcher.timestampCode, arrayOfNulls<Any>(0)) as Long)
  }
}
