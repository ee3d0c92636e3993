/*
 * Extends EatHistoryUpdate with an image file field, which Gson reads from either "imagefile" or
 * "imageFile". All other constructor values pass straight to the parent. The class also holds
 * shared constants for eaten amount, meal type, saltiness and sweetness.
 */
package com.dalvatra.foodlens.sdk.ui.network.models.post

import com.google.gson.annotations.SerializedName

class EatHistory(

    @SerializedName(value = "imagefile", alternate = ["imageFile"])
    var imagefile: String? = null,
    comment: String? = null,
    eatDate: String? = null,
    eatAmount: Float = 0F,
    predictedKeyName: String? = null,
    foodId: Int = 0,
    eatType: Int = -1,
    calorie: Float = 0F,
    foodName: String? = null,
    multi_predict: Array<MultiPredictInfo>? = null
): EatHistoryUpdate(
    comment, eatDate, eatAmount, predictedKeyName, foodId, eatType, calorie, foodName, multi_predict
) {
    companion object {
        val AMOUNT_0 = 0f
        val AMOUNT_1 = 1f
        val AMOUNT_2 = 2f
        val AMOUNT_3 = 3f
        val AMOUNT_4 = 4f
        val AMOUNT_5 = 5f
        val AMOUNT_6 = 6f
        val AMOUNT_7 = 7f
        val AMOUNT_8 = 8f
        val AMOUNT_9 = 9f

        /**
         * The fractional amounts are thirds and a half: AMOUNT_03 is 0.33, AMOUNT_05 is 0.5 and
         * AMOUNT_07 is 0.66.
         */
        val AMOUNT_03 = 0.33f
        val AMOUNT_05 = 0.5f
        val AMOUNT_07 = 0.66f

        /**
         * Meal types run from 0 to 3, while the eatType default of -1 lies outside this range.
         */
        val TYPE_BREAKFAST = 0
        val TYPE_LUNCH = 1
        val TYPE_DINNER = 2
        val TYPE_SNACK = 3

        /**
         * Salt and sugar levels share the same 0 to 2 scale, from bland to high.
         */
        val SALTY_BLAND = 0
        val SALTY_NORMAL = 1
        val SALTY_HIGH: Int = 2

        val SUGAR_BLAND: Int = 0
        val SUGAR_NORMAL: Int = 1
        val SUGAR_HIGH: Int = 2

    }

}
