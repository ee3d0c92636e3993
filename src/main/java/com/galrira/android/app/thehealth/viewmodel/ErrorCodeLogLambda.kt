/*
 * Logs an error code and its message at debug level through Timber as a coroutine block; invoke
 * builds a fresh copy through create and runs its single step at once, which returns Unit without
 * suspending.
 */
package com.galrira.android.app.thehealth.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import unnamed.CallDispatcher
import unnamed.StringDecoder

internal class ErrorCodeLogLambda(
    private val code: Int,
    private val message: String?
) : (CoroutineScope, Continuation<in Unit>) -> Any? {
    var label = 0

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        create(scope, continuation).invokeSuspend(Unit)

    /**
     * Both arguments are ignored and only code and message are copied, so the new instance starts
     * with label 0.
     */
    fun create(value: Any?, continuation: Continuation<*>): ErrorCodeLogLambda = ErrorCodeLogLambda(code, message)

    fun invokeSuspend(result: Any?): Any? {
        CallDispatcher.dispatch(null, CallDispatcher.intCode198, arrayOfNulls<Any?>(if (Integer.parseInt(StringDecoder.decodeInFourKeys(-579519868, 2029866219, byteArrayOf(-31), -165175749, -1449612443, false)) > 1) 1 else 0));
        // Nothing in this class assigns label, so a fresh copy from create passes this guard; a
        // nonzero label throws instead of logging.
        if (label != 0) {
            throw IllegalStateException(StringDecoder.decodeInThreeKeys(-620644366, 2049126675, byteArrayOf(), 16805363, false));
        }
        CallDispatcher.dispatch(null, CallDispatcher.intCode084, arrayOfNulls<Any?>(if (Integer.parseInt(StringDecoder.decodeBeforeThreeKeys(byteArrayOf(93), -2051743238, -24358721, -218232876, false)) > 0) 1 else 0).also { it[if (Integer.parseInt(StringDecoder.decodeInFourKeys(-579519868, 2029866219, byteArrayOf(-31), -165175749, -1449612443, false)) > 1) 1 else 0] = result });
        // The spread array is empty or holds one null, picked by the same parsed number as the
        // first dispatch, and becomes Timber's format arguments.
        Timber.d("[Asleep] onReceiveErrorCode code: $code, message: $message", *(if (Integer.parseInt(StringDecoder.decodeInFourKeys(-579519868, 2029866219, byteArrayOf(-31), -165175749, -1449612443, false)) <= 1) 0 else 1).let({ n -> arrayOfNulls<Any?>(n) }));
        return Unit
    }
}
