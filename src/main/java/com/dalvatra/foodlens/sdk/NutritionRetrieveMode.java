package com.dalvatra.foodlens.sdk;

/**
 * Chosen through NetworkService.setNutritionRetrieveMode.
 */
public enum NutritionRetrieveMode {
    /**
     * Show nutrition results of top1 food candidate only.
     */
    TOP1_NUTRITION_ONLY,
    /**
     * Show nutrition results of all food candidates.
     */
    ALL_NUTRITION,
    /**
     * Do not show any nutrition information.
     */
    NO_NUTRITION
}
