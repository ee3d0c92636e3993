/*
 * Detects the soft keyboard on every global layout pass. It compares the window's visible frame
 * with the full display height and pads the bottom of contentView by the keyboard height plus
 * bottomPadding. The listener is notified only when that padding actually changes, so repeated
 * layout passes do not repeat callbacks. The constructor registers the layout listener itself, and
 * disable removes it.
 */
package com.dalvatra.foodlens.sdk.ui.util;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 키보드 상태 체크
 */
public class KeyBoardListener {
    /**
     * Called with true when keyboard padding is applied and false when it is removed.
     */
    interface KeyboardListener {
       void onKeyboard(boolean isShowing);
    }

    private KeyboardListener listener;
    private View decorView, contentView;
    /**
     * Extra space added below the keyboard height, only while the keyboard is shown.
     */
    private int bottomPadding = 0;

    /**
     * Filled once in the constructor with the real display size, including system bars.
     */
    private DisplayMetrics displayMetrics = new DisplayMetrics();

    public KeyBoardListener(Activity context, View contentView) {
        context.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

        decorView = context.getWindow().getDecorView();
        this.contentView = contentView;

        //add root view listener
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public void setBottomPadding(int padding) {
        this.bottomPadding = padding;
    }

    /**
     * The constructor already registers the listener, so enable is meant to follow disable.
     */
    public void enable() {
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public void disable() {
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            // The visible frame's bottom moves up to the keyboard's top edge while the keyboard is
            // shown.
            decorView.getWindowVisibleDisplayFrame(rect);

            // get resource id for navigation bar height
            int resourceId = decorView.getContext().getResources().getIdentifier("navigation_bar_height","dimen", "android");
            //get navigation bar height
            int heightNavigationBar = 0;
            if (resourceId > 0)
                heightNavigationBar = decorView.getContext().getResources().getDimensionPixelSize(resourceId);

            // get resource id for navigation bar display state
            resourceId = decorView.getContext().getResources().getIdentifier("config_showNavigationBar", "bool", "android");
            //check exist navigation bar
            boolean hasNavigationBar = decorView.getContext().getResources().getBoolean(resourceId);
            // if not, set its height to zero
            if (!hasNavigationBar)
                heightNavigationBar = 0;

            //keyboard height
            int keyboardHeight = displayMetrics.heightPixels - rect.bottom - heightNavigationBar;

            if (keyboardHeight > 0) {
                // Comparing against the target first avoids an endless loop, since setPadding
                // triggers another layout pass.
                if (contentView.getPaddingBottom() != keyboardHeight + bottomPadding) {
                    // Left, top and right padding are replaced with 0 as well.
                    contentView.setPadding(0, 0, 0, keyboardHeight + bottomPadding);

                    if (listener != null)
                        listener.onKeyboard(true);
                }
            } else {
                if (contentView.getPaddingBottom() != 0) {
                    contentView.setPadding(0, 0,0, 0);

                    if (listener != null)
                        listener.onKeyboard(false);
                }
            }
        }
    };
}
