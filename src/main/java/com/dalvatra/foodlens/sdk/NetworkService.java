package com.dalvatra.foodlens.sdk;

import android.graphics.Bitmap;

/**
 * Recognition, search and nutrition lookups. Results come back through the handler's onSuccess or
 * onError instead of a return value, so every method here returns void.
 */
public interface NetworkService {

    /**
     * Sets whether the original image is saved.
     */
    void setSaveOriginalImage(boolean isSaved);

    /**
     * Returns current config values
     */
    boolean isSaveOriginalImage();

    /**
     * Sets whether the extracted image of each food is saved.
     */
    void setSaveEachFoodImage(boolean isSaved);

    /**
     * Returns current config values
     */
    boolean isSaveEachFoodImage();

    /**
     * Sets how nutrition information is retrieved.
     */
    void setNutritionRetrieveMode(NutritionRetrieveMode mode);

    /**
     * Returns current config values
     */
    NutritionRetrieveMode getNutritionRetrieveMode();

    /**
     * Picks the language for results; with DEVICE, the device's own language setting decides.
     */
    void setLanguageConfig(LanguageConfig config);

    /**
     * Returns current config values
     */
    LanguageConfig getLanguageConfig();


    /**
     * Fetches multiple food predictions and nutririon sources.
     * @param image Image file data. This must not be null.
     * @param handler A callback that receives result of recognize request.
     */
    void predictMultipleFood(byte[] image, RecognizeResultHandler handler);

    /**
     * Fetches multiple food predictions and nutririon sources.
     * @param image Image object. This must not be null.
     * @param handler A callback that receives result of recognize request.
     */
    void predictMultipleFood(Bitmap image, RecognizeResultHandler handler);

    /**
     * Search foods with a given food name keyword.
     * @param keyword Food name keyword.
     * @param handler A callback that receives result of search request.
     */
    void searchFoodsByName(String keyword, SearchResultHandler handler);

    /**
     * Get nutrition data with a given food id.
     * @param handler A callback that receives result of get nutrition request.
     */
    void getNutritionInfo(int foodId, NutritionResultHandler handler);

}
