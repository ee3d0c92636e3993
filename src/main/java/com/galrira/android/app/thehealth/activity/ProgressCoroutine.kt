/*
 * Shows the download progress of a new alarm sound. It makes the progress layout visible and sets
 * the bar and the text to the given percent. At 100 it calls activity.hideProgress.
 */
package com.galrira.android.app.thehealth.activity

import android.annotation.SuppressLint
import android.view.View

import unnamed.Logger

// 알람음 다운로드 진행률 표시
internal class ProgressCoroutine(
    private val progress: Int,
    private val activity: MainActivity
) {
    @SuppressLint("SetTextI18n")
    fun run() {
        Logger.debug("CONSOLE", "showProgress $progress")
        val percent = progress
        if (activity.binding.rlProgress.visibility != View.VISIBLE) {
            activity.binding.rlProgress.visibility = View.VISIBLE
        }
        activity.binding.pbProgress.progress = percent
        activity.binding.tvProgress.text = "새로운 알람음을 다운 받고 있어요 ($percent%)"
        // Only exactly 100 hides the view; for example, 99 or 101 leaves it shown.
        if (progress == 100) {
            activity.hideProgress()
        }
    }
}
