/*
 * Public contract for the FoodLens screens. Setters configure the mode, how results are delivered,
 * the data bundle and three theme objects. One of four start methods then opens the camera,
 * gallery, search or result editing from a host Activity, and each reports back through a
 * UIServiceResultHandler.
 */
package com.dalvatra.foodlens.sdk;

import android.app.Activity;
import android.content.Intent;

import com.dalvatra.foodlens.sdk.network.model.RecognitionResult;
import com.dalvatra.foodlens.sdk.theme.BottomWidgetTheme;
import com.dalvatra.foodlens.sdk.theme.DefaultWidgetTheme;
import com.dalvatra.foodlens.sdk.theme.ToolbarTheme;

public interface UIService {

    void setUiServiceMode(UIServiceMode uiServiceMode);

    void setUseActivityResult(Boolean useMode);

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void startFoodLensCamera(Activity a, UIServiceResultHandler handler);

    void startFoodLensGallery(Activity a, UIServiceResultHandler handler);

    void startFoodLensSearch(Activity a, UIServiceResultHandler listener);

    void startFoodLensDataEdit(Activity a, RecognitionResult result, UIServiceResultHandler listener);

    void setDataBundle(FoodLensBundle foodLensBundle);

    void setToolbarTheme(ToolbarTheme theme);

    void setBottomWidgetTheme(BottomWidgetTheme theme);

    void setDefaultWidgetTheme(DefaultWidgetTheme theme);
}
