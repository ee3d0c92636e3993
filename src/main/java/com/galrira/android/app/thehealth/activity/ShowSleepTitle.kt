/*
 * Sets the title text to the sleep wake-up string resource.
 */
package com.galrira.android.app.thehealth.activity

import com.galrira.android.app.thehealth.R

fun SleepAnalyzeActivity.showSleepTitle() {
    binding.titleLayout.titleText.text = this.getString(R.string.sleep_wake_up)
}
