/*
 * Builds a square input image for predicting one detected box. The box is mapped from prediction
 * coordinates into the original bitmap, cropped with a margin, shrunk if too large, and centred on
 * a white square canvas. When other boxes overlap the margin-expanded box, createMaskImage paints
 * their overlapping parts white over the crop. If they cover at least half of it, everything
 * outside an oval is whited out instead. Both steps scale the box with the same ratios and margin,
 * so the mask lines up with the crop.
 */
package com.dalvatra.foodlens.sdk.ui.util

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import kotlin.math.max
import kotlin.math.roundToInt

object BitmapPredictUtil {

    /**
     * Bounds for the square side of a single-box image: the side is at least 299, and any crop
     * whose longer side exceeds 512 is shrunk to 512.
     */
    const val SINGLE_PREDICT_MIN_SIZE = 299
    const val SINGLE_PREDICT_MAX_SIZE = 512

    const val MULTI_PREDICT_SIZE = 1024

    /**
     * Share of white pixels in the overlap mask at or above which the oval mask replaces it.
     */
    const val VALID_INTERSECTS_RATIO = 0.5f
    /**
     * Margin used both for the crop and for the mask area, so the two cover the same region.
     */
    const val CROP_PREDICT_MARGIN_RATIO = 0.05f

    const val CROP_THUMBNAIL_MARGIN_RATIO = 0.1

    /**
     * Returns a new ARGB_8888 square bitmap for predictBoxes[index]. The box is divided by ratioW
     * and ratioH to reach orgBitmap's coordinates before cropping, and orgBitmap itself is not
     * recycled here.
     */
    fun cropPredictImage(
        orgBitmap: Bitmap,
        predictBoxes: List<Rect>,
        index: Int,
        ratioW: Float,
        ratioH: Float
    ): Bitmap {

        val orgWidth = orgBitmap.width.toFloat()
        val orgHeight = orgBitmap.height.toFloat()

        val box = RectF(predictBoxes[index])
        val scaledBox = RectUtil.scale(box, 1 / ratioW, 1 / ratioH)

        var cropBitmap = BitmapEditUtil.cropBitmap(
            CROP_PREDICT_MARGIN_RATIO,
            orgWidth,
            orgHeight,
            orgBitmap,
            scaledBox.left,
            scaledBox.top,
            scaledBox.right,
            scaledBox.bottom
        )

        // Example: a 1024x600 crop gives 1024, which the step below shrinks by 0.5 to 512x300 with
        // side 512; a 200x100 crop gives side 299 and is not scaled.
        var cropSize = max(max(cropBitmap.width, cropBitmap.height), SINGLE_PREDICT_MIN_SIZE)

        if (cropSize > SINGLE_PREDICT_MAX_SIZE) {

            val scale = (SINGLE_PREDICT_MAX_SIZE.toFloat() / cropSize)
            val newBitmap = Bitmap.createScaledBitmap(
                cropBitmap,
                (cropBitmap.width * scale).roundToInt(),
                (cropBitmap.height * scale).roundToInt(),
                true
            )
            // BitmapEditUtil.cropBitmap may hand back orgBitmap itself, which the caller still
            // owns, so only a separate crop is recycled.
            if (orgBitmap != cropBitmap) cropBitmap.recycle()
            cropBitmap = newBitmap
            cropSize = max(newBitmap.width, newBitmap.height)
        }


        val predictBitmap =
            Bitmap.createBitmap(cropSize, cropSize, Bitmap.Config.ARGB_8888)

        val canvas = android.graphics.Canvas(predictBitmap)

        Log.d(
            "PredictImage",
            "cropSize ${predictBitmap.width} ${predictBitmap.height}"
        )

        // A crop smaller than 299 on both sides is centred both ways, e.g. 200x100 on a 299 square
        // gives (49.5, 99.5); otherwise the longer side fills the square and only the shorter one
        // is centred, e.g. 400x150 gives (0, 125).
        val offset = if (cropBitmap.width < SINGLE_PREDICT_MIN_SIZE && cropBitmap.height < SINGLE_PREDICT_MIN_SIZE) {
            PointF(cropSize / 2f - cropBitmap.width / 2f, cropSize / 2f - cropBitmap.height / 2f)
        } else if (cropBitmap.width > cropBitmap.height) {
            PointF(0f, cropSize / 2f - cropBitmap.height / 2f)
        } else {
            PointF(cropSize / 2f - cropBitmap.width / 2f, 0f)
        }

        // The white fill shows wherever the crop does not cover the square.
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(
            cropBitmap, offset.x, offset.y, null
        )

        // Where the crop sits on the canvas; the mask is later stretched onto exactly this
        // rectangle.
        val cropArea = RectF(offset.x, offset.y, offset.x + cropBitmap.width, offset.y + cropBitmap.height)
        if (orgBitmap != cropBitmap) cropBitmap.recycle()

        val maskImage = createMaskImage(predictBoxes, index, ratioW, ratioH)

        if (maskImage != null) {
            // The margin-expanded box clipped to the image bounds, which is the part the crop
            // actually contains.
            val validMaskArea = RectUtil.scaleRatio(
                RectF(scaledBox),
                CROP_PREDICT_MARGIN_RATIO
            ).apply {
                intersect(
                    RectF(
                        0f,
                        0f,
                        orgWidth,
                        orgHeight
                    )
                )
            }

            // The mask covers the whole margin-expanded box, so only its part inside the image is
            // drawn, onto the place of the crop.
            val fullMaskArea = RectUtil.scaleRatio(RectF(scaledBox), CROP_PREDICT_MARGIN_RATIO)
            // Mask pixels per image pixel, below 1 when createMaskImage shrank the mask; e.g. a
            // 1024-wide area with a 512-wide mask gives 0.5.
            val maskScaleX = maskImage.width / fullMaskArea.width()
            val maskScaleY = maskImage.height / fullMaskArea.height()
            val maskSrc = Rect(
                ((validMaskArea.left - fullMaskArea.left) * maskScaleX).roundToInt(),
                ((validMaskArea.top - fullMaskArea.top) * maskScaleY).roundToInt(),
                ((validMaskArea.right - fullMaskArea.left) * maskScaleX).roundToInt(),
                ((validMaskArea.bottom - fullMaskArea.top) * maskScaleY).roundToInt()
            )
            // Drawn with no paint, so white mask pixels cover the image and transparent ones leave
            // it visible.
            canvas.drawBitmap(
                maskImage,
                maskSrc,
                cropArea,
                null
            )
            maskImage.recycle()
        }

        return predictBitmap
    }

