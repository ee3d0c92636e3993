package com.dalvatra.foodlens.sdk.ui.widget.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** A bitmap with the rotation (degrees, a multiple of 90) it is shown at. */
public class RotateBitmap {
    private final Bitmap bitmap;
    private final int rotation;

    public RotateBitmap(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation % 360;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    private boolean isSideways() {
        return (rotation / 90) % 2 != 0;
    }

    public int getWidth() {
        return isSideways() ? bitmap.getHeight() : bitmap.getWidth();
    }

    public int getHeight() {
        return isSideways() ? bitmap.getWidth() : bitmap.getHeight();
    }

    /** Turns the bitmap about its centre and moves it back to the origin. */
    public Matrix getRotateMatrix() {
        Matrix matrix = new Matrix();
        if (rotation != 0) {
            matrix.preTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
            matrix.postRotate(rotation);
            matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        }
        return matrix;
    }
}
