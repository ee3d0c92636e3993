/*
 * Makes the wake-up view visible, then calls changePrevScreenBright on the activity.
 */
package com.galrira.android.app.thehealth.activity

import android.view.View

internal fun SleepAnalyzeActivity.applyWakeUpVisibility() {
    binding.wakeUpView.visibility = View.VISIBLE
    changePrevScreenBright()
}
