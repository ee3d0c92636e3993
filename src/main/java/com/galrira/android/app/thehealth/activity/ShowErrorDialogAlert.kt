/*
 * Shows a confirm-only failure dialog with the given message. Confirming dismisses it and, when
 * exit is true, also resets error state before finishing the activity.
 */
package com.galrira.android.app.thehealth.activity

import com.galrira.android.app.thehealth.dialog.DialogAlert
import unnamed.DialogAlertListener
import unnamed.SharedPrefs

internal fun SleepAnalyzeActivity.showErrorDialogAlert(message: String, exit: Boolean) {
    // Keeps the activity reachable inside the listener object, where this refers to the listener.
    val that = this
    DialogAlert(
        tittle = "수면 측정 실패",
        message = message,
        cancelText = null,
        confirmText = "확인",
        dialogAlertListener = object : DialogAlertListener {
            override fun onCancel(dialog: DialogAlert?) {
                dialog?.dismiss()
            }

            override fun onConfirm(dialog: DialogAlert?) {
                dialog?.dismiss()

                // Sets result code 0, clears the view model's error data and zeroes the saved
                // timestamp, then finishes.
                if (exit) {
                    setResult(
                        if (Integer.parseInt("0") <= 1) 0 else 1
                    )
                    viewModel.setErrorData(
                        null,
                        null
                    )
                    SharedPrefs.setTimestamp(
                        that.applicationContext,
                        0L
                    )
                    finish()
                }
            }
        }
    ).show(that.supportFragmentManager, "ErrorDialogAlert")
}
