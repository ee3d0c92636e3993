package com.galrira.android.app.thehealth.activity

import com.galrira.android.app.thehealth.data.SleepMode

import unnamed.LogUtil

class SleepAnalyzeActivityInitWeatherViewModel2_6(
    private val activity: SleepAnalyzeActivity
): (Boolean) -> Unit {
    override fun invoke(isNight: Boolean) {
        // In READY mode the background is left as is, whatever night state arrives.
        if (activity.mode == SleepMode.READY) return

        LogUtil.log(activity.TAG, ">>>>>> is night =  $isNight")
        activity.changeBackground(isNight)
    }
}
