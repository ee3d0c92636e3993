/*
 * Suspends one second, then calls initTotalTime only when videoType equals "V".
 */
package com.galrira.android.app.thehealth.activity

import kotlinx.coroutines.delay

suspend fun MotionActivity.delayedTotalTime(videoType:String, activity:MotionActivity) {
    delay(1000)
    if (videoType == "V") {
        activity.initTotalTime()
    }
}
