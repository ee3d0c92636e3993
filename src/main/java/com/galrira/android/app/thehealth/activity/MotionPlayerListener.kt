/*
 * Handles player events. State changes go only to the default handler. Any playback error opens a
 * message dialog, and that dialog's callback dismisses it and finishes the activity.
 */
package com.galrira.android.app.thehealth.activity

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.galrira.android.app.thehealth.dialog.MessageDialog

class MotionPlayerListener (private val activity: MotionActivity) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
    }

    //            비디오오류
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // Shown through the activity's fragment manager under the tag "MessageDialog". Dismissing
        // it ends the whole screen rather than just closing the dialog.
        MessageDialog(
            "영상을 불러오지 못했습니다.",
            "만약 문제가 계속된다면\n고객센터로 문의바랍니다.",
            MotionDialogFinishListener(activity)
        ).show(activity.supportFragmentManager, "MessageDialog")
    }
}
