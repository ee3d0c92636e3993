/*
 * Wraps the FoodSearchList rows, and getSearchedFoodList returns null until the field is filled.
 */
package com.dalvatra.foodlens.sdk.network.model;

import java.util.List;

public class FoodSearchResult {

    List<FoodSearchList> foodnamelist;

    public List<FoodSearchList> getSearchedFoodList() {
        return foodnamelist;
    }

}
