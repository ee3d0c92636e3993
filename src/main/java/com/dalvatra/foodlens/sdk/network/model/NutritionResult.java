/*
 * Wraps one Nutrition fixed at construction, and with no setter the reference never changes.
 */
package com.dalvatra.foodlens.sdk.network.model;

public class NutritionResult {

    private Nutrition nutrition;

    public NutritionResult(Nutrition nutrition) {
        this.nutrition = nutrition;
    }

    public Nutrition getNutrition() {
        return nutrition;
    }
}
