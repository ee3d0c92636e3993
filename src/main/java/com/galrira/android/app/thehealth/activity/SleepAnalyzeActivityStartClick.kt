/*
 * Handles the start click by recording code 1000 with a fixed message, then calling the activity's
 * battery-optimization step.
 */
package com.galrira.android.app.thehealth.activity

class SleepAnalyzeActivityStartClick( private val activity: SleepAnalyzeActivity) {
    operator fun invoke(){
        activity.viewModel.saveAsleepErrorData(1000,"수면 측정하기 시작 버튼 클릭");
        activity.ignoreBatteryOptimizations()
    }
}
