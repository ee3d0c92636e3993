/*
 * Saves a user-edited custom food through FoodLensDBManager, inserting a new record or updating an
 * existing one, and then closes the screen.
 */
package com.dalvatra.foodlens.sdk.ui.app.activity

import com.dalvatra.foodlens.sdk.ui.app.activity.base.BaseFoodLensFoodEditActivity
import com.dalvatra.foodlens.sdk.ui.network.models.Nutrition
import com.dalvatra.foodlens.sdk.ui.util.FoodLensDBManager

class FoodLensFoodEditActivity : BaseFoodLensFoodEditActivity() {
    override fun insertCustomFood(nutrition: Nutrition) {
        FoodLensDBManager.insertFood(this, nutrition)
        finish()
    }

    override fun updateCustomFood(nutrition: Nutrition) {
        FoodLensDBManager.updateFood(this, nutrition)
        finish()
    }
}
