package unnamed

import com.galrira.android.app.thehealth.dialog.DialogAlert

/** What a DialogAlert tells its caller: confirm (right button) or cancel (left button). */
interface DialogAlertListener {
    fun onConfirm(dialog: DialogAlert?)
    fun onCancel(dialog: DialogAlert?)
}
