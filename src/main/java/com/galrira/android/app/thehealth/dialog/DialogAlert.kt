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

class DialogAlert(val title: String?, val message: String, val confirmText: String?, val cancelText: String?, val listener: DialogAlertListener) : DialogFragment() {

    private var binding : AlertDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AlertDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 화면 밀도 비율 (densityDpi / 160)
        val ratio = this.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
        // 기준 너비 360dp
        val width = 360
        Logger.log(StringDecoder.decodeWithTwoKeys(853158086, 1588096900, byteArrayOf(), false), "${width * ratio}")

        // Dialog 창 너비 설정
        val window = this.dialog?.window
        window?.setLayout((width * ratio).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)

        // binding 설정
        binding?.apply {
            title?.let {
                tvTitle.text = it
            } ?: run { tvTitle.visibility = View.GONE }

            tvMessage.text = message

            confirmText?.let {
                btnRight.text = it
                btnRight.setOnClickListener {
                    listener.onConfirmClick(this@DialogAlert)
                }
            } ?: run { btnRight.visibility = View.GONE }

            cancelText?.let {
                btnLeft.text = it
                btnLeft.setOnClickListener {
                    listener.onCancelClick(this@DialogAlert)
                }
            } ?: run { btnLeft.visibility = View.GONE }
        }

    }
}
