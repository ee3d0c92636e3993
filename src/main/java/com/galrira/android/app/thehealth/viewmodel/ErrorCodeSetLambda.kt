/*
 * Forwards an error code and message to SleepAnalyzeViewModel after first running
 * ErrorCodeLogLambda on the main dispatcher through a withContext dispatch. The object is both the
 * coroutine body and its own continuation: invoke binds a copy to the caller's continuation and
 * runs invokeSuspend, and resumeWith re-enters it after a suspension. setErrorData runs only once
 * the logging call has returned or resumed, and any failure goes to completion instead.
 */
package com.galrira.android.app.thehealth.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import unnamed.CallDispatcher
import unnamed.ReflectiveInvoker
import unnamed.StringDecoder

internal class ErrorCodeSetLambda(
    private val model: SleepAnalyzeViewModel,
    private val code: Int,
    private val message: String?,
    private val completion: Continuation<Any?>?
) : (CoroutineScope, Continuation<in Unit>) -> Any?, Continuation<Any?> {
    var label = 0

    /**
     * completion is dereferenced with !!, so context and resumeWith need an instance built by
     * create, which supplies the caller's continuation.
     */
    override val context: CoroutineContext
        get() = completion!!.context

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        create(scope, continuation).invokeSuspend(Unit)

    /**
     * The unchecked cast lets the caller's continuation serve as completion; value is unused.
     */
    @Suppress("UNCHECKED_CAST")
    fun create(value: Any?, continuation: Continuation<*>): ErrorCodeSetLambda =
        ErrorCodeSetLambda(model, code, message, continuation as Continuation<Any?>)

    // Runs the next step once withContext resumes this coroutine, then hands the outcome on
    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.getOrThrow())
        } catch (e: Throwable) {
            // An error in the resumed result or in the next step ends this coroutine with that
            // exception, so setErrorData is skipped.
            completion!!.resumeWith(Result.failure(e))
            return
        }
        // A suspension marker means the step is waiting again, so completion is resumed only when
        // a real value, Unit here, comes back.
        if (outcome !== COROUTINE_SUSPENDED) {
            completion!!.resumeWith(Result.success(outcome))
        }
    }

    fun invokeSuspend(result: Any?): Any? {
        // This first dispatch result is kept as the suspension marker and compared with what the
        // withContext dispatch returns.
        var coroutine_suspended = CallDispatcher.dispatch(null, CallDispatcher.intCode198, arrayOfNulls<Any?>(if (Integer.parseInt(StringDecoder.decodeAfterThreeKeys(1906109269, 677167875, -574363363, byteArrayOf(-3), false)) > 1) 1 else 0))
        when (label) {
            0 -> {
                CallDispatcher.dispatch(null, CallDispatcher.intCode084, arrayOfNulls<Any?>(if (Integer.parseInt(StringDecoder.decodeBetweenKeys(-423580223, byteArrayOf(58), -782446255, false)) > 0) 1 else 0).also { it[if (Integer.parseInt(StringDecoder.decodeAfterThreeKeys(1906109269, 677167875, -574363363, byteArrayOf(-3), false)) > 1) 1 else 0] = result });
                val dispatcher = CallDispatcher.dispatch(null, CallDispatcher.mainDispatcherCode, arrayOfNulls<Any?>(if (Integer.parseInt(StringDecoder.decodeAfterThreeKeys(1906109269, 677167875, -574363363, byteArrayOf(-3), false)) > 1) 1 else 0)) as MainCoroutineDispatcher?
                val block = ErrorCodeLogLambda(code, message)
                // Set before the call so that a later resumeWith enters the resumed branch; the
                // parsed number picks 1 or 0.
                label = (if (Integer.parseInt(StringDecoder.decodeBetweenKeys(-423580223, byteArrayOf(58), -782446255, false)) > 0) 1 else 0)
                // Slots hold the main dispatcher, the logging block and this object as
                // continuation; a marker result returns at once and resumes here later, any other
                // result falls through straight to setErrorData.
                CallDispatcher.dispatch(null, CallDispatcher.withContextCode, arrayOfNulls<Any?>(if (Integer.parseInt(StringDecoder.decodeBetweenKeys(-1774163139, byteArrayOf(41), 1832842920, false)) > 2) 3 else 2).also {
                    it[if (Integer.parseInt(StringDecoder.decodeAfterThreeKeys(1906109269, 677167875, -574363363, byteArrayOf(-3), false)) > 1) 1 else 0] = dispatcher
                    it[if (Integer.parseInt(StringDecoder.decodeBetweenKeys(-423580223, byteArrayOf(58), -782446255, false)) > 0) 1 else 0] = block
                    it[if (Integer.parseInt(StringDecoder.decodeBeforeFourKeys(byteArrayOf(108), 101989352, -844401986, -1074761470, 1788449362, false)) <= 1) 1 else 2] = this
                }).also { if (it == coroutine_suspended) return coroutine_suspended }
            }
            1 -> {
                CallDispatcher.dispatch(null, CallDispatcher.intCode084, arrayOfNulls<Any?>(if (Integer.parseInt(StringDecoder.decodeBetweenKeys(-423580223, byteArrayOf(58), -782446255, false)) <= 0) 0 else 1).also { it[0] = result });
            }
            else -> {
                // Reached for any label other than 0 or 1.
                throw IllegalStateException(StringDecoder.decodeAfterTwoKeys(-237560871, 990075611, byteArrayOf(), false))
            }
        }
        run {
            // The code goes through ReflectiveInvoker and is cast to Int? before setErrorData
            // receives it with the unchanged message.
            model.setErrorData(ReflectiveInvoker.invokeByCode(null, ReflectiveInvoker.intCodeSetError, arrayOfNulls<Any?>(1).also { it[0] = code }) as Int?, message)
            return Unit
        }
    }
}
