/*
 * Shows the wake-up alarm view when told it is wake-up time, but only when the activity's
 * sleepCase is "99".
 */
package com.galrira.android.app.thehealth.activity

import android.view.View

import timber.log.Timber

class WakeUpAlarmObserver(
    private val activity: SleepAnalyzeActivity
) : (Boolean) -> Unit {

    override fun invoke(isWakeUpNow: Boolean) {

        Timber.d("[Alarm] isWakeUpNow: $isWakeUpNow, sleepCase: ${activity.sleepCase}")
        activity.run {
            if (sleepCase == "99") {
                // A false value never hides the view again.
                if (isWakeUpNow)
                    binding.wakeUpAlarmView.visibility = View.VISIBLE
            }
        }
    }
}
