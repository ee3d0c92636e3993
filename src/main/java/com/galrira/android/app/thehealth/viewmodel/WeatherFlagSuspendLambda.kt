/*
 * Performs one suspend step for WeatherViewModel that sets the model's _isTemperature flag: after
 * the suspension marker and the result check on obj, a Boolean computed from a decoded value is
 * boxed through CallDispatcher and dispatched as the flag argument.
 */
package com.galrira.android.app.thehealth.viewmodel

import unnamed.CallDispatcher
import unnamed.StringDecoder

internal class WeatherFlagSuspendLambda(private val model: WeatherViewModel) {
    // Argument array sizes and element indices are derived from decoded strings.
    suspend fun invokeSuspend(obj: Any): Any? {
        CallDispatcher.dispatch(null, CallDispatcher.intCodeSuspended, arrayOfNulls<Any>(if (StringDecoder.decodeBytesSecondWide(1947345082, byteArrayOf(66), 967741955, 569744992, false).toInt() > 1) 1 else 0))
        // obj goes at index 1 or 0 by the test used above, while the array length comes from a
        // different decode.
        CallDispatcher.dispatch(null, CallDispatcher.intCodeResultCheck, arrayOfNulls<Any>(if (StringDecoder.decodeBytesSecond(1786595735, byteArrayOf(), 915897235, false).toInt() > 0) 1 else 0).also { it[if (StringDecoder.decodeBytesSecondWide(1947345082, byteArrayOf(66), 967741955, 569744992, false).toInt() > 1) 1 else 0] = obj })
        // The boxed value is the same comparison that picks the slot index, so it is true exactly
        // when the slot index is 1; the cast accepts null.
        this.model._isTemperature.also { data -> CallDispatcher.dispatch(data, CallDispatcher.intCodeFlag, arrayOfNulls<Any>(if (StringDecoder.decodeBytesSecond(1786595735, byteArrayOf(), 915897235, false).toInt() > 0) 1 else 0).also { flagArgs -> flagArgs[if (StringDecoder.decodeBytesSecondWide(1947345082, byteArrayOf(66), 967741955, 569744992, false).toInt() > 1) 1 else 0] = CallDispatcher.dispatch(null, CallDispatcher.intCodeBox, arrayOfNulls<Any>(if (StringDecoder.decodeBytesSecond(1786595735, byteArrayOf(), 915897235, false).toInt() > 0) 1 else 0).also { it[if (StringDecoder.decodeBytesSecondWide(1947345082, byteArrayOf(66), 967741955, 569744992, false).toInt() > 1) 1 else 0] = StringDecoder.decodeBytesSecondWide(1947345082, byteArrayOf(66), 967741955, 569744992, false).toInt() > 1 }) as Boolean? }) }
        return Unit
    }
}
