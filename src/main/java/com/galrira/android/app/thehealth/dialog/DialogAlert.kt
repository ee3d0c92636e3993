/*
 * Shows an alert built from its constructor values: an optional title, a message, and up to two
 * buttons whose clicks go to a listener. The binding exists only from onCreateView to
 * onDestroyView, and onViewCreated sets the window width and fills the views in between. A null
 * title or button text hides that view.
 */
package com.galrira.android.app.thehealth.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import unnamed.AlertDialogBinding
import unnamed.DialogAlertListener
import unnamed.Logger
import unnamed.StringDecoder

class DialogAlert(val tittle: String? = null, val message: String = "", val cancelText: String? = null, val confirmText: String? = null, val dialogAlertListener: DialogAlertListener? = null) : DialogFragment() {

    /**
     * Null before onCreateView and after onDestroyView, so every use goes through a safe call.
     */
    private var binding : AlertDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, restored process): its texts and listener are gone, so it closes.
        if (dialogAlertListener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AlertDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, since the fragment can outlive its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 화면 밀도 비율 (densityDpi / 160)
        val ratio = this.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
        // 기준 너비 360dp
        val width = 360
        // Logs the computed pixel width; for example, densityDpi 480 gives ratio 3.0 and a width
        // of 1080 px.
        Logger.log(StringDecoder.decodeWithTwoKeys(853158086, 1588096900, byteArrayOf(), false), "${width * ratio}")

        // Dialog 창 너비 설정
        val window = this.dialog?.window
        // toInt truncates, so at 213 dpi 360 × 1.33125 = 479.25 becomes 479 px; the height follows
        // the content.
        window?.setLayout((width * ratio).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)

        // binding 설정
        binding?.apply {
            tittle?.let {
                title.text = it
            } ?: run { title.visibility = View.GONE }

            // Qualified because, inside apply, a bare message is the binding's message view.
            message.text = this@DialogAlert.message

            confirmText?.let {
                rightButton.text = it
                // Neither button dismisses the dialog; the listener receives this dialog and
                // decides whether to close it.
                rightButton.setOnClickListener {
                    dialogAlertListener?.onConfirm(this@DialogAlert)
                }
            } ?: run { rightButton.visibility = View.GONE }

            cancelText?.let {
                leftButton.text = it
                leftButton.setOnClickListener {
                    dialogAlertListener?.onCancel(this@DialogAlert)
                }
            } ?: run { leftButton.visibility = View.GONE }
        }

    }
}