    /**
     * Builds a mask over the margin-expanded box, in image coordinates, from the parts of every
     * other box that overlap it; returns null when none overlaps.
     */
    private fun createMaskImage(
        predictBoxes: List<Rect>,
        index: Int,
        ratioW: Float,
        ratioH: Float,
    ): Bitmap? {

        val box = RectF(predictBoxes[index])
        val scaledBox = RectUtil.scale(box, 1 / ratioW, 1 / ratioH)
        val validMaskArea = RectUtil.scaleRatio(
            scaledBox,
            CROP_PREDICT_MARGIN_RATIO
        )


        val isIncludeRect = predictBoxes.withIndex().filter { it.index != index }.map { it.value }.let {
            val isIncludeRect = mutableListOf<RectF>()
            it.forEach { include ->
                val includeArea = RectUtil.scale(RectF(include), 1 / ratioW, 1 / ratioH)
                // intersect trims includeArea to the overlap and reports whether there was one, so
                // only touching boxes are kept.
                if (includeArea.intersect(validMaskArea)) {
                    isIncludeRect.add(includeArea)
                }
            }
            isIncludeRect
        }

        if(isIncludeRect.isEmpty()) return null

        var maskImage = Bitmap.createBitmap(
            validMaskArea.width().toInt(),
            validMaskArea.height().toInt(),
            Bitmap.Config.ARGB_4444
        )
        val maskCanvas = android.graphics.Canvas(maskImage)
        maskCanvas.drawColor(android.graphics.Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // Shifts drawing so rectangles given in image coordinates land relative to the mask's
        // top-left corner.
        maskCanvas.translate(-validMaskArea.left, -validMaskArea.top)
        isIncludeRect.forEach {
            val paint = Paint()
            paint.color = Color.WHITE
            maskCanvas.drawRect(it, paint)
        }


        // Same size rule as the crop, so the mask is at most 512 on its longer side.
        val maskSize = max(max(maskImage.width, maskImage.height), SINGLE_PREDICT_MIN_SIZE)

        if (maskSize > SINGLE_PREDICT_MAX_SIZE) {

            val scale = (SINGLE_PREDICT_MAX_SIZE.toFloat() / maskSize)
            val newBitmap = Bitmap.createScaledBitmap(
                maskImage,
                (maskImage.width * scale).roundToInt(),
                (maskImage.height * scale).roundToInt(),
                true
            )
            maskImage.recycle()
            maskImage = newBitmap
        }

        val pixelCount = maskImage.width * maskImage.height
        val colors = IntArray(pixelCount)

        maskImage.getPixels(
            colors,
            0,
            maskImage.width,
            0,
            0,
            maskImage.width,
            maskImage.height
        )

        // Counts opaque white pixels; e.g. a 300x200 mask has 60000 pixels, so 30000 or more white
        // ones switch to the oval mask.
        val whitePixelCount = colors.filter { it == Color.WHITE }

        // Mostly covered by other boxes: use a white mask with a transparent oval instead
        if (whitePixelCount.size >= pixelCount * VALID_INTERSECTS_RATIO) {

            val blankMaskImage = Bitmap.createBitmap(
                maskImage.width,
                maskImage.height,
                Bitmap.Config.ARGB_4444
            )
            val blankCanvas = android.graphics.Canvas(blankMaskImage)
            blankCanvas.drawColor(Color.WHITE)

            // The oval inscribed in the mask is cleared to transparent below, keeping the middle
            // of the crop visible and whiting out its corners.
            val path = Path().apply {
                moveTo(0F, 0F)
                addOval(
                    RectF(0f, 0f, blankMaskImage.width.toFloat(), blankMaskImage.height.toFloat()),
                    Path.Direction.CW
                )
            }

            val paint = Paint().apply {
                color = Color.TRANSPARENT
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }

            blankCanvas.drawPath(path, paint)

            return blankMaskImage
        }

        return maskImage

    }

}
