/*
 * Callback receiving either a FoodSearchResult for a name search or a BaseError.
 */
package com.dalvatra.foodlens.sdk;

import com.dalvatra.foodlens.sdk.errors.BaseError;
import com.dalvatra.foodlens.sdk.network.model.FoodSearchResult;

public interface SearchResultHandler {
    void onSuccess(FoodSearchResult result);

    void onError(BaseError error);
}
