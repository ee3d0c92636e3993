/*
 * Handles error codes from the sleep measurement session. It logs each code and records it through
 * the view model. It then picks a response from the code and from whether the wake-up button was
 * clicked, and finally hides the loading view.
 */
package com.galrira.android.app.thehealth.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast

import timber.log.Timber

import unnamed.Logger

class SleepAnalyzeActivityErrorCodeObserver ( private val activity: SleepAnalyzeActivity) : (Int?) -> Unit {
    override fun invoke(errorCode: Int?) {
        Timber.d("[Asleep], isClickedWakUp: ${activity.isClickedWakUp}, errorCode: $errorCode")

        // After a wake-up click these codes end the session and return its id to the caller
        if (activity.isClickedWakUp && (errorCode == 24000 || errorCode == 24401 || errorCode == 24400 || errorCode == 24404 || errorCode == 24500)) {
            activity.closeSleepService()
            val intent = Intent()
            intent.putExtra("sessionId", activity.viewModel.getStartSessionId())
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        } else if (errorCode != null)  {
            // Recorded before any handling, with an empty detail when errorDetail holds none.
            activity.viewModel.saveAsleepErrorData(errorCode, activity.viewModel.errorDetail.value ?: "")
            when(errorCode){
                23403 , 23404 -> {
                    Logger.log(activity.TAG, ">>>>>> Error : ERR_UPLOAD_FORBIDDEN or ERR_UPLOAD_NOT_FOUND")
                    activity.stopSleepService()

                    activity.closeSleepService()
                }

                // Matches 11003 and every code from 22000 to 22500 inclusive.
                11003, in 22000..22500 -> {
                    Logger.log(activity.TAG, ">>>>>> Error : 11003")
                    activity.stopSleepServiceOnError()
                }

                11006->{
                    Toast.makeText(activity.applicationContext, "오디오 음원 수신이 다시 시작 되었습니다.", Toast.LENGTH_LONG).show()
                }

                11005->{
                    Toast.makeText(activity.applicationContext, "다른 앱에 의해 오디오 음원 수신이 중지 되었습니다.", Toast.LENGTH_LONG).show()
                }

                32000 , 24500 , 24000 -> {
                    activity.closeSleepService()
                }
            }
            Logger.log("CONSOLE", ">>>>>> error code result : ${activity.viewModel.errorDetail.value}")


        }
        // Runs on every call, including a null code.
        activity.binding.loadingView.visibility = View.GONE
    }
}
