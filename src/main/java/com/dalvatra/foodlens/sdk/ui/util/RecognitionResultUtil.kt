/*
 * Converts between the SDK result model (UserSelectedResult or RecognitionResult, with
 * FoodPosition and Food) and the UI network model (EatHistory, with Food2, Nutrition and Predict).
 * createUserSelectedResult builds a result from a stored eat history and its Food2 list.
 * initMultiFood2 goes the other way and appends one Food2 per recognized position to a list owned
 * by the caller. Both copy nutrient fields one by one. In USER_SELECTED_WITH_CANDIDATES mode, both
 * also carry the candidate foods across through Predict and Meal.
 */
package com.dalvatra.foodlens.sdk.ui.util

import com.dalvatra.foodlens.sdk.UIServiceMode
import com.dalvatra.foodlens.sdk.network.model.Food
import com.dalvatra.foodlens.sdk.network.model.FoodPosition
import com.dalvatra.foodlens.sdk.network.model.MealType
import com.dalvatra.foodlens.sdk.network.model.RecognitionResult
import com.dalvatra.foodlens.sdk.network.model.UserSelectedResult
import com.dalvatra.foodlens.sdk.ui.network.models.Box
import com.dalvatra.foodlens.sdk.ui.network.models.Food2
import com.dalvatra.foodlens.sdk.ui.network.models.Meal
import com.dalvatra.foodlens.sdk.ui.network.models.Nutrition
import com.dalvatra.foodlens.sdk.ui.network.models.Predict
import com.dalvatra.foodlens.sdk.ui.network.models.post.EatHistory

import kotlin.jvm.JvmStatic

object RecognitionResultUtil {
    /**
     * Builds one FoodPosition for each Food2, in list order. The history's image path, date and
     * meal type go onto the result itself.
     */
    fun createUserSelectedResult(
            uiServiceMode: UIServiceMode,
            eatHistory: EatHistory,
            food2List: ArrayList<Food2>): UserSelectedResult {

        val userSelectedResult = UserSelectedResult()
        userSelectedResult.setRecognizedImagePath(eatHistory.imagefile)
        userSelectedResult.eatDate = eatHistory.eatdate
        userSelectedResult.eatType = eatHistory.eattype

        try {
            // eattype is used as an ordinal into MealType, so 0 selects the first constant. An
            // out-of-range value throws, and the catch leaves mealType unset.
            userSelectedResult.mealType = MealType.values()[eatHistory.eattype]
        } catch (ignore: Exception) {
            // eattype mapping error
        }

        // Appends to the result's own list, so that list must really be an ArrayList or the cast
        // throws ClassCastException.
        val foodPositions = userSelectedResult.foodPositions as ArrayList<FoodPosition>
        for (eatHistoryFood in food2List) {
            val foodPosition = FoodPosition()
            foodPosition.eatAmount = eatHistoryFood.quantity
            foodPosition.foodImagePath = eatHistoryFood.imgUrl

            val imageBox = eatHistoryFood.box
            // Only a box that ObjectUtils does not report as empty is copied, and its coordinates
            // are passed as xmin, xmax, ymin, ymax.
            if (!ObjectUtils.isEmpty(imageBox)) {
                foodPosition.imagePosition = com.dalvatra.foodlens.sdk.network.model.Box(imageBox!!.xmin, imageBox.xmax, imageBox.ymin, imageBox.ymax)
            }

            val nutrition = eatHistoryFood.nutrition
            var nutrition2: com.dalvatra.foodlens.sdk.network.model.Nutrition? = null
            // userSelectedFood is set only inside this branch, so a Food2 without nutrition gives
            // a position with no selected food.
            if (!ObjectUtils.isEmpty(nutrition)) {
                nutrition2 = com.dalvatra.foodlens.sdk.network.model.Nutrition(nutrition!!.unit, nutrition.foodtype, nutrition.calories, nutrition.carbonHydrate,
                        nutrition.dietaryFiber, nutrition.fat, nutrition.calcium, nutrition.saturatedFat,
                        nutrition.sodium, nutrition.sugar, nutrition.transFat, nutrition.vitaminA,
                        nutrition.vitaminB, nutrition.vitaminC, nutrition.vitaminD, nutrition.vitaminE,
                        nutrition.totalGram, nutrition.protein, nutrition.cholesterol)
                nutrition2.isCustomFoodInfo = nutrition.customFoodInfo

                val foodName = eatHistoryFood.foodName
                // A positive id marks a catalog food, and anything else falls back to customId.
                // For example, id 0 with customId 7 gives foodId 7.
                val foodId = if (eatHistoryFood.id > 0) eatHistoryFood.id else eatHistoryFood.customId
                val keyName = eatHistoryFood.keyName
                val manufacturer = eatHistoryFood.manufacturer
                foodPosition.userSelectedFood = Food(foodName, foodId, keyName, manufacturer, nutrition2)
            }

            if (uiServiceMode == UIServiceMode.USER_SELECTED_WITH_CANDIDATES) {
                val predict = eatHistoryFood.predict
                if (!ObjectUtils.isEmpty(predict)) {
                    // The !! asserts that a non-empty predict always carries a meal array and food
                    // lists. A missing one throws NullPointerException.
                    val meals = predict!!.meal!!
                    for (meal in meals) {
                        val foodKeyName = meal.keyName
                        for (food in meal.foodList!!) {
                            var keyName = food.keyName
                            // A candidate without its own keyName takes the keyName of its meal.
                            if (keyName.isNullOrEmpty()) {
                                keyName = foodKeyName
                            }
                            val manufacturer = food.manufacturer
                            // Candidates whose id is not positive are left out of the position.
                            if (food.id > 0) {
                                val foodName = food.foodName
                                val foodId = food.id
                                // Only the candidate that matches the selected food's id gets
                                // nutrition. For example, with selected id 12 and candidates 12
                                // and 30, only 12 carries nutrition2.
                                val foodNutrition = if (eatHistoryFood.id == food.id) nutrition2 else null
                                foodPosition.putFood(Food(foodName, foodId, keyName, manufacturer, foodNutrition))
                            }
                        }
                    }
                }
            }
            // Every Food2 yields a position, even when it has no box, nutrition or candidates.
            foodPositions.add(foodPosition)
        }
        return userSelectedResult
    }

