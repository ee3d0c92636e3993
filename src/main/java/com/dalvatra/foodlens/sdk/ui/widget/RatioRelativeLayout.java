/*
 * A RelativeLayout that can fix one side from the other through a ratio. Construction reads the
 * ratio, an orientation flag and the declared layout_width and layout_height from XML. When either
 * declared side is 0, onMeasure rewrites one measure spec as an EXACTLY spec of the other side's
 * size times ratio, and only then does RelativeLayout measure the children. The orientation flag,
 * not which side was declared 0, decides which side is derived.
 */
package com.dalvatra.foodlens.sdk.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalvatra.foodlens.sdk.R;

public class RatioRelativeLayout extends RelativeLayout {

    /**
     * Values for orientaion. VERTICAL derives the height from the width, and HORIZONTAL derives
     * the width from the height.
     */
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private float ratio = 1.f;
    private int layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int layoutHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Holds the orientation read from XML. Any value other than HORIZONTAL takes the vertical
     * branch in onMeasure.
     */
    private int orientaion = 0;

    public RatioRelativeLayout(Context context) {
        super(context);
        init(context, null);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioRelativeLayout);
            ratio = a.getFloat(R.styleable.RatioView_ratio, 1.f);
            orientaion = a.getInt(R.styleable.RatioRelativeLayout_orientaion, VERTICAL);
            a.recycle();

            TypedArray b = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_width, android.R.attr.layout_height});
            layoutWidth = b.getLayoutDimension(0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutHeight = b.getLayoutDimension(1, ViewGroup.LayoutParams.MATCH_PARENT);
            b.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A dimension declared as 0 is derived from the other one through the ratio
        if (ratio > 0. && (layoutWidth == 0 || layoutHeight == 0)) {
            // Example: VERTICAL with ratio 0.5 and a 600 px width spec gives an exact height of
            // 300 px.
            if (orientaion == HORIZONTAL) {
                super.onMeasure(getMeasureSpecWidth(ratio, heightMeasureSpec), heightMeasureSpec);
            } else {
                super.onMeasure(widthMeasureSpec, getMeasureSpecHeight(ratio, widthMeasureSpec));
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    /**
     * Scales the size part of the spec, ignoring its mode, and rounds. Example: 333 px with ratio
     * 1.5 is 499.5, which rounds to 500.
     */
    private int getMeasureSpecWidth(float ratio, int measureSpec) {
        int size = View.MeasureSpec.getSize(measureSpec);
        float fsize = size * ratio;
        return View.MeasureSpec.makeMeasureSpec(Math.round(fsize), View.MeasureSpec.EXACTLY);
    }

    /**
     * Same scaling as getMeasureSpecWidth, used by the VERTICAL branch to turn the width spec into
     * an exact height.
     */
    private int getMeasureSpecHeight(float ratio, int measureSpec) {
        int size = View.MeasureSpec.getSize(measureSpec);
        float fsize = size * ratio;
        return View.MeasureSpec.makeMeasureSpec(Math.round(fsize), View.MeasureSpec.EXACTLY);
    }
}
