/*
 * create computes a centred rectangle in image pixels, and the constructor stores it with its own
 * copy of the image-to-screen matrix. draw maps the rectangle through that matrix on every call.
 * The focus flag only chooses the stroke colour, and setting it redraws the owning view.
 * getCropRect hands out a copy, so callers cannot move the frame.
 */
package com.dalvatra.foodlens.sdk.ui.widget.crop;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/** The crop frame over the image: a rectangle in the image's pixels, drawn through the view's matrix. */
public class HighlightView {
    private final View view;
    private final RectF cropRect;
    private final Matrix matrix;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean focused;

    private HighlightView(View view, RectF cropRect, Matrix matrix) {
        this.view = view;
        this.cropRect = cropRect;
        // The copy keeps later changes to the caller's matrix from moving this frame.
        this.matrix = new Matrix(matrix);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
    }

    /**
     * A frame of four fifths of the image, centred, with the aspect ratio asked for (none when
     * either side is 0).
     */
    public static HighlightView create(View view, int imageWidth, int imageHeight, int aspectX, int aspectY, Matrix matrix) {
        float width = imageWidth * 4f / 5f;
        float height = imageHeight * 4f / 5f;
        // For example, on a 1000x800 image with a 1:1 aspect, the start is 800x640. Equal aspects
        // take the else branch, width = 640, and the result is a 640x640 frame at left 180, top
        // 80.
        if (aspectX != 0 && aspectY != 0) {
            if (aspectX > aspectY) {
                height = width * aspectY / aspectX;
            } else {
                width = height * aspectX / aspectY;
            }
            // Each clamp keeps the frame within four fifths of its side and recomputes the other
            // side, so the ratio holds.
            if (width > imageWidth * 4f / 5f) {
                width = imageWidth * 4f / 5f;
                height = width * aspectY / aspectX;
            }
            if (height > imageHeight * 4f / 5f) {
                height = imageHeight * 4f / 5f;
                width = height * aspectX / aspectY;
            }
        }
        float left = (imageWidth - width) / 2f;
        float top = (imageHeight - height) / 2f;
        return new HighlightView(view, new RectF(left, top, left + width, top + height), matrix);
    }

    public void setFocus(boolean focused) {
        this.focused = focused;
        view.invalidate();
    }

    public RectF getCropRect() {
        // A copy, so that callers cannot change the frame.
        return new RectF(cropRect);
    }

    void draw(Canvas canvas) {
        RectF onScreen = new RectF();
        // The rectangle stays in image pixels; only this drawn copy is in screen coordinates.
        matrix.mapRect(onScreen, cropRect);
        // The focused frame is white, the others light grey.
        paint.setColor(focused ? Color.WHITE : Color.LTGRAY);
        canvas.drawRect(onScreen, paint);
    }
}
