/*
 * Holds one eaten-food record that Gson reads and writes, with a meal type derived from the hour
 * of day. The init block runs after the constructor properties are set, so eattype is picked from
 * the supplied eatdate before eatdate is reset to the current time. setEatDate and getSelectDate
 * convert between Date, LocalDate and the stored string.
 */
package com.dalvatra.foodlens.sdk.ui.network.models.post

import com.dalvatra.foodlens.sdk.network.model.MealType
import com.dalvatra.foodlens.sdk.ui.app.model.LocalDate
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Each annotated field is written under its lowercase name and can also be read from its camelCase
 * alternate; saltlevel, sweetlevel and feedbackid have no annotation, so Gson uses their property
 * names.
 */
open class EatHistoryUpdate(

    @SerializedName("comment")
    var comment: String? = null,

    @SerializedName(value = "eatdate", alternate = ["eatDate"])
    var eatdate: String? = null,

    @SerializedName(value = "eatamount", alternate = ["eatAmount"])
    var eatamount: Float = 0.toFloat(),

    @SerializedName(value = "predictedkeyname", alternate = ["predictedKeyName"])
    var predictedkeyname: String? = null,

    @SerializedName(value = "foodid", alternate = ["foodId"])
    var foodid: Int = 0,

    @SerializedName(value = "eattype", alternate = ["eatType"])
    var eattype: Int = -1,

    @SerializedName("calorie")
    var calorie: Float = 0.toFloat(),

    @SerializedName(value = "foodname", alternate = ["foodName"])
    var foodname: String? = null,

    @SerializedName(value = "multi_predict", alternate = ["multiPredict"])
    var multi_predict: Array<MultiPredictInfo>? = null,

    var saltlevel: Int = 0,

    var sweetlevel: Int = 0,

    var feedbackid: Int = 0
) {

    fun setEatDate(eatDate: Date) {
        eatdate = LocalDate(eatDate).toString()
    }

    fun getSelectDate(): LocalDate {
        // Unlike autoSelectMealType, this parse has no catch, so any exception from LocalDate
        // reaches the caller.
        return LocalDate(eatdate)
    }

    fun setFoodKeyName(predictedKeyName: String?) {
        this.predictedkeyname = predictedKeyName
    }

    /** Picks a meal type from the hour of [eatdate], or of the current time if it can't be parsed. */
    fun autoSelectMealType(): Int {
        val date: LocalDate = try {
            LocalDate(eatdate)
        } catch (e: Exception) {
            LocalDate()
        }
        val hourOfDay = date.hourOfDay

        // The ranges overlap and the first match wins: hour 10 gives breakfast, 11 morning snack,
        // 13 lunch, 17 afternoon snack, 20 dinner, and 21 through 4 a late night snack.
        return if (5 <= hourOfDay && hourOfDay <= 10) {
            MealType.breakfast.ordinal
        } else if (10 <= hourOfDay && hourOfDay <= 11) {
            MealType.morning_snack.ordinal
        } else if (11 <= hourOfDay && hourOfDay <= 13) {
            MealType.lunch.ordinal
        } else if (13 <= hourOfDay && hourOfDay <= 17) {
            MealType.afternoon_snack.ordinal
        } else if (17 <= hourOfDay && hourOfDay <= 20) {
            MealType.dinner.ordinal
        } else {
            MealType.late_night_snack.ordinal
        }
    }

    init {
        // The result is a MealType ordinal, so it depends on that enum's declaration order.
        this.eattype = this.autoSelectMealType()
        this.eatdate = LocalDate().toString()
    }

    companion object {

        val AMOUNT_0 = 0f
        val AMOUNT_1 = 1f
        val AMOUNT_2 = 2f
        val AMOUNT_3 = 3f
        val AMOUNT_4 = 4f
        val AMOUNT_5 = 5f

        /**
         * .33f and .66f are about one third and two thirds.
         */
        val AMOUNT_03 = .33f
        val AMOUNT_05 = .5f
        val AMOUNT_07 = .66f

        val TYPE_BREAKFAST = 0
        val TYPE_LUNCH = 1
        val TYPE_DINNER = 2
        val TYPE_SNACK = 3

        val SALTY_BLAND = 0
        val SALTY_NORMAL = 1
        val SALTY_HIGH = 2

        val SUGAR_BLAND = 0
        val SUGAR_NORMAL = 1
        val SUGAR_HIGH = 2

    }


}
