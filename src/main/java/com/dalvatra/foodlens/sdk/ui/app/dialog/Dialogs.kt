/*
 * Builds two-button OK/Cancel alert dialogs with the AppCompat AlertDialog builder. The
 * resource-id overload looks up the message text and passes it to the string overload, so both
 * produce the same dialog. Neither overload shows the dialog, so callers must call show()
 * themselves.
 */
package com.dalvatra.foodlens.sdk.ui.app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

object Dialogs {

    fun createOkCancel(context: Context, message: Int, positiveListener: DialogInterface.OnClickListener, negativeListener: DialogInterface.OnClickListener): Dialog {
        val string = context.getString(message)
        return createOkCancel(context, string, positiveListener, negativeListener)
    }

    fun createOkCancel(context: Context, message: String, positiveListener: DialogInterface.OnClickListener, negativeListener: DialogInterface.OnClickListener): Dialog {

        // The buttons use the platform's standard OK and Cancel labels, and each listener receives
        // the dialog and the index of the clicked button.
        return AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, positiveListener)
            .setNegativeButton(android.R.string.cancel, negativeListener)
            .create()

    }
}
