/*
 * Performs a suspend step for WeatherViewModel that publishes temperature data: after the
 * suspension marker and result check, it posts a text built from a dispatched state value plus
 * high and low to _temperature, then sets _isTemperature from whether both item lists hold
 * entries, and stores high and low.
 */
package com.galrira.android.app.thehealth.viewmodel

import com.galrira.android.app.thehealth.data.Weather
import unnamed.CallDispatcher
import unnamed.StringDecoder

internal class WeatherTemperatureSuspendLambda(
    private val model: WeatherViewModel,
    private val high: String,
    private val low: String,
    private val tms: List<Weather.Item>,
    private val tmx: List<Weather.Item>
) {
    // Argument array sizes and element indices are derived from decoded strings.
    suspend fun invokeSuspend(obj: Any): Any? {
        CallDispatcher.dispatch(null, CallDispatcher.intCodeSuspended, arrayOfNulls<Any>(if (StringDecoder.decodeBytesFirst(byteArrayOf(-70), 1622172243, 475904231, false).toInt() > 1) 1 else 0))
        CallDispatcher.dispatch(null, CallDispatcher.intCodeResultCheck, arrayOfNulls<Any>(if (StringDecoder.decodeBytesSecond(863477290, byteArrayOf(), 1246954205, false).toInt() > 0) 1 else 0).also { it[if (StringDecoder.decodeBytesFirst(byteArrayOf(-70), 1622172243, 475904231, false).toInt() > 1) 1 else 0] = obj })
        val mutableLiveData = this.model._temperature
        // A null state is replaced by a decoded fallback; the posted text starts with a space, so
        // with state "S", high "30" and low "20" it reads " S3020".
        val state = CallDispatcher.dispatch(this.model._state, CallDispatcher.intCodeState, arrayOfNulls<Any>(if (StringDecoder.decodeBytesFirst(byteArrayOf(-70), 1622172243, 475904231, false).toInt() > 1) 1 else 0)) as String?
        mutableLiveData.postValue(" ${state ?: StringDecoder.decodeBytesFirst(byteArrayOf(40), -871566801, 484318368, false)}${high}${low}")
        // Both tms and tmx must be non-empty to take the first decoded comparison; one empty list
        // selects the second.
        val isTemperature = if (this.tms.isNotEmpty() && this.tmx.isNotEmpty()) {
            StringDecoder.decodeBytesSecond(863477290, byteArrayOf(), 1246954205, false).toInt() > 0
        } else {
            StringDecoder.decodeBytesFirst(byteArrayOf(-70), 1622172243, 475904231, false).toInt() > 1
        }
        val mutableLiveData2 = this.model._isTemperature
        val high2 = this.high
        val low2 = this.low
        // These assignments use the value setter, unlike the postValue call used for _temperature.
        mutableLiveData2.value = isTemperature
        this.model._high.value = high2
        this.model._low.value = low2
        return Unit
    }
}
