/*
 * Logs the temperature and shows it in the wake-up layout. Null clears the text rather than
 * keeping the old value.
 */
package com.galrira.android.app.thehealth.activity

import unnamed.Logger

class SleepAnalyzeActivityTemperatureObserver(
    private val activity: SleepAnalyzeActivity
): (String?) -> Unit {
    override fun invoke(temperature: String?) {
        Logger.log(activity.TAG, ">>>>>> weather temperature =  $temperature")
        activity.binding.wakeUpLayout.weatherTemperature.text = temperature ?: ""
    }
}
