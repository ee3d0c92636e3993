/*
 * Lists meal categories, maps each to a localized label through string resources, and builds the
 * list of categories offered for selection.
 */
package com.dalvatra.foodlens.sdk.network.model

import android.content.Context
import com.dalvatra.foodlens.sdk.R

enum class MealType {
    breakfast, lunch, dinner, snack, morning_snack, afternoon_snack, late_night_snack, unknown;

    /**
     * Returns an empty string when the context is null and for unknown, so callers always get a
     * string and never an exception.
     */
    fun getDisplayName(context: Context?): String {
        return when (context) {
            null -> ""
            else -> {
                when (this) {
                    breakfast -> context.getString(R.string.foodlens_breakfast)
                    lunch -> context.getString(R.string.foodlens_lunch)
                    dinner -> context.getString(R.string.foodlens_dinner)
                    snack -> context.getString(R.string.foodlens_snack)
                    morning_snack -> context.getString(R.string.foodlens_morning_snack)
                    afternoon_snack -> context.getString(R.string.foodlens_afternoon_snack)
                    late_night_snack -> context.getString(R.string.foodlens_night_snack)
                    unknown -> ""
                }
            }
        }
    }

    companion object {
        /**
         * Keeps declaration order and always drops unknown. With the default false it returns
         * breakfast, lunch, dinner, morning_snack, afternoon_snack and late_night_snack; with
         * true, snack is added as the fourth entry.
         */
        fun getSupportTypes(isSupportOldSnack: Boolean = false): List<MealType> {
            val result = ArrayList<MealType>()
            values().forEach {
                when {
                    (it == snack && !isSupportOldSnack) -> return@forEach
                    (it == unknown) -> return@forEach
                    else -> result.add(it)
                }
            }
            return result
        }
    }
}
