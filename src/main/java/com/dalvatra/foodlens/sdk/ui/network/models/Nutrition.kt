/*
 * Models one food's nutrition record as read from JSON by Gson: name and category strings plus
 * per-nutrient float amounts that default to zero. Columns can also be read and written by JSON
 * key through reflection, because each ColumnInfo constant is named exactly like a @SerializedName
 * value. The record moves between Android components as a Parcelable, and writeToParcel and the
 * nested Creator must handle the properties in the same order.
 */
package com.dalvatra.foodlens.sdk.ui.network.models

import android.os.Parcel
import android.os.Parcelable
import com.dalvatra.foodlens.sdk.R
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Field

/**
 * Every property has a default, so the no-argument constructor used by Creator and create yields
 * an empty record with zero amounts.
 */
class Nutrition(
        @SerializedName("id")
        var id: Int = 0,

        @SerializedName("foodname")
        var foodname: String? = null,

        @SerializedName("foodcategory")
        var foodCategory: String? = null,

        @SerializedName("foodtype")
        var foodtype: String? = null,

        @SerializedName("maincountry")
        var mainCountry: String? = null,

        @SerializedName("predict_key")
        var predictKey: String? = null,

        @SerializedName("customFoodInfo")
        var customFoodInfo: Boolean = false,

        @SerializedName("manufacturer")
        var manufacturer: String? = null,

        @SerializedName("unit")
        var unit: String? = null,

        @SerializedName("totalgram")
        var totalGram: Float = 0f,

        @SerializedName("calories")
        var calories: Float = 0f,

        @SerializedName("carbonhydrate")
        var carbonHydrate: Float = 0f,

        @SerializedName("protein")
        var protein: Float = 0f,

        @SerializedName("fat")
        var fat: Float = 0f,

        @SerializedName("saturatedfat")
        var saturatedFat: Float = 0f,

        @SerializedName("transfat")
        var transFat: Float = 0f,

        @SerializedName("cholesterol")
        var cholesterol: Float = 0f,

        @SerializedName("dietrayfiber")
        var dietaryFiber: Float = 0f,

        @SerializedName("calcium")
        var calcium: Float = 0f,

        @SerializedName("sodium")
        var sodium: Float = 0f,

        @SerializedName("sugar")
        var sugar: Float = 0f,

        @SerializedName("vitamina")
        var vitaminA: Float = 0f,

        @SerializedName("vitaminb")
        var vitaminB: Float = 0f,

        @SerializedName("vitaminc")
        var vitaminC: Float = 0f,

        @SerializedName("vitamind")
        var vitaminD: Float = 0f,

        @SerializedName("vitamine")
        var vitaminE: Float = 0f) : Parcelable {

    // Writes a float into the field whose JSON key equals tag. For example, setValue("sodium",
    // 120f) sets sodium, while an unknown tag matches no field and the call does nothing.
    fun setValue(tag: String, value: Float) {
        val field = getField(tag)
        if (field != null) {
            field.set(this, value)
        }
    }

    // String counterpart of setValue for the text columns. A null value clears the field, and an
    // unknown tag is ignored.
    fun setStringValue(tag: String, value: String?) {
        val field = getField(tag)
        if (field != null) {
            field[this] = value
        }
    }

    // Looks the field up by the constant's name, which equals its JSON key; a null column or no
    // matching field gives 0f. Use it only for float columns, since the cast to Float fails on a
    // String field.
    fun getValue(columnInfo: ColumnInfo?): Float {
        var result: Float? = null
        if (columnInfo != null) {
            val field = getField(columnInfo.name)
            if (field != null) {
                result = field[this] as Float?
            }
        }
        return result ?: 0f
    }

    // Reads manufacturer or unit the same way, returning null for a null column, an unmatched name
    // or a field holding null.
    fun getStringValue(columnInfo: ColumnInfo?): String? {
        var result: String? = null
        if (columnInfo != null) {
            val field = getField(columnInfo.name)
            if (field != null) {
                result = field[this] as String?
            }
        }
        return result
    }

    // Wraps this record in a Food2 with foodname as its name and predictKey as its key, passing
    // this instance as the nutrition.
    fun toFood2(): Food2 {
        return Food2(id, foodName = foodname, keyName = predictKey, nutrition = this)
    }

    // Constant names must stay identical to the @SerializedName values, spellings like
    // dietrayfiber included, because lookups use name(). res is the label string and rawUnit the
    // unit text; hintRes stays 0 except for the two text columns.
    enum class ColumnInfo(val res: Int, val rawUnit: String, var hintRes: Int = 0) {
        manufacturer(R.string.foodlens_manufacturer, "", R.string.foodlens_hint_manufacturer),
        unit(R.string.foodlens_unit, "", R.string.foodlens_hint_unit),
        totalgram(R.string.foodlens_total_gram, "g"),
        calories(R.string.foodlens_calories, "kcal"),
        carbonhydrate(R.string.foodlens_total_carbohydrate, "g"),
        protein(R.string.foodlens_protein, "g"),
        fat(R.string.foodlens_total_fat, "g"),
        saturatedfat(R.string.foodlens_saturated_fat, "g"),
        transfat(R.string.foodlens_trans_fat, "g"),
        cholesterol(R.string.foodlens_cholesterol, "mg"),
        dietrayfiber(R.string.foodlens_dietary_fiber, "g"),
        calcium(R.string.foodlens_calcium, "mg"),
        sodium(R.string.foodlens_sodium, "mg"),
        sugar(R.string.foodlens_sugars, "g"),
        vitamina(R.string.foodlens_vitamin_a, "RE"),
        vitaminb(R.string.foodlens_vitamin_b, "mg"),
        vitaminc(R.string.foodlens_vitamin_c, "mg"),
        vitamind(R.string.foodlens_vitamin_d, "ug"),
        vitamine(R.string.foodlens_vitamin_e, "mg");
    }

    // Finds the declared field whose @SerializedName value equals the tag, or null if there is none.
    private fun getField(tag: String): Field? {
        try {
            // first throws when no field matches, and the outer catch turns that into a null
            // result.
            return javaClass.declaredFields.first { field ->
                try {
                    // A field with no SerializedName annotation makes this inner first throw,
                    // which is caught and counted as a non-match.
                    return@first field.annotations.first { annotation -> annotation.annotationClass.java.name == SerializedName::class.java.name }?.let { serializedName ->
                        return@let (serializedName as SerializedName).value == tag
                    } ?: false
                } catch (ignored: Exception) {
                }
                return@first false
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    // Creator.createFromParcel reads these values in exactly this sequence, so adding a property
    // means changing both places identically.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(foodname)
        out.writeString(foodCategory)
        out.writeString(foodtype)
        out.writeString(mainCountry)
        out.writeString(predictKey)
        // The flag travels as the int 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (customFoodInfo) 1 else 0)
        out.writeString(manufacturer)
        out.writeString(unit)
        out.writeFloat(totalGram)
        out.writeFloat(calories)
        out.writeFloat(carbonHydrate)
        out.writeFloat(protein)
        out.writeFloat(fat)
        out.writeFloat(saturatedFat)
        out.writeFloat(transFat)
        out.writeFloat(cholesterol)
        out.writeFloat(dietaryFiber)
        out.writeFloat(calcium)
        out.writeFloat(sodium)
        out.writeFloat(sugar)
        out.writeFloat(vitaminA)
        out.writeFloat(vitaminB)
        out.writeFloat(vitaminC)
        out.writeFloat(vitaminD)
        out.writeFloat(vitaminE)
    }

    class Creator : Parcelable.Creator<Nutrition> {
        override fun createFromParcel(parcel: Parcel): Nutrition {
            // Starts from the all-default record and overwrites every property in writeToParcel's
            // order.
            return Nutrition().apply {
                id = parcel.readInt()
                foodname = parcel.readString()
                foodCategory = parcel.readString()
                foodtype = parcel.readString()
                mainCountry = parcel.readString()
                predictKey = parcel.readString()
                customFoodInfo = parcel.readInt() != 0
                manufacturer = parcel.readString()
                unit = parcel.readString()
                totalGram = parcel.readFloat()
                calories = parcel.readFloat()
                carbonHydrate = parcel.readFloat()
                protein = parcel.readFloat()
                fat = parcel.readFloat()
                saturatedFat = parcel.readFloat()
                transFat = parcel.readFloat()
                cholesterol = parcel.readFloat()
                dietaryFiber = parcel.readFloat()
                calcium = parcel.readFloat()
                sodium = parcel.readFloat()
                sugar = parcel.readFloat()
                vitaminA = parcel.readFloat()
                vitaminB = parcel.readFloat()
                vitaminC = parcel.readFloat()
                vitaminD = parcel.readFloat()
                vitaminE = parcel.readFloat()
            }
        }

        override fun newArray(size: Int): Array<Nutrition?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmStatic
        fun create(foodName: String): Nutrition {
            return Nutrition().apply {
                // Seconds elapsed since 2020-01-01 00:00:00 UTC
                id = ((System.currentTimeMillis() / 1000) - 1577836800).toInt()
                predictKey = null
                customFoodInfo = true
                foodname = foodName
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Nutrition> = Creator()
    }
}
