/*
 * Converts dp to pixels using the display density from the context's resources.
 */
package com.dalvatra.foodlens.sdk.ui.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ResolutionUtil {
    public static float convertDpToPixel(Context context, float dp){
        Resources r = context.getResources();
        // Example: 16 dp at density 2.75 gives 44.0 px; the result is not rounded.
        float px = dp * getMetrics(context).density;
        return px;
    }

    public static DisplayMetrics getMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
