package com.dalvatra.foodlens.sdk.ui.app.activity

import android.content.Context
import android.view.OrientationEventListener

/**
 * Turns the sensor's degrees into the camera screen's four rotation codes (1 portrait, 2 right,
 * 3 upside down, 4 left) and reports a code only when it changes.
 */
abstract class CustomOrientationEventListener(context: Context) : OrientationEventListener(context) {
    private var lastOrientation = 0

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) return
        val code = when (orientation) {
            in 45 until 135 -> 2
            in 135 until 225 -> 3
            in 225 until 315 -> 4
            else -> 1
        }
        if (code != lastOrientation) {
            lastOrientation = code
            onSimpleOrientationChanged(code)
        }
    }

    abstract fun onSimpleOrientationChanged(orientation: Int)
}
