/*
 * Shows the sky description in the wake-up layout. A null value keeps the previous text.
 */
package com.galrira.android.app.thehealth.activity

class SleepAnalyzeActivitySkyObserver(
    private val activity: SleepAnalyzeActivity
): (String?) -> Unit {
    override fun invoke(sky: String?) {
        sky?.let {
            activity.binding.wakeUpLayout.weatherSky.text = it
        }
    }
}
