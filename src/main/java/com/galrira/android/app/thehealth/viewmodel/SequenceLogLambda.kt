/*
 * Logs a received sequence number at debug level through Timber as a coroutine block, and
 * onReceiveSequenceMain exposes it as a suspend lambda. invoke makes a fresh copy via create and
 * runs the one step immediately, returning Unit without suspending.
 */
package com.galrira.android.app.thehealth.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import unnamed.CallDispatcher
import unnamed.StringDecoder

internal class SequenceLogLambda(
    private val sequence: Int
) : (CoroutineScope, Continuation<in Unit>) -> Any? {
    var label = 0

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        create(scope, continuation).invokeSuspend(Unit)

    /**
     * Keeps only sequence; both arguments are unused, so the copy starts at label 0 and passes the
     * guard in invokeSuspend.
     */
    fun create(value: Any?, continuation: Continuation<*>): SequenceLogLambda = SequenceLogLambda(sequence)

    fun invokeSuspend(result: Any?): Any? {
        CallDispatcher.dispatch(null, CallDispatcher.intCode198, arrayOfNulls<Any?>(if (Integer.parseInt(StringDecoder.decodeAfterFourKeys(-587504759, 1064098545, 703624063, 304715497, byteArrayOf(-4), false)) > 1) 1 else 0));
        // Only a label other than 0 reaches the throw; nothing in this class changes label.
        if (label != 0) {
            throw IllegalStateException(StringDecoder.decodeBeforeFourKeys(byteArrayOf(), 2038830980, -1907531506, 1681813761, 1303622523, false));
        }
        CallDispatcher.dispatch(null, CallDispatcher.intCode084, arrayOfNulls<Any?>(if (Integer.parseInt(StringDecoder.decodeAfterOneOfFourKeys(-1255394301, byteArrayOf(-34), -1727926488, -725205000, 1403956946, false)) > 0) 1 else 0).also { it[if (Integer.parseInt(StringDecoder.decodeAfterFourKeys(-587504759, 1064098545, 703624063, 304715497, byteArrayOf(-4), false)) > 1) 1 else 0] = result });
        // The format argument array is empty or holds one null, picked by the same parsed number
        // as the first dispatch.
        Timber.d("[Asleep] onReceiveSequence $sequence", *(if (Integer.parseInt(StringDecoder.decodeAfterFourKeys(-587504759, 1064098545, 703624063, 304715497, byteArrayOf(-4), false)) <= 1) 0 else 1).let({ n -> arrayOfNulls<Any?>(n) }));
        return Unit
    }
}

/** The block SequenceSuspendBlock runs on the main dispatcher: this log step as a suspend lambda. */
@Suppress("UNCHECKED_CAST")
internal fun onReceiveSequenceMain(sequence: Int) = SequenceLogLambda(sequence) as suspend CoroutineScope.() -> Unit
