/*
 * Handles the result of the AI camera screen. It reads the "imageUri" extra from the result intent
 * and passes the Uri to activity.deviceToImage. Otherwise it reports a failure for
 * activity.mCurrentItem through deviceToWebArray.
 */
package com.galrira.android.app.thehealth.activity

import android.net.Uri

import androidx.activity.result.ActivityResult

import unnamed.Logger

internal class AiCameraResultCoroutine(
    private val result: ActivityResult,
    private val activity: MainActivity
) {
    fun run() {
        result.data?.let { intent ->
            val resultPath = intent.getParcelableExtra<Uri>("imageUri")
            Logger.debug("MainActivity", "StartActivityForResult: result data =  $resultPath")

            // A missing Uri and a missing intent send different messages, so the web side can tell
            // the two failures apart.
            resultPath?.let { activity.deviceToImage(it) } ?: run {
                activity.deviceToWebArray(false, activity.mCurrentItem, "AI 카메라 사진 경로 null", null)
            }
        } ?: run {
            activity.deviceToWebArray(false, activity.mCurrentItem, "AI 카메라 사진 파일 오류", null)
        }
    }
}
