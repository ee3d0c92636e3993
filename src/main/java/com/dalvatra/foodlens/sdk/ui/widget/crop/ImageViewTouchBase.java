package com.dalvatra.foodlens.sdk.ui.widget.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows a RotateBitmap fitted to the view (base matrix) and keeps the bitmap it
 * replaces for its Recycler.
 */
public abstract class ImageViewTouchBase extends ImageView {

    public interface Recycler {
        void recycle(Bitmap b);
    }

    protected final Matrix baseMatrix = new Matrix();
    protected RotateBitmap bitmapDisplayed;
    private Recycler recycler;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setRecycler(Recycler recycler) {
        this.recycler = recycler;
    }

    public void setImageRotateBitmapResetBase(RotateBitmap bitmap, boolean resetSupp) {
        Bitmap old = bitmapDisplayed != null ? bitmapDisplayed.getBitmap() : null;
        bitmapDisplayed = bitmap;
        setImageBitmap(bitmap.getBitmap());
        if (old != null && old != bitmap.getBitmap() && recycler != null) {
            recycler.recycle(old);
        }
        fitBase();
        setImageMatrix(baseMatrix);
    }

    private void fitBase() {
        baseMatrix.reset();
        if (bitmapDisplayed == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(Math.min(getWidth() / (float) bitmapDisplayed.getWidth(), 3f),
                Math.min(getHeight() / (float) bitmapDisplayed.getHeight(), 3f));
        baseMatrix.postConcat(bitmapDisplayed.getRotateMatrix());
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate((getWidth() - bitmapDisplayed.getWidth() * scale) / 2f,
                (getHeight() - bitmapDisplayed.getHeight() * scale) / 2f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && bitmapDisplayed != null) {
            fitBase();
            setImageMatrix(baseMatrix);
        }
    }

    /** The zoom on top of the fitted base; the screen has no zoom gestures, so it is 1. */
    public float getScale() {
        return 1f;
    }

    /** Refits the bitmap to the middle of the view. */
    public void center() {
        fitBase();
        setImageMatrix(baseMatrix);
    }

    /** The bitmap-to-view matrix without the rotation: crop rectangles live in the bitmap's own pixels. */
    public Matrix getUnrotatedMatrix() {
        Matrix unrotated = new Matrix();
        if (bitmapDisplayed == null) {
            return unrotated;
        }
        Matrix inverse = new Matrix();
        bitmapDisplayed.getRotateMatrix().invert(inverse);
        unrotated.set(inverse);
        unrotated.postConcat(baseMatrix);
        return unrotated;
    }

    public Bitmap getBitmap() {
        return bitmapDisplayed != null ? bitmapDisplayed.getBitmap() : null;
    }
}
