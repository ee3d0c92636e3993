/*
 * Sets the weather icon from the given value used as an image resource id. Null keeps the current
 * image.
 */
package com.galrira.android.app.thehealth.activity

class SleepAnalyzeActivityWeatherIconObserver(
    private val activity: SleepAnalyzeActivity
) : (Int?) -> Unit {
    override fun invoke(TextColorRes: Int?) {
        TextColorRes?.let {
            activity.binding.wakeUpLayout.weatherIcon.setImageResource(it)
        }
    }
}
