/*
 * Reacts to a Boolean finish signal by closing SleepAnalyzeActivity. On true it clears the view
 * model's error data, resets the stored timestamp to 0, sets the activity result and finishes; on
 * false it does nothing.
 */
package com.galrira.android.app.thehealth.activity

import android.app.Activity
import android.content.Intent

import timber.log.Timber

import unnamed.SharedPrefs

// region [Alarm]
class FinishObserver(
    private val activity: SleepAnalyzeActivity
) : (Boolean) -> Unit {

    override fun invoke(isFinish: Boolean) {
        Timber.d("[asleep] isFinish: $isFinish, startSessionId=${activity.viewModel.startSessionId}")
        activity.run {
            if (isFinish) {
                viewModel.setErrorData(null, null)
                SharedPrefs.setTimestamp(applicationContext, 0L)

                // When isBefore20MinExit is set, the result is RESULT_CANCELED with no data;
                // otherwise RESULT_OK carries startSessionId under the "sessionId" extra.
                if (this.isBefore20MinExit) {
                    setResult(Activity.RESULT_CANCELED)
                } else {
                    val returnIntent = Intent().apply {
                        putExtra("sessionId", activity.viewModel.startSessionId)
                    }
                    setResult(Activity.RESULT_OK, returnIntent)
                }

                finish()
            }
        }
    }
}
// endregion
