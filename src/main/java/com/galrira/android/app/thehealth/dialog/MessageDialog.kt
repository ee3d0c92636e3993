/*
 * Shows a dialog with an optional title, a message and a close control whose click is forwarded to
 * a listener. The binding lives from onCreateView to onDestroyView, and onViewCreated sizes the
 * window and fills the views between those calls.
 */
package com.galrira.android.app.thehealth.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import unnamed.CustomDialogBinding
import unnamed.Logger
import unnamed.MessageDialogListener
import unnamed.StringDecoder

class MessageDialog(val title: String? = null, val message: String = "", val listener: MessageDialogListener? = null) : DialogFragment() {

    /**
     * Null outside the view's lifetime, so every use goes through a safe call.
     */
    private var binding : CustomDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, restored process): its texts and listener are gone, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CustomDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not keep the destroyed layout.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 화면 밀도 비율 (densityDpi / 160)
        val ratio = this.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
        // 기준 너비 360dp
        val width = 360
        // Logs the pixel width; at 160 dpi the ratio is 1.0 and the width stays 360 px.
        Logger.log(StringDecoder.decodeWithFourKeys(byteArrayOf(), -441862553, 831661909, 1570029530, -737506195, false), "${width * ratio}")

        // Dialog 창 너비 설정
        val window = this.dialog?.window
        window?.setLayout((width * ratio).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)

        // binding 설정
        binding?.apply {
            // A null title hides the title view instead of showing empty text.
            title?.let {
                textViewTitle.text = it
            } ?: run { textViewTitle.visibility = View.GONE }

            textViewMessage.text = message

            textViewClose.setOnClickListener {
                // The click does not dismiss anything, so the listener gets this dialog and must
                // close it itself; with a null listener the click has no effect.
                listener?.showMessage(this@MessageDialog)
            }
        }

    }
}
