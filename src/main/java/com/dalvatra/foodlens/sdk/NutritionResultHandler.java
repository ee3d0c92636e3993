/*
 * Callback receiving either a NutritionResult for a food-id lookup or a BaseError.
 */
package com.dalvatra.foodlens.sdk;

import com.dalvatra.foodlens.sdk.errors.BaseError;
import com.dalvatra.foodlens.sdk.network.model.NutritionResult;

public interface NutritionResultHandler {
    void onSuccess(NutritionResult rawResult);

    void onError(BaseError error);
}
