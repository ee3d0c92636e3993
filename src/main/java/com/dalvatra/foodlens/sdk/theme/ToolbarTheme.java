/*
 * Holds the toolbar's background colour and height and its widget colour, each read from SDK
 * resources in the constructor. Background colour, toolbar height and widget colour can be
 * replaced by int setters. Widget height stays at its resource value, because its setters do
 * nothing.
 */
package com.dalvatra.foodlens.sdk.theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dalvatra.foodlens.sdk.R;

import java.io.Serializable;

public class ToolbarTheme extends com.dalvatra.foodlens.sdk.theme.BaseTheme implements Serializable {

    /**
     * Fixed stream identifier; changing it makes earlier serialized instances fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2954240609301623102L;

    private int backgroundColor;
    /**
     * Pixel height from getDimensionPixelOffset. setToolbarHeight(int) stores its argument as
     * pixels unchanged, so 56 means 56 px, not 56 dp.
     */
    private int toolbarHeight;

    private int widgetColor;
    /**
     * Deprecated: setting it has no effect.
     */
    @Deprecated
    private int widgetHeight;

    /**
     * The context must be non-null, since its resources are read here for all four fields.
     */
    public ToolbarTheme(Context context) {
        backgroundColor = ContextCompat.getColor(context, R.color.foodlens_toolbar_color);
        toolbarHeight = context.getResources().getDimensionPixelOffset(R.dimen.foodlens_toolbar_height);

        widgetColor = ContextCompat.getColor(context, R.color.foodlens_toolbar_widget_color);
        widgetHeight = context.getResources().getDimensionPixelOffset(R.dimen.foodlens_toolbar_widget_height);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getToolbarHeight() {
        return toolbarHeight;
    }

    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
    }

    public void setToolbarHeight(final Context context, int unit, int toolbarHeight) {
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
    public void setWidgetHeight(final Context context, int unit, int widgetHeight) {
    }

    /**
     * Deprecated: setting it has no effect.
     */
    @Deprecated
    public int getWidgetHeight() {
        return widgetHeight;
    }
}
