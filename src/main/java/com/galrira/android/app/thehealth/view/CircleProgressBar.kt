package com.galrira.android.app.thehealth.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring that fills clockwise with progress out of max: the exercise screen's set and total times. */
class CircleProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var max = 100L
        set(value) {
            field = value
            invalidate()
        }
    var progress = 0L
        set(value) {
            field = value
            invalidate()
        }

    private val stroke = 6 * resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; color = Color.rgb(0xE0, 0xE0, 0xE0) }
    private val bar = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; color = Color.rgb(0x2E, 0x7D, 0x32) }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bounds.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
        canvas.drawArc(bounds, 0f, 360f, false, track)
        if (max > 0) canvas.drawArc(bounds, -90f, 360f * progress.coerceIn(0, max) / max, false, bar)
    }
}
