/*
 * Collects the bottom widget's colour, corner radius and text colour, seeded from the SDK's colour
 * and dimension resources in the constructor and replaceable by setters afterwards. Height and
 * text size are read once from resources and can only be read back, since their setters do
 * nothing. The class is Serializable, and its BaseTheme parent holds no fields, so a deserialized
 * copy keeps every value.
 */
package com.dalvatra.foodlens.sdk.theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dalvatra.foodlens.sdk.R;

import java.io.Serializable;

public class BottomWidgetTheme extends com.dalvatra.foodlens.sdk.theme.BaseTheme implements Serializable {

    /**
     * Fixed stream identifier; changing it makes previously written instances fail to read back
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 3902837060432536105L;

    /**
     * Colours here are resolved ARGB ints, not resource ids, so setters expect a colour value
     * rather than an R.color entry.
     */
    private int widgetColor;
    /**
     * Deprecated: setting it has no effect.
     */
    @Deprecated
    private int widgetHeight;
    /**
     * Held in pixels. The constructor fills it through getDimensionPixelOffset, which truncates,
     * so 21.7 px becomes 21.0f.
     */
    private float widgetRadius;

    private int buttonTextColor;
    /**
     * Deprecated: setting it has no effect.
     */
    @Deprecated
    private int buttonTextSize;

    public BottomWidgetTheme(Context context) {
        widgetColor = ContextCompat.getColor(context, R.color.foodlens_bottom_widget_color);
        widgetHeight = context.getResources().getDimensionPixelOffset(R.dimen.foodlens_bottom_widget_button_height);
        widgetRadius = context.getResources().getDimensionPixelOffset(R.dimen.foodlens_bottom_widget_button_radius);

        buttonTextColor = ContextCompat.getColor(context, R.color.foodlens_bottom_widget_text_color);
        buttonTextSize = context.getResources().getDimensionPixelOffset(R.dimen.foodlens_bottom_widget_button_text_size);
    }

    public int getWidgetColor() {
        return widgetColor;
    }

    public void setWidgetColor(int widgetColor) {
        this.widgetColor = widgetColor;
    }

    /**
     * Deprecated: has no effect.
     */
    @Deprecated
    public void setWidgetHeight(int widgetHeight) {
    }

    /**
     * Deprecated: has no effect.
     */
    @Deprecated
    public void setWidgetHeight(Context context, int unit, int widgetHeight) {
    }

    /**
     * Deprecated: setting it has no effect.
     */
    @Deprecated
    public int getWidgetHeight() {
        return widgetHeight;
    }

    public float getWidgetRadius() {
        return widgetRadius;
    }

    public void setWidgetRadius(float widgetRadius) {
        this.widgetRadius = widgetRadius;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public void setButtonTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    /**
     * Deprecated: has no effect.
     */
    @Deprecated
    public void setButtonTextSize(int buttonTextSize) {
    }

    /**
     * Deprecated: has no effect.
     */
    @Deprecated
    public void setButtonTextSize(Context context, int unit, int buttonTextSize) {
    }

    /**
     * Deprecated: setting it has no effect.
     */
    @Deprecated
    public int getButtonTextSize() {
        return buttonTextSize;
    }

}
