/*
 * Publishes the wake-up flag to the view model's _isWakeUpNow holder after first running
 * WakeUpLogLambda on the main dispatcher through a withContext dispatch. The object is both the
 * coroutine body and its own continuation: invoke binds a copy to the caller's continuation,
 * invokeSuspend moves label from 0 to the resumed branch, and resumeWith re-enters it after a
 * suspension. Any failure is handed to completion instead of setting the value.
 */
package com.galrira.android.app.thehealth.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import unnamed.CallDispatcher
import unnamed.StringDecoder

internal class WakeUpSetLambda(
    private val model: SleepAnalyzeViewModel,
    private val isWakeUpNow: Boolean,
    private val completion: Continuation<Any?>?
) : (CoroutineScope, Continuation<in Unit>) -> Any?, Continuation<Any?> {
    var label = 0

    /**
     * completion is dereferenced with !!, so context and resumeWith require an instance built by
     * create.
     */
    override val context: CoroutineContext
        get() = completion!!.context

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        create(scope, continuation).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    fun create(value: Any?, continuation: Continuation<*>): WakeUpSetLambda =
        WakeUpSetLambda(model, isWakeUpNow, continuation as Continuation<Any?>)

    // Runs the next step once withContext resumes this coroutine, then hands the outcome on
    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.getOrThrow())
        } catch (e: Throwable) {
            // Errors from the resumed result or from the following step end the coroutine here, so
            // the value is not set.
            completion!!.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) {
            completion!!.resumeWith(Result.success(outcome))
        }
    }

    fun invokeSuspend(result: Any?): Any? {
        // The first dispatch result is kept as the suspension marker for the withContext call
        // below.
        var coroutine_suspended = CallDispatcher.dispatch(null, CallDispatcher.intCode198, arrayOfNulls<Any?>(if (Integer.parseInt(StringDecoder.decodeAfterThreeKeys(602141345, -1214270713, -38652820, byteArrayOf(-54), false)) > 1) 1 else 0))
        when (label) {
            0 -> {
                CallDispatcher.dispatch(null, CallDispatcher.intCode084, arrayOfNulls<Any?>(if (Integer.parseInt(StringDecoder.decodeBeforeLastOfFourKeys(-1886801745, 513257000, -314603290, byteArrayOf(10), -1164957850, false)) > 0) 1 else 0).also { it[if (Integer.parseInt(StringDecoder.decodeAfterThreeKeys(602141345, -1214270713, -38652820, byteArrayOf(-54), false)) > 1) 1 else 0] = result });
                val dispatcher = CallDispatcher.dispatch(null, CallDispatcher.mainDispatcherCode, arrayOfNulls<Any?>(if (Integer.parseInt(StringDecoder.decodeAfterThreeKeys(602141345, -1214270713, -38652820, byteArrayOf(-54), false)) > 1) 1 else 0)) as MainCoroutineDispatcher?
                val block = WakeUpLogLambda(isWakeUpNow)
                // Set before the call so a resumption enters the resumed branch; the parsed number
                // picks 1 or 0.
                label = (if (Integer.parseInt(StringDecoder.decodeBeforeLastOfFourKeys(-1886801745, 513257000, -314603290, byteArrayOf(10), -1164957850, false)) > 0) 1 else 0)
                // Slots hold the main dispatcher, the logging block and this continuation; a
                // marker result returns at once and the value is set after resumeWith, while any
                // other result falls through and sets it right away.
                CallDispatcher.dispatch(null, CallDispatcher.withContextCode, arrayOfNulls<Any?>(if (Integer.parseInt(StringDecoder.decodeAfterThreeKeys(2070218777, 968419196, -1661843092, byteArrayOf(88), false)) > 2) 3 else 2).also {
                    it[if (Integer.parseInt(StringDecoder.decodeAfterThreeKeys(602141345, -1214270713, -38652820, byteArrayOf(-54), false)) > 1) 1 else 0] = dispatcher
                    it[if (Integer.parseInt(StringDecoder.decodeBeforeLastOfFourKeys(-1886801745, 513257000, -314603290, byteArrayOf(10), -1164957850, false)) > 0) 1 else 0] = block
                    it[if (Integer.parseInt(StringDecoder.decodeAfterFourKeys(-623443650, 2047250824, -774146529, -1503290563, byteArrayOf(40), false)) > 1) 2 else 1] = this
                }).also { if (it == coroutine_suspended) return coroutine_suspended }
            }
            1 -> {
                // Runs after the logging block finished; result goes to the same dispatch as on
                // the first step before falling through to set the value.
                CallDispatcher.dispatch(null, CallDispatcher.intCode084, arrayOfNulls<Any?>(if (Integer.parseInt(StringDecoder.decodeBeforeLastOfFourKeys(-1886801745, 513257000, -314603290, byteArrayOf(10), -1164957850, false)) <= 0) 0 else 1).also { it[0] = result });
            }
            else -> {
                // Any label other than 0 or 1 is an invalid state.
                throw IllegalStateException(StringDecoder.decodeAfterTwoKeys(876898718, -1937412375, byteArrayOf(), false))
            }
        }
        run {
            // The flag is boxed through one dispatch call, cast to Boolean?, and passed as the
            // single argument of a dispatch on model._isWakeUpNow.
            CallDispatcher.dispatch(model._isWakeUpNow, CallDispatcher.setValueCode, arrayOfNulls<Any?>(1).also { it[0] = CallDispatcher.dispatch(null, CallDispatcher.booleanBoxCode, arrayOfNulls<Any?>(1).also { it[0] = this.isWakeUpNow }) as Boolean? })
            return Unit
        }
    }
}
