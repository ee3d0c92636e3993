/*
 * Builds the in-app update prompt from string resources and shows it as a DialogAlert.
 */
package com.galrira.android.app.thehealth.activity

import com.galrira.android.app.thehealth.R
import com.galrira.android.app.thehealth.dialog.DialogAlert

class SleepAnalyzeActivityUpdateDialog(
    private val activity: SleepAnalyzeActivity
) {
    operator fun invoke() {
        val title = activity.getString(R.string.in_app_update_title)
        val description = activity.getString(R.string.in_app_update_message)
        val okay = activity.getString(R.string.in_app_update_confirm)
        val cancel = activity.getString(R.string.in_app_update_cancel)

        // The cancel label goes before the confirm label in this constructor. The listener decides
        // what each button does, and the fragment is shown under the tag "DialogAlert".
        DialogAlert(title, description, cancel, okay, SleepAnalyzeActivityUpdateDialogListener(activity)).show(activity.supportFragmentManager, "DialogAlert")
    }
}
