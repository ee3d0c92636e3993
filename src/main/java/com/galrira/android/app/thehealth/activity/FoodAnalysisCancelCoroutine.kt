/*
 * Reports a cancelled photo analysis to the web side as a failure for activity.mCurrentItem, with
 * no data.
 */
package com.galrira.android.app.thehealth.activity

internal class FoodAnalysisCancelCoroutine(
    private val activity: MainActivity
) {
    fun run() {
        activity.deviceToWebArray(false, activity.mCurrentItem, "사진 분석 취소", null)
    }
}
