/*
 * Geometry helpers for android.graphics rects that find an intersection, translate by a point, and
 * scale. Each helper builds a new rect and leaves its arguments unchanged.
 */
package com.dalvatra.foodlens.sdk.ui.util

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF

import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min

internal object RectUtil {

    /**
     * Returns a zero rect only when both rects are null or empty. If just one is null, the !!
     * throws. The result is not normalized, so disjoint rects (0,0,10,10) and (20,0,30,10) give
     * left 20 and right 10.
     */
    fun intersectsRect(rect1: Rect?, rect2: Rect?): Rect {
        return if ((rect1 == null || rect1.isEmpty) && (rect2 == null || rect2.isEmpty)) {
            Rect(0, 0, 0, 0)
        } else {
            Rect().apply {
                left = max(rect1!!.left, rect2!!.left)
                top = max(rect1.top, rect2.top)
                right = min(rect1.right, rect2.right)
                bottom = min(rect1.bottom, rect2.bottom)
            }
        }
    }

    /**
     * Math.round rounds each offset half up, so x = 2.5 shifts the rect by 3 pixels and x = -2.5
     * by -2.
     */
    fun transferRect(rect: Rect, pt: PointF) =
            Rect(
                    rect.left + Math.round(pt.x), rect.top + Math.round(pt.y),
                    rect.right + Math.round(pt.x), rect.bottom + Math.round(pt.y)
            )


    fun transferRect(rect: RectF, pt: PointF) = RectF(
            rect.left + pt.x, rect.top + pt.y,
            rect.right + pt.x, rect.bottom + pt.y
    )


    /**
     * Scales about the origin, not the center, and factorH defaults to factorW for uniform
     * scaling.
     */
    fun scale(rect: RectF, factorW: Float, factorH: Float = factorW): RectF = RectF(rect).apply {
        left *= factorW
        top *= factorH
        right *= factorW
        bottom *= factorH
    }

    @JvmStatic
    fun scaleRatio(rect: RectF, marginRatio: Float): RectF = RectF().apply {
        left = rect.left - rect.left * marginRatio
        top = rect.top - rect.top * marginRatio
        right = rect.right + rect.right * marginRatio
        bottom = rect.bottom + rect.bottom * marginRatio
    }
}
