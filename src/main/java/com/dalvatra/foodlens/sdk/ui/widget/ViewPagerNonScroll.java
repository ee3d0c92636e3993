/*
 * A ViewPager that never intercepts touches, so gestures go to its children first. onTouchEvent is
 * not overridden, so touches that reach the pager itself can still page.
 */
package com.dalvatra.foodlens.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerNonScroll extends ViewPager {

    public ViewPagerNonScroll(Context context) {
        super(context);
    }

    public ViewPagerNonScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }
}
