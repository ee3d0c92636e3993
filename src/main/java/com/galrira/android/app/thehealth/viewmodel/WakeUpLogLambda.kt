/*
 * Logs the wake-up flag at debug level through Timber as a coroutine block; invoke creates a fresh
 * copy with create and runs its single step at once, returning Unit.
 */
package com.galrira.android.app.thehealth.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import unnamed.CallDispatcher
import unnamed.StringDecoder

internal class WakeUpLogLambda(
    private val isWakeUpNow: Boolean
) : (CoroutineScope, Continuation<in Unit>) -> Any? {
    var label = 0

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        create(scope, continuation).invokeSuspend(Unit)

    /**
     * Copies only isWakeUpNow, so each run starts at label 0; both arguments are ignored.
     */
    fun create(value: Any?, continuation: Continuation<*>): WakeUpLogLambda = WakeUpLogLambda(isWakeUpNow)

    fun invokeSuspend(result: Any?): Any? {
        CallDispatcher.dispatch(null, CallDispatcher.intCode198, arrayOfNulls<Any?>(if (Integer.parseInt(StringDecoder.decodeInFourKeys(-1885751257, 1689096724, byteArrayOf(-65), -1529075056, -1276267926, false)) > 1) 1 else 0));
        // Guards against running a step whose label is not 0; this class never assigns label
        // itself.
        if (label != 0) {
            throw IllegalStateException(StringDecoder.decodeAfterThreeKeys(-1784293102, -114059954, -755837727, byteArrayOf(), false));
        }
        CallDispatcher.dispatch(null, CallDispatcher.intCode084, arrayOfNulls<Any?>(if (Integer.parseInt(StringDecoder.decodeInFourKeys(1445281394, 1988814097, byteArrayOf(-65), -214183156, -805197977, false)) > 0) 1 else 0).also { it[if (Integer.parseInt(StringDecoder.decodeInFourKeys(-1885751257, 1689096724, byteArrayOf(-65), -1529075056, -1276267926, false)) > 1) 1 else 0] = result });
        // Spreads an empty or one-null array into Timber's format arguments, depending on the
        // parsed number.
        Timber.d("[Asleep] onReceiveIsWakeUpNow, isWakeUpNow: $isWakeUpNow", *(if (Integer.parseInt(StringDecoder.decodeInFourKeys(-1885751257, 1689096724, byteArrayOf(-65), -1529075056, -1276267926, false)) <= 1) 0 else 1).let({ n -> arrayOfNulls<Any?>(n) }));
        return Unit
    }
}
