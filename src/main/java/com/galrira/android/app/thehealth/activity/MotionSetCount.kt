/*
 * Writes the set count into both the active set label and the paused set label.
 */
package com.galrira.android.app.thehealth.activity

fun MotionActivity.setSetCount(count: Int, activity: MotionActivity) {
    activity.binding.setText.text = count.toString()
    activity.binding.setPauseText.text = count.toString()
}
