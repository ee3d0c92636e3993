package unnamed

import com.galrira.android.app.thehealth.dialog.DialogAlert

interface DialogListener {
    fun onPositive(dialog: DialogAlert)
    fun onNegative(dialog: DialogAlert)
}
