/*
 * Toggles the rest overlay. GONE hides it and resets the audio with no file. Any other visibility
 * shows it, fills in the message and countdown, and starts the rest sound.
 */
package com.galrira.android.app.thehealth.activity

import android.view.View

import unnamed.Logger

fun MotionActivity.setRestView(visible: Int,activity:MotionActivity,time: Int,isRightRest: Boolean) {
    if (visible == View.GONE) {
        activity.binding.restLayout.visibility = visible
        activity.initAudio(null, false, false)
    }
    else {
        activity.binding.restLayout.visibility = visible

        // A right-side rest uses rightRestBody. Missing motion data or a missing body falls back
        // to an empty string.
        activity.binding.restMsgText.text = if (isRightRest) activity.mMotionData?.rightRestBody ?: "" else activity.mMotionData?.restBody ?: ""
        // A time of 0 or less shows "시작" instead of a number, so 3 shows "3" and 0 shows "시작".
        activity.binding.restCountText.text = if (time > 0) time.toString() else "시작"

        activity.initAudio("rest_10.mp3", false, false)
        activity.startAudio()
        Logger.debug("CONSOLE4","restTimer next $time")
    }
}
