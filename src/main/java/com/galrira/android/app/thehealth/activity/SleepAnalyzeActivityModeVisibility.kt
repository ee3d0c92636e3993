/*
 * Switches the sleep analysis screen between its ready layout and its measuring layout by setting
 * view visibility on the activity's binding. It then returns the binding so the caller can keep
 * using it.
 */
package com.galrira.android.app.thehealth.activity

import android.view.View

import com.galrira.android.app.thehealth.data.SleepMode

import unnamed.ActivitySleepAnalyzeBinding

class SleepAnalyzeActivityModeVisibility(
    private val mode: SleepMode ,
    private val activity: SleepAnalyzeActivity
){
    operator fun invoke() : ActivitySleepAnalyzeBinding{
        val binding = activity.binding
        when (mode) {
            // The ready state shows the ready content and notice and hides the wake-up controls.
            SleepMode.READY -> {
                binding.readyLayout.readyContent.visibility = View.VISIBLE
                binding.wakeUpLayout.wakeUpContent.visibility = View.GONE
                binding.wakeUpButton.visibility = View.GONE
                binding.readyNotice.visibility = View.VISIBLE
                binding.wakeUpNotice.visibility = View.GONE
                binding.bottomNotice.visibility = View.GONE
            }
            // Service start and wake-up share one layout. sleepNotice is hidden only here, so
            // READY leaves it as it was.
            SleepMode.SERVICE_START, SleepMode.WAKE_UP -> {
                binding.readyLayout.readyContent.visibility = View.GONE
                binding.wakeUpLayout.wakeUpContent.visibility = View.VISIBLE
                binding.wakeUpButton.visibility = View.VISIBLE
                binding.sleepNotice.visibility = View.GONE
                binding.readyNotice.visibility = View.GONE
                binding.wakeUpNotice.visibility = View.VISIBLE
                binding.bottomNotice.visibility = View.VISIBLE
            }
        }
        return binding
    }
}
