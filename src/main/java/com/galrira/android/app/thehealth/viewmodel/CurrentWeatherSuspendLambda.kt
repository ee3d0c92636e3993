/*
 * Performs one suspend step for WeatherViewModel: a suspension marker and a check of the incoming
 * result go through CallDispatcher, then a decoded text value is dispatched against the model's
 * _currentTemperature holder, and Unit is returned.
 */
package com.galrira.android.app.thehealth.viewmodel

import unnamed.CallDispatcher
import unnamed.StringDecoder

internal class CurrentWeatherSuspendLambda(private val model: WeatherViewModel) {
    // Argument array sizes and element indices are derived from decoded strings.
    suspend fun invokeSuspend(obj: Any): Any? {
        // The array holds one slot only when the decoded text parses above 1; the dispatch result
        // is dropped.
        CallDispatcher.dispatch(null, CallDispatcher.intCodeSuspended, arrayOfNulls<Any>(if (StringDecoder.decodeBytesThirdWide(-763845429, -2087475983, byteArrayOf(41), -519352298, -1069973349, false).toInt() > 1) 1 else 0))
        CallDispatcher.dispatch(null, CallDispatcher.intCodeResultCheck, arrayOfNulls<Any>(if (StringDecoder.decodeBytesThirdWide(-452219147, -2035296855, byteArrayOf(-105), -1377094508, -139029136, false).toInt() > 0) 1 else 0).also { it[if (StringDecoder.decodeBytesThirdWide(-763845429, -2087475983, byteArrayOf(41), -519352298, -1069973349, false).toInt() > 1) 1 else 0] = obj })
        // The holder is the dispatch receiver; also hands back the holder, so nothing here is
        // stored.
        this.model._currentTemperature.also { data -> CallDispatcher.dispatch(data, CallDispatcher.intCodeText, arrayOfNulls<Any>(if (StringDecoder.decodeBytesThirdWide(-452219147, -2035296855, byteArrayOf(-105), -1377094508, -139029136, false).toInt() > 0) 1 else 0).also { it[if (StringDecoder.decodeBytesThirdWide(-763845429, -2087475983, byteArrayOf(41), -519352298, -1069973349, false).toInt() > 1) 1 else 0] = StringDecoder.decodeBytesLast(847419757, 1092604909, 999660571, 1460928967, byteArrayOf(74), false) }) }
        return Unit
    }
}
