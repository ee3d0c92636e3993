/*
 * A ViewPager whose swiping can be switched off at run time. While it is disabled, both touch
 * hooks return false without calling ViewPager. The pager then neither takes gestures from its
 * children nor pages on drags, while calls that change the page from code are not affected.
 */
package com.dalvatra.foodlens.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class SwipeViewPager extends ViewPager {

    /**
     * True by default, so the pager acts as a plain ViewPager until it is disabled.
     */
    private boolean isPageScrollEnabled = true;

    public SwipeViewPager(@NonNull Context context) {
        super(context);
    }

    public SwipeViewPager(@NonNull Context context,
                          @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isPageScrollEnabled) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isPageScrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    public void setPageScrollEnabled(boolean pageScrollEnabled) {
        isPageScrollEnabled = pageScrollEnabled;
    }
}
