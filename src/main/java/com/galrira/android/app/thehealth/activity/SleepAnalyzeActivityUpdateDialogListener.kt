/*
 * Reacts to the update prompt's buttons. Both dismiss the dialog, and confirm also starts the
 * update through the activity's result launcher.
 */
package com.galrira.android.app.thehealth.activity

import com.galrira.android.app.thehealth.dialog.DialogAlert

import unnamed.AppUpdateHelper
import unnamed.DialogAlertListener

class SleepAnalyzeActivityUpdateDialogListener(
    private val activity: SleepAnalyzeActivity
) : DialogAlertListener{
    override fun onCancel(alert: DialogAlert?) {
        alert?.dismiss()
    }

    override fun onConfirm(alert: DialogAlert?) {
        alert?.dismiss()
        // The update flow reports back through activityResultLauncher, so its outcome is handled
        // by the activity.
        AppUpdateHelper.helper.getUpdateManager(activity).startUpdate(activity.activityResultLauncher)
    }
}
