/*
 * Dialog callback that dismisses the given dialog, if there is one, and then finishes the activity
 * it was built with.
 */
package com.galrira.android.app.thehealth.activity

import com.galrira.android.app.thehealth.dialog.MessageDialog

import unnamed.MessageDialogListener

class MotionDialogFinishListener(private val activity: MotionActivity) : MessageDialogListener {
    override fun showMessage(dialog: MessageDialog?) {
        dialog?.dismiss()
        activity.finish()
    }
}
