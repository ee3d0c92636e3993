/*
 * The view draws its image through the base class, then paints every crop frame on top in the
 * order added. Adding a frame triggers a redraw, and the crop rectangle is read from the first
 * frame.
 */
package com.dalvatra.foodlens.sdk.ui.widget.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.ArrayList;

/** The crop screen's image with its crop frames. */
public class CropImageView extends ImageViewTouchBase {
    public Context context;
    public ArrayList<HighlightView> highlightViews = new ArrayList<>();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void add(HighlightView highlightView) {
        highlightViews.add(highlightView);
        invalidate();
    }

    /** The first frame's rectangle, in the bitmap's pixels. */
    public RectF getCropRect() {
        // At least one frame must be added first; on an empty list, get(0) throws
        // IndexOutOfBoundsException.
        return highlightViews.get(0).getCropRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (HighlightView highlightView : highlightViews) {
            highlightView.draw(canvas);
        }
    }
}
