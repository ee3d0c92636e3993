/*
 * Shows the later-weather text, or "_" when it is null, then calls the activity's
 * getWeatherAfterHour.
 */
package com.galrira.android.app.thehealth.activity

class SleepAnalyzeActivityWeatherAfterHourObserver(
    private val activity: SleepAnalyzeActivity
): (String?) -> Unit {
    override fun invoke(weatherRain: String?) {
        activity.binding.wakeUpLayout.weatherAfterHour.text = weatherRain?.run { weatherRain } ?: '_'.toString()
        activity.getWeatherAfterHour()
    }
}
