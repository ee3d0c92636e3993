/*
 * Listens to the wake-up alarm dialog. Cancel only dismisses it, while confirm dismisses it, shuts
 * down the alarm and sound, and calls exit.
 */
package com.galrira.android.app.thehealth.activity

import androidx.lifecycle.lifecycleScope
import com.galrira.android.app.thehealth.dialog.DialogAlert
import kotlinx.coroutines.launch
import unnamed.DialogAlertListener

internal class WakeUpDialogListener(
    private val activity: SleepAnalyzeActivity
) : DialogAlertListener {
    override fun onCancel(dialog: DialogAlert?) {
        dialog?.dismiss()
    }

    override fun onConfirm(dialog: DialogAlert?) {
        dialog?.dismiss()
        // launch returns at once, so the calls below do not wait for closeAlarm and stopSound,
        // which run in that order.
        activity.lifecycleScope.launch {
            activity.closeAlarm()
            activity.stopSound()
        }
        activity.changePrevScreenBright()
        activity.exit()
    }
}
