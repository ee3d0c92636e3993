/*
 * Converts between colour strings and ARGB ints and applies tints to drawables; parsing falls back
 * to black on blank or invalid input.
 */
package com.dalvatra.foodlens.sdk.ui.util;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class ColorUtil {


    public static int getColor(String color) {
        if (isEmpty(color))
            return Color.BLACK;

        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.BLACK;
        }
    }

    /**
     * tempColor holds six RGB hex digits. Alpha 0.5 becomes (int) 127.5 = 127 = "7f", so opaque
     * red turns into #7fff0000. An alpha above 1 yields more than two digits; that fails to parse,
     * and the catch returns the colour fully opaque.
     */
    public static int getColorCompressAlpha(float alpha, int color) {
        String tempColor = parseColor(color).replace("#", "");
        try {
            if (tempColor.length() > 6) {
                int ta = (int) (255 * alpha);
                return Color.parseColor("#" + String.format("%02x", ta) + tempColor.substring(2, tempColor.length()));
            } else {
                return Color.parseColor("#" + String.format("%02x", (int) (255 * alpha)) + tempColor);
            }
        } catch (Exception e) {
            return Color.parseColor("#" + tempColor);
        }
    }

    public static String parseColor(int color) {
        // Dropping the first two hex digits removes the alpha byte; 0x80FF0000 formats as
        // "80ff0000" and returns "#ff0000".
        return "#" + String.format("%08x", color).substring(2);
    }

    public static void updateDrawableColorFilter(Drawable trg, ColorFilter cf) {
        if (trg != null && cf != null) {
            // Mutating first keeps the filter from spreading to other drawables that share the
            // same constant state.
            trg.mutate();
            trg.setColorFilter(cf);
        }
    }

    public static void updateDrawableColorFilter(Drawable trg, int color) {
        // Transparent uses CLEAR, which erases the drawable; any other colour uses SRC_ATOP to
        // tint only its opaque pixels.
        if (color == Color.TRANSPARENT)
            updateDrawableColorFilter(trg, new PorterDuffColorFilter(color, PorterDuff.Mode.CLEAR));
        else
            updateDrawableColorFilter(trg, new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    }

    public static Drawable cloneDrawableColorFilter(Drawable tr, int color) {
        Drawable clone = DrawableCompat.wrap(tr);
        clone.mutate();
        DrawableCompat.setTint(tr, color);
        // Bounds are set to the drawable's intrinsic size so the clone can be drawn directly.
        clone.setBounds(0, 0, tr.getIntrinsicWidth(), tr.getIntrinsicHeight());
        return clone;
    }

    private static boolean isEmpty(String value) {
        // Whitespace-only strings count as empty.
        return value == null || value.trim().length() <= 0;
    }
}
