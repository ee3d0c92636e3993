/*
 * Shows the given AlertDialog when run is called.
 */
package com.galrira.android.app.thehealth.activity

import android.app.AlertDialog

internal class ConnectionFailureDialogCoroutine(
    private val alertDialog: AlertDialog
) {
    fun run() {
        alertDialog.show()
    }
}