    /**
     * Appends one Food2 per food position and returns true once at least one was added. An early
     * false return leaves any Food2s appended for earlier positions in the list.
     */
    @JvmStatic
    fun initMultiFood2(uiServiceMode: UIServiceMode,
                       recognitionResult: RecognitionResult?,
                       food2List: ArrayList<Food2>) : Boolean {
        var res = false

        // A null result or an empty position list adds nothing and returns false.
        if (recognitionResult != null && recognitionResult.foodPositions != null && recognitionResult.foodPositions.size > 0) {
            for (i in 0 until recognitionResult.foodPositions.size) {
                val position = recognitionResult.getFoodPositionAtIndex(i) ?: return false

                // When the user made no choice, the first candidate becomes the selection, and
                // that choice is written back onto the position.
                if (position.userSelectedFood == null && position.foodCount > 0) {
                    position.userSelectedFood = position.getFoodAtIndex(0)
                }

                val selectedFood = position.userSelectedFood ?: return false

                val food2 = Food2()
                // The uid is computed from the list as it stands, which already holds the Food2s
                // appended in earlier iterations.
                food2.uId = Food2Util.generateUid(food2List)
                food2.foodName = selectedFood.foodName
                food2.manufacturer = selectedFood.manufacturer
                food2.keyName = selectedFood.keyName
                food2.imgUrl = position.foodImagePath
                food2.quantity = position.eatAmount
                position.imagePosition?.let {
                    // The UI Box takes an extra leading 0.0f before the four coordinates.
                    food2.box = Box(0.0f, it.xmin, it.xmax, it.ymin, it.ymax)
                }

                // A selected food without nutrition stops the conversion with false.
                val selectedNutrition = selectedFood.nutrition ?: return false

                // This is the reverse of the id and customId choice in createUserSelectedResult,
                // so the custom flag decides which field keeps foodId.
                if (selectedNutrition.isCustomFoodInfo) {
                    food2.customId = selectedFood.foodId
                } else {
                    food2.id = selectedFood.foodId
                }

                val nutrition = Nutrition()
                nutrition.id = selectedFood.foodId
                nutrition.manufacturer = selectedFood.manufacturer
                nutrition.customFoodInfo = selectedNutrition.isCustomFoodInfo
                nutrition.unit = selectedNutrition.unit
                nutrition.foodtype = selectedNutrition.foodType
                nutrition.calories = selectedNutrition.calories
                nutrition.totalGram = selectedNutrition.totalGram
                nutrition.carbonHydrate = selectedNutrition.carbonHydrate
                nutrition.dietaryFiber = selectedNutrition.dietrayFiber
                nutrition.fat = selectedNutrition.fat
                nutrition.calcium = selectedNutrition.calcium
                nutrition.saturatedFat = selectedNutrition.saturatedFat
                nutrition.sodium = selectedNutrition.sodium
                nutrition.sugar = selectedNutrition.sugar
                nutrition.transFat = selectedNutrition.transFat
                nutrition.vitaminA = selectedNutrition.vitaminA
                nutrition.vitaminB = selectedNutrition.vitaminB
                nutrition.vitaminC = selectedNutrition.vitaminC
                nutrition.vitaminD = selectedNutrition.vitaminD
                nutrition.vitaminE = selectedNutrition.vitaminE
                nutrition.protein = selectedNutrition.protein
                nutrition.cholesterol = selectedNutrition.cholesterol
                food2.nutrition = nutrition

                when (uiServiceMode) {
                    UIServiceMode.USER_SELECTED_WITH_CANDIDATES -> {
                        val predict = Predict()
                        val meal = Meal()
                        // With no candidates, the meal holds only the selected food, converted
                        // through toFood.
                        if (position.foodCount <= 0) {
                            val food = food2.toFood()
                            meal.foodList = arrayOf(food)
                        } else {
                            // Candidates are copied by name, id, keyName and manufacturer only,
                            // without nutrition.
                            val foodList = position.foods
                            val resultFoodList  = foodList.map {
                                com.dalvatra.foodlens.sdk.ui.network.models.Food().apply {
                                    foodName = it.foodName
                                    id = it.foodId
                                    keyName = it.keyName
                                    manufacturer = it.manufacturer
                                }
                            }.toTypedArray()
                            meal.foodList = resultFoodList
                        }
                        predict.meal = arrayOf(meal)
                        food2.predict = predict
                    }
                    else -> {
                        // Modes other than USER_SELECTED_WITH_CANDIDATES still get a Predict,
                        // holding one meal with one entry built from this Food2.
                        val predict = Predict()
                        val meal = Meal()
                        predict.meal = arrayOf(meal)
                        val foodList = arrayOf(com.dalvatra.foodlens.sdk.ui.network.models.Food().apply {
                            foodName = food2.foodName
                            id = food2.id
                            keyName = food2.keyName
                            manufacturer = food2.manufacturer
                        })
                        meal.foodList = foodList
                        food2.predict = predict
                    }
                }

                // Adding the Food2 here, after all its fields are filled, is what lets the next
                // iteration's uid see it.
                food2List.add(food2)
                res = true
            }
        }

        return res
    }
}
