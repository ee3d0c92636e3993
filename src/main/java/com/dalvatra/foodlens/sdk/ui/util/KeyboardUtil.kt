package com.dalvatra.foodlens.sdk.ui.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard for a screen's text fields. */
object KeyboardUtil {

    /** Focuses the view (unless told not to) and shows the keyboard once the view is ready. */
    @JvmStatic
    @JvmOverloads
    fun showSafeKeyboard(view: View?, requestFocus: Boolean = true) {
        view ?: return
        if (requestFocus) view.requestFocus()
        view.post {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun hideKeyboard(view: View?, clearFocus: Boolean = true) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        if (clearFocus) view.clearFocus()
    }
}
