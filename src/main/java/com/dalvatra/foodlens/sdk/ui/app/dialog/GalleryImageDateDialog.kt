/*
 * Shows a full-screen, untitled dialog that puts a date and time into a formatted message and
 * offers two buttons. Both buttons pass the click to the caller's listener and then dismiss the
 * dialog. The dialog is already showing when it is returned, so the returned object is only useful
 * for dismissing or inspecting it later.
 */
package com.dalvatra.foodlens.sdk.ui.app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.dalvatra.foodlens.sdk.R

object GalleryImageDateDialog {
    fun show(context: Context, date: String, time: String, listener: View.OnClickListener): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets only the inflated layout's own background show
        // around the content.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The content view has to be set before the findViewById calls below, or those lookups
        // would find nothing.
        dialog.setContentView(R.layout.foodlens_dialog_gallery_image_date)
        // Back presses and taps outside the dialog do not close it, so one of the two buttons is
        // the only way out.
        dialog.setCancelable(false)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val textView = dialog.findViewById<AppCompatTextView>(R.id.textview)
        textView.text =
            String.format(context.applicationContext.getString(R.string.foodlens_gallery_image_date), date, time)
        dialog.findViewById<AppCompatButton>(R.id.btn_past)
            .setOnClickListener {
                // The listener receives the clicked button itself, so the caller can tell the two
                // buttons apart by the view's id.
                listener.onClick(it)
                dialog.dismiss()
            }
        dialog.findViewById<AppCompatButton>(R.id.btn_now)
            .setOnClickListener {
                listener.onClick(it)
                dialog.dismiss()
            }
        dialog.show()
        return dialog
    }
}
