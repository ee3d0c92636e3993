/*
 * Gives theme subclasses a pixel conversion. toPx rounds applyDimension, so 11 dp at density 2.625
 * gives 28.875, which rounds to 29.
 */
package com.dalvatra.foodlens.sdk.theme;

import android.content.Context;
import android.util.TypedValue;

public class BaseTheme {

    protected int toPx(final Context context, int unit, int value) {
        return Math.round(TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics()));
    }

}
