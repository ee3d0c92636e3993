/*
 * Collects the default widget's colour, corner radius and text colour, read from the SDK's default
 * widget colour and dimension resources in the constructor. Colour, radius and text colour can
 * then be replaced through setters. Height and text size keep their resource values, because their
 * setters do nothing. As a Serializable subclass of a field-less BaseTheme, a deserialized copy
 * carries every stored value.
 */
package com.dalvatra.foodlens.sdk.theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dalvatra.foodlens.sdk.R;

import java.io.Serializable;

public class DefaultWidgetTheme extends com.dalvatra.foodlens.sdk.theme.BaseTheme implements Serializable {

    /**
     * Fixed stream identifier; altering it makes earlier serialized instances fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -7254198076660142612L;

    /**
     * Stores a resolved ARGB colour int, not a resource id.
     */
    private int widgetColor;
    /**
     * Deprecated: setting it has no effect.
     */
    @Deprecated
    private int widgetHeight;
    /**
     * Pixel value from getDimensionPixelOffset, which drops the fraction, so 10.5 px is stored as
     * 10.0f. setWidgetRadius still reads and writes it.
     */
    @Deprecated
    private float widgetRadius;

    private int buttonTextColor;
    /**
     * Deprecated: setting it has no effect.
     */
    @Deprecated
    private int buttonTextSize;

    /**
     * The context must be non-null and able to resolve the SDK resources, since getResources is
     * called on it. All five fields are filled here before any setter can run.
     */
    public DefaultWidgetTheme(Context context) {
        widgetColor = ContextCompat.getColor(context, R.color.foodlens_default_widget_color);
        widgetHeight = context.getResources().getDimensionPixelOffset(R.dimen.foodlens_default_widget_button_height);
        widgetRadius = context.getResources().getDimensionPixelOffset(R.dimen.foodlens_default_widget_button_radius);

        buttonTextColor = ContextCompat.getColor(context, R.color.foodlens_default_widget_text_color);
        buttonTextSize = context.getResources().getDimensionPixelOffset(R.dimen.foodlens_default_widget_button_text_size);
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
