/*
 * Describes one meal of a day: its eat type code, its foods, and optional stored totals for
 * calories and macros, filled by Gson and passed around as a Parcelable. Each toTotal method
 * prefers the stored value and falls back to summing the foods. DailyHistory then sums these
 * per-meal results for the whole day. In the parcel layout, the nested food array sits between
 * eatType and the four totals.
 */
package com.dalvatra.foodlens.sdk.ui.network.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DailyMeal(
        @SerializedName(value = "eatType", alternate = ["eattype"]) var eatType: Int = 0,
        @SerializedName(value = "foodList", alternate = ["foodlist"]) var foodList : Array<DailyFood>? = null,
        @SerializedName(value = "totalCalorie", alternate = ["totalcalorie"]) var totalCalories: Float = 0.0f,
        @SerializedName("totalCarbs") var totalCarbs: Float = 0.0f,
        @SerializedName("totalFat") var totalFat: Float = 0.0f,
        @SerializedName("totalProtein") var totalProtein: Float = 0.0f
): Parcelable {
    /**
     * Only a positive stored value counts; 0, the default when the key is missing, triggers the
     * food sum. For example, foods of 120 and 80 give 200. Calories read each food's calorie field
     * directly, while the macro methods below call the foods' own toTotal methods.
     */
    fun toTotalCalorie(): Float {
        return if (totalCalories > 0.0f) {
            totalCalories
        } else foodList?.map { it.calorie }?.sum() ?: 0.0f
    }

    fun toTotalFat(): Float {
        return if (totalFat > 0.0f) {
            totalFat
        } else foodList?.map { it.toTotalFat() }?.sum() ?: 0.0f
    }

    fun toTotalCarbs(): Float {
        return if (totalCarbs > 0.0f) {
            totalCarbs
        } else foodList?.map { it.toTotalCarbs() }?.sum() ?: 0.0f
    }

    fun toTotalProtein(): Float {
        return if (totalProtein > 0.0f) {
            totalProtein
        } else foodList?.map { it.toTotalProtein() }?.sum() ?: 0.0f
    }

    /**
     * True for both a null and an empty food list.
     */
    fun isFoodEmpty(): Boolean {
        return foodList?.isEmpty() ?: true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(eatType)

        // Uses the same layout as the other models: a 0/1 flag, then the count, then the elements
        // inline. The reader in CREATOR must mirror it.
        if (foodList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size = foodList?.size ?: 0
            dest.writeInt(size)

            for (idx in 0 until size) {
                foodList?.get(idx)?.writeToParcel(dest, flags)
            }
        }

        dest.writeFloat(totalCalories)
        dest.writeFloat(totalCarbs)
        dest.writeFloat(totalFat)
        dest.writeFloat(totalProtein)
    }

    companion object CREATOR : Parcelable.Creator<DailyMeal> {
        override fun createFromParcel(parcel: Parcel): DailyMeal {
            val eatType = parcel.readInt()

            val foodListSize = parcel.readInt()
            val foodList = if (foodListSize == 0) {
                null
            } else {
                val size = parcel.readInt()
                Array(size) { DailyFood.CREATOR.createFromParcel(parcel) }
            }


            // These four floats follow the foods, so the food array must be read completely before
            // them.
            val totalCalories = parcel.readFloat()
            val totalCarbs = parcel.readFloat()
            val totalFat = parcel.readFloat()
            val totalProtein = parcel.readFloat()

            return DailyMeal(eatType, foodList, totalCalories, totalCarbs, totalFat, totalProtein)
        }

        override fun newArray(size: Int): Array<DailyMeal?> {
            return arrayOfNulls(size)
        }
    }
}
