/*
 * Callback that receives a MessageDialog, which may be null.
 */
package unnamed

import com.galrira.android.app.thehealth.dialog.MessageDialog

interface MessageDialogListener {
    fun showMessage(dialog: MessageDialog?)
}
