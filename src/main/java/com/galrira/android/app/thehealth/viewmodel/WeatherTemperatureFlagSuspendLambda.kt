/*
 * Performs a suspend step for WeatherViewModel that updates _isTemperature: obj is passed to a
 * result check through CallDispatcher, then a Boolean from a decoded comparison is boxed by a
 * dispatch and handed, cast to Boolean?, to the flag dispatch on that holder, and Unit is
 * returned.
 */
package com.galrira.android.app.thehealth.viewmodel

import unnamed.CallDispatcher
import unnamed.StringDecoder

internal class WeatherTemperatureFlagSuspendLambda(private val model: WeatherViewModel) {
    // Argument array sizes and element indices are derived from decoded strings.
    suspend fun invokeSuspend(obj: Any): Any? {
        // The suspension marker carries an array of one slot when the decoded text parses above 1,
        // else an empty one; its result is ignored.
        CallDispatcher.dispatch(null, CallDispatcher.intCodeSuspended, arrayOfNulls<Any>(if (StringDecoder.decodeBytesThird(1748220260, 723340578, byteArrayOf(80), -2096292803, false).toInt() > 1) 1 else 0))
        CallDispatcher.dispatch(null, CallDispatcher.intCodeResultCheck, arrayOfNulls<Any>(if (StringDecoder.decodeBytesThirdWide(-1744571877, 2005013645, byteArrayOf(94), -746647573, 1335458034, false).toInt() > 0) 1 else 0).also { it[if (StringDecoder.decodeBytesThird(1748220260, 723340578, byteArrayOf(80), -2096292803, false).toInt() > 1) 1 else 0] = obj })
        // The flag written equals the decoded value > 1, the same test that places it in the
        // array, so a true flag sits in slot 1 and a false one in slot 0.
        this.model._isTemperature.also { data -> CallDispatcher.dispatch(data, CallDispatcher.intCodeFlag, arrayOfNulls<Any>(if (StringDecoder.decodeBytesThirdWide(-1744571877, 2005013645, byteArrayOf(94), -746647573, 1335458034, false).toInt() > 0) 1 else 0).also { flagArgs -> flagArgs[if (StringDecoder.decodeBytesThird(1748220260, 723340578, byteArrayOf(80), -2096292803, false).toInt() > 1) 1 else 0] = CallDispatcher.dispatch(null, CallDispatcher.intCodeBox, arrayOfNulls<Any>(if (StringDecoder.decodeBytesThirdWide(-1744571877, 2005013645, byteArrayOf(94), -746647573, 1335458034, false).toInt() > 0) 1 else 0).also { it[if (StringDecoder.decodeBytesThird(1748220260, 723340578, byteArrayOf(80), -2096292803, false).toInt() > 1) 1 else 0] = StringDecoder.decodeBytesThird(1748220260, 723340578, byteArrayOf(80), -2096292803, false).toInt() > 1 }) as Boolean? }) }
        return Unit
    }
}
