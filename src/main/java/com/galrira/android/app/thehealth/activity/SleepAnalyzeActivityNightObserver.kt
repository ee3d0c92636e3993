/*
 * Forwards night-or-day changes to the activity's background once measurement has left the ready
 * state, logging each change.
 */
package com.galrira.android.app.thehealth.activity

import com.galrira.android.app.thehealth.data.SleepMode

import unnamed.Logger

class SleepAnalyzeActivityNightObserver(
    private val activity: SleepAnalyzeActivity
): (Boolean) -> Unit {
    override fun invoke(isNight: Boolean) {
        // While READY, changes are dropped, so the background stays as it is until the mode
        // changes.
        if (activity.mode == SleepMode.READY) return

        Logger.log(activity.TAG, ">>>>>> is night =  $isNight")
        activity.changeBackground(isNight)
    }
}
