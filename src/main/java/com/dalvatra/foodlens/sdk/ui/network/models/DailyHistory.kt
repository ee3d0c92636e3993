/*
 * Holds one day's nutrition record as parsed from JSON by Gson, including its meals, calorie
 * figures and macro recommendation ranges, and carries it between Android components as a
 * Parcelable. The day's calorie total comes from the stored value when it is positive; otherwise
 * it is the sum of the meals' totals, and each meal in turn falls back to its foods. writeToParcel
 * and CREATOR.createFromParcel must keep the same field order. The meal array is nested by
 * delegating to DailyMeal's own parcel methods.
 */
package com.dalvatra.foodlens.sdk.ui.network.models

import android.os.Parcel
import android.os.Parcelable

import com.dalvatra.foodlens.sdk.network.model.MealType
import com.google.gson.annotations.SerializedName

/**
 * The alternate key lists let Gson fill a field from any of the listed spellings. When a key is
 * absent, the constructor default (null or zero) stays.
 */
class DailyHistory(

        @SerializedName("date") var date: String? = null,

        @SerializedName(value = "totalCalorie", alternate = ["totalcalorie"]) var totalCalories : Float = 0.0f,

        @SerializedName("evaluateresult") var evaluate : Int = 0,

        @SerializedName(value = "mealList", alternate = ["meallist"]) var mealList: Array<DailyMeal>? = null,

        @SerializedName(value = "recommendCalorie", alternate = ["recommandcalorie", "recommandCalorie", "recommendcalorie"]) var recommendCalorie : Float = 0.0f,
        @SerializedName(value = "targetCalorie", alternate = ["targetcalorie"]) var targetCalorie : Float = 0.0f,

        @SerializedName("recommendCarbs") var recommendCarbs : Float = 0.0f,
        @SerializedName("recommendCarbsMax") var recommendCarbsMax : Float = 0.0f,
        @SerializedName("recommendCarbsMin") var recommendCarbsMin : Float = 0.0f,

        @SerializedName("recommendFat") var recommendFat : Float = 0.0f,
        @SerializedName("recommendFatMax") var recommendFatMax : Float = 0.0f,
        @SerializedName("recommendFatMin") var recommendFatMin : Float = 0.0f,

        @SerializedName("recommendProtein") var recommendProtein : Float = 0.0f,
        @SerializedName("recommendProteinMax") var recommendProteinMax : Float = 0.0f,
        @SerializedName("recommendProteinMin") var recommendProteinMin : Float = 0.0f,
        @SerializedName("weight") var weight: Float = 0.0f
): Parcelable {

    /**
     * Returns the value read from the evaluateresult key unchanged.
     */
    fun getEvaluateresult(): Int {
        return evaluate
    }

    /**
     * Only a positive stored total is used; zero or a negative value falls back to the meal sum.
     * For example, totalCalories 0 with meals of 300 and 450 gives 750, and a null meal list gives
     * 0.
     */
    fun toTotalCalorie(): Float {
        return if (totalCalories > 0.0f) {
            totalCalories
        } else mealList?.map { it.toTotalCalorie() }?.sum() ?: 0.0f
    }

    /**
     * No day-level fat is stored, so this always sums each meal's toTotalFat, which may itself
     * fall back to the meal's foods. A null meal list gives 0, and the carbs and protein methods
     * below work the same way.
     */
    fun toTotalFat(): Float {
        return mealList?.map { it.toTotalFat() }?.sum() ?: 0.0f
    }

    fun toTotalCarbs(): Float {
        return mealList?.map { it.toTotalCarbs() }?.sum() ?: 0.0f
    }

    fun toTotalProtein(): Float {
        return mealList?.map { it.toTotalProtein() }?.sum() ?: 0.0f
    }

    // Returns null when no meal matches the given type
    fun findMeal(mealType: MealType): DailyMeal? {
        // first throws when nothing matches, and the catch turns that into null; a null meal list
        // also yields null. Matching compares eatType with the enum ordinal, so reordering
        // MealType constants changes which meal is found.
        return try {
            mealList?.first { it.eatType == mealType.ordinal }
        } catch (E: Exception) {
            null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeFloat(totalCalories)
        dest.writeInt(evaluate)

        // A 0/1 presence flag comes before the array so that a null list comes back as null, not
        // as an empty array. createFromParcel checks the same flag.
        if (mealList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size = mealList?.size ?: 0
            dest.writeInt(size)
            // Each meal writes its fields inline, so the reader must consume exactly this many
            // meals before it reaches the recommendation floats.
            for (idx in 0 until size) {
                mealList?.get(idx)?.writeToParcel(dest, flags);
            }
        }

        dest.writeFloat(recommendCalorie)
        dest.writeFloat(targetCalorie)

        dest.writeFloat(recommendCarbs)
        dest.writeFloat(recommendCarbsMax)
        dest.writeFloat(recommendCarbsMin)

        dest.writeFloat(recommendFat)
        dest.writeFloat(recommendFatMax)
        dest.writeFloat(recommendFatMin)

        dest.writeFloat(recommendProtein)
        dest.writeFloat(recommendProteinMax)
        dest.writeFloat(recommendProteinMin)

        dest.writeFloat(weight)
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. A field added to one side must
     * be added at the same position on the other, or every later value shifts.
     */
    companion object CREATOR : Parcelable.Creator<DailyHistory> {
        override fun createFromParcel(parcel: Parcel): DailyHistory {
            val date: String? = parcel.readString()
            val totalCalories: Float = parcel.readFloat()
            val evaluate: Int = parcel.readInt()

            val mealListSize = parcel.readInt()
            // Flag 0 means the list was null; otherwise the next int is the count. An empty but
            // non-null list comes back as an empty array.
            val dailyMeal: Array<DailyMeal>? = if (mealListSize == 0) {
                null
            } else {
                val size2 = parcel.readInt()
                Array(size2) { DailyMeal.CREATOR.createFromParcel(parcel) }
            }

            val recommendCalorie: Float = parcel.readFloat()
            val targetCalorie: Float = parcel.readFloat()

            val recommendCarbs: Float = parcel.readFloat()
            val recommendCarbsMax: Float = parcel.readFloat()
            val recommendCarbsMin: Float = parcel.readFloat()

            val recommendFat: Float = parcel.readFloat()
            val recommendFatMax: Float = parcel.readFloat()
            val recommendFatMin: Float = parcel.readFloat()

            val recommendProtein: Float = parcel.readFloat()
            val recommendProteinMax: Float = parcel.readFloat()
            val recommendProteinMin: Float = parcel.readFloat()
            val weight: Float = parcel.readFloat()
            return DailyHistory(date, totalCalories, evaluate, dailyMeal, recommendCalorie,
                    targetCalorie, recommendCarbs, recommendCarbsMax, recommendCarbsMin, recommendFat,
                    recommendFatMax, recommendFatMin, recommendProtein, recommendProteinMax, recommendProteinMin,
                    weight)
        }

        override fun newArray(size: Int): Array<DailyHistory?> {
            return arrayOfNulls(size)
        }
    }
}
