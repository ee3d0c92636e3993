/*
 * Backs the search screen's custom-food hooks with FoodLensDBManager, passing this activity as the
 * context for each update, lookup, list and delete call, and opens the edit screen through
 * SDKIntents.
 */
package com.dalvatra.foodlens.sdk.ui.app.activity

import com.dalvatra.foodlens.sdk.ui.app.activity.base.BaseFoodLensSearchActivity
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKBundle
import com.dalvatra.foodlens.sdk.ui.dipatcher.intent.SDKIntents
import com.dalvatra.foodlens.sdk.ui.network.models.Nutrition
import com.dalvatra.foodlens.sdk.ui.util.FoodLensDBManager

class FoodLensSearchActivity : BaseFoodLensSearchActivity() {

    override fun updateCustomFood(nutrition: Nutrition) {
        FoodLensDBManager.updateFood(this, nutrition)
    }

    override fun findCustomFood(foodId: Int, callback: (Nutrition) -> Unit) {
        // When the lookup yields null the callback is never invoked, so callers get no signal for
        // a missing id; the list lookup below behaves the same.
        FoodLensDBManager.getFood(this, foodId)?.run(callback::invoke)
    }

    override fun getCustomFoodList(callback: (List<Nutrition>) -> Unit) {
        FoodLensDBManager.getFoodList(this)?.run(callback::invoke)
    }

    override fun deleteCustomFood(foodId: Int) {
        FoodLensDBManager.deleteNutrition(this, foodId)
    }

    // Opens the edit screen; the list is only replaced when a food is given.
    override fun goFoodEdit(nutrition: Nutrition?, bundle: SDKBundle) {
        SDKIntents.goAny(this, FoodLensFoodEditActivity::class.java,
                bundle.apply {
                    nutrition?.let {
                        nutritionList = arrayListOf(it)
                    }
                }
        )
    }

}
