/*
 * An image view that can size one side from the other through a ratio. When the XML declares
 * layout_width or layout_height as 0, onMeasure replaces that side's measure spec with an EXACTLY
 * spec of the other side's size times ratio, and then runs the normal measurement. The ratio and
 * the declared sizes are read once from the XML attributes at construction, and setRatio changes
 * the ratio used by later measure passes.
 */
package com.dalvatra.foodlens.sdk.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalvatra.foodlens.sdk.R;

public class RatioImageView extends AppCompatImageView {

    /**
     * Multiplier applied to the known side. A value of 0 or below turns derived sizing off and
     * leaves measurement unchanged, and the default of 1 gives a square.
     */
    private float ratio = 1.f;
    /**
     * The declared layout sizes, as raw values from XML. Both are MATCH_PARENT when no attributes
     * are given, so a view built in code never derives a side. onMeasure only tests them for 0.
     */
    private int layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int layoutHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    public RatioImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
            ratio = a.getFloat(R.styleable.RatioView_ratio, 1.f);
            a.recycle();

            // The layout sizes are framework attributes outside the view's own styleable, so they
            // are read by a second lookup. getLayoutDimension keeps MATCH_PARENT and WRAP_CONTENT
            // as they are and gives pixels otherwise, so 0dp reads as 0.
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
            // If both sides are declared 0, the width is derived from the height. Example: a 300
            // px height spec with ratio 1.5 gives an exact width of 450 px.
            if (layoutWidth == 0) {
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
     * Scales only the size part of the spec, ignoring its mode, and rounds to the nearest pixel.
     * Example: 201 px times 0.5 is 100.5, which rounds to 101.
     */
    private int getMeasureSpecWidth(float ratio, int measureSpec) {
        int size = View.MeasureSpec.getSize(measureSpec);
        float fsize = size * ratio;
        return View.MeasureSpec.makeMeasureSpec(Math.round(fsize), View.MeasureSpec.EXACTLY);
    }

    /**
     * Same scaling as getMeasureSpecWidth, applied to the width spec. With ratio 0.75, a 400 px
     * width gives an exact 300 px height.
     */
    private int getMeasureSpecHeight(float ratio, int measureSpec) {
        int size = View.MeasureSpec.getSize(measureSpec);
        float fsize = size * ratio;
        return View.MeasureSpec.makeMeasureSpec(Math.round(fsize), View.MeasureSpec.EXACTLY);
    }
}
