/*
 * Fills the activity's binding with a time split into two text views and hides the alarm controls.
 */
package com.galrira.android.app.thehealth.activity

import android.view.View
import com.galrira.android.app.thehealth.R

class AlarmTimeUpdater(private val activity: SleepAnalyzeActivity, private val hourMin: String) {
    fun update() {
        activity.binding.run {
            val strings = hourMin.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            alarmGroup.visibility = View.GONE
            // Needs two space-separated parts: "07:30 AM" gives "07:30" and "AM", while a string
            // with only one part throws here.
            timeFirstText.text = strings[0]
            timeSecondText.text = strings[1]
            alarmLabel.text = activity.getString(R.string.alarm_time)
            alarmButton.visibility = View.GONE
        }
    }
}
