/*
 * Splits a wake-up time such as "07:30" into hour "07" and minute "30", then refreshes the AM/PM
 * display.
 */
package com.galrira.android.app.thehealth.activity

class SleepAnalyzeActivityWakeUpTimeObserver (
    private val activity: SleepAnalyzeActivity
) : (String?) -> Unit {
    override fun invoke(wakeUpTime: String?) {
        wakeUpTime?.let {
            // The string needs at least three characters. The minute is everything from index 3
            // on.
            activity.binding.wakeUpLayout.weatherHour.text = it.substring(0, 2)
            activity.binding.wakeUpLayout.weatherMinute.text = it.substring(3)
        }
        // Called even when the time is null.
        activity.getCurrentAmPm()
    }
}
