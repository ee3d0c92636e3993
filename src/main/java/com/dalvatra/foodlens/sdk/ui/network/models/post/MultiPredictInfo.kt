/*
 * Holds one detected food item in the shape the post API expects, with each JSON field accepting
 * both a lowercase key and a camel-case alternate. toFood2 turns the item into a Food2, and the
 * companion's create builds one back from a Food2, so the two form a round trip through shared
 * fields. A candidate list is the one nested value and becomes Predict meals on the way out. The
 * Parcelable side writes and reads every field in one fixed sequence, and the Creator's reads must
 * match writeToParcel step for step.
 */
package com.dalvatra.foodlens.sdk.ui.network.models.post

import android.os.Parcel
import android.os.Parcelable
import com.dalvatra.foodlens.sdk.ui.network.models.Box
import com.dalvatra.foodlens.sdk.ui.network.models.Food
import com.dalvatra.foodlens.sdk.ui.network.models.Food2
import com.dalvatra.foodlens.sdk.ui.network.models.Meal
import com.dalvatra.foodlens.sdk.ui.network.models.Nutrition
import com.dalvatra.foodlens.sdk.ui.network.models.Predict
import com.google.gson.annotations.SerializedName

// model for one food (for post api)
class MultiPredictInfo : Parcelable {
    /**
     * Gson reads either the value key or the alternate key, but it writes only the value key, so
     * outgoing JSON always uses the lowercase spelling.
     */
    @SerializedName(value = "eathistory_id", alternate = ["eatHistoryId"])
    var eathistory_id = 0

    @SerializedName(value = "foodinfo_id", alternate = ["foodInfoId"])
    var foodInfoId = 0

    @SerializedName(value = "customFoodInfo_id", alternate = ["customFoodInfoId"])
    var customFoodInfoId = 0

    @SerializedName(value = "foodname", alternate = ["foodName"])
    var foodname: String? = null

    @SerializedName("id")
    var id = 0

    @SerializedName("score")
    var score = 0

    /**
     * Box corners are whole-number coordinates, while score is stored as an Int even though Box
     * keeps it as a Float.
     */
    @SerializedName(value = "xmax", alternate = ["xMax"])
    var xmax = 0

    @SerializedName(value = "xmin", alternate = ["xMin"])
    var xmin = 0

    @SerializedName(value = "ymax", alternate = ["yMax"])
    var ymax = 0

    @SerializedName(value = "ymin", alternate = ["yMin"])
    var ymin = 0

    @SerializedName(value = "eatamount", alternate = ["eatAmount"])
    var eatamount = 0f

    @SerializedName(value = "filename", alternate = ["fileName"])
    var filename: String? = null

    @SerializedName(value = "predictkey", alternate = ["predictKey"])
    var predictkey: String? = null


    /**
     * create fills calorie and gram only for custom nutrition without a positive id, and toFood2
     * rebuilds a Nutrition from them only when either one is above zero.
     */
    @SerializedName(value = "calorie")
    @Deprecated(message = "v2.0.22 ~")
    var calorie = 0f

    @SerializedName(value = "gram")
    @Deprecated(message = "v2.0.22 ~")
    var gram = 0f

    @SerializedName(value = "carbs")
    var carbs = 0f

    @SerializedName("fat")
    var fat = 0f

    @SerializedName("protein")
    var protein = 0f

    @SerializedName("candidateList")
    var candidateList: ArrayList<EatHistoryFood>? = null

    /**
     * Copies ids, name, key, image file name, quantity and box straight across. carbs, fat and
     * protein are not carried into the result.
     */
    fun toFood2(): Food2 {
        return Food2().also {
            it.id = foodInfoId
            it.customId = customFoodInfoId
            it.eatHistoryId = eathistory_id
            it.mul_id = id
            it.foodName = foodname
            it.keyName = predictkey
            it.imgUrl = filename
            it.quantity = eatamount
            // Box takes its arguments as score, xmin, xmax, ymin, ymax, which differs from the
            // field order in this class, so keep the named order when editing.
            it.box = Box(score.toFloat(), xmin, xmax, ymin, ymax)
            // Each candidate becomes its own Meal holding a single Food. For example, two
            // candidates give predict.meal with two Meals, each with a foodList of length one. A
            // null or empty list leaves predict unset.
            candidateList?.let { list ->
                if (list.isNotEmpty()) {
                    val predict = Predict()
                    predict.meal = list.map { history ->
                        Meal().apply {
                            keyName = history.predictKey
                            foodList = arrayOf(Food().apply {
                                foodName = history.name
                                id = history.id
                                keyName = history.predictKey
                            })
                        }
                    }.toTypedArray()
                    it.predict = predict
                }
            }

            // For example, calorie 0 and gram 150 still build a Nutrition with calories 0 and
            // totalGram 150. When both are 0, nutrition keeps whatever Food2 starts with.
            if (calorie > 0 || gram > 0) {
                it.nutrition = Nutrition(
                    foodname = foodname,
                    customFoodInfo = true,
                    totalGram = gram, calories = calorie
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the contract that createFromParcel depends on, so any field added or
     * moved must change in both places at once.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(eathistory_id)
        dest.writeInt(foodInfoId)
        dest.writeInt(customFoodInfoId)
        dest.writeString(foodname)
        dest.writeInt(id)
        dest.writeInt(score)
        dest.writeInt(xmax)
        dest.writeInt(xmin)
        dest.writeInt(ymax)
        dest.writeInt(ymin)
        dest.writeFloat(eatamount)
        dest.writeString(filename)
        dest.writeString(predictkey)
        dest.writeFloat(calorie)
        dest.writeFloat(gram)
        dest.writeFloat(carbs)
        dest.writeFloat(fat)
        dest.writeFloat(protein)
        val list = candidateList
        // The leading marker tells null apart from empty. Null writes just 0, and an empty list
        // writes 1 followed by size 0. Each item then writes itself with the same flags.
        if (list == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    constructor()

    constructor(
        eathistory_id: Int = 0,
        foodInfoId: Int = 0,
        customFoodInfoId: Int = 0,
        foodname: String? = null,
        id: Int = 0,
        score: Int = 0,
        xmax: Int = 0,
        xmin: Int = 0,
        ymax: Int = 0,
        ymin: Int = 0,
        eatamount: Float = 0f,
        filename: String? = null,
        predictkey: String? = null,
        calorie: Float = 0f,
        gram: Float = 0f,
        carbs: Float = 0f,
        fat: Float = 0f,
        protein: Float = 0f,
        candidateList: ArrayList<EatHistoryFood>? = null
    ) {
        this.eathistory_id = eathistory_id
        this.foodInfoId = foodInfoId
        this.customFoodInfoId = customFoodInfoId
        this.foodname = foodname
        this.id = id
        this.score = score
        this.xmax = xmax
        this.xmin = xmin
        this.ymax = ymax
        this.ymin = ymin
        this.eatamount = eatamount
        this.filename = filename
        this.predictkey = predictkey
        this.calorie = calorie
        this.gram = gram
        this.carbs = carbs
        this.fat = fat
        this.protein = protein
        this.candidateList = candidateList
    }

    /**
     * Reads follow the exact sequence used by writeToParcel. A mismatch would shift every later
     * value into the wrong field.
     */
    class Creator : Parcelable.Creator<MultiPredictInfo> {
        override fun createFromParcel(source: Parcel): MultiPredictInfo {

            val eathistory_id = source.readInt()
            val foodInfoId = source.readInt()
            val customFoodInfoId = source.readInt()
            val foodname = source.readString()
            val id = source.readInt()
            val score = source.readInt()
            val xmax = source.readInt()
            val xmin = source.readInt()
            val ymax = source.readInt()
            val ymin = source.readInt()
            val eatamount = source.readFloat()
            val filename = source.readString()
            val predictkey = source.readString()
            val calorie = source.readFloat()
            val gram = source.readFloat()
            val carbs = source.readFloat()
            val fat = source.readFloat()
            val protein = source.readFloat()
            // A marker of 0 restores null. Otherwise the size is read first, and that many
            // EatHistoryFood entries are read from the same parcel in turn.
            val candidateList = if (source.readInt() == 0) null
            else {
                val len = source.readInt()
                ArrayList<EatHistoryFood>(len).apply {
                    for (i in 0 until len) {
                        EatHistoryFood.CREATOR.createFromParcel(source).let {
                            add(it)
                        }
                    }
                }
            }

            return MultiPredictInfo(
                eathistory_id = eathistory_id,
                foodInfoId = foodInfoId,
                customFoodInfoId = customFoodInfoId,
                foodname = foodname,
                id = id,
                score = score,
                xmax = xmax, xmin = xmin, ymax = ymax, ymin = ymin,
                eatamount = eatamount, filename = filename,
                predictkey = predictkey,
                calorie = calorie, gram = gram,
                carbs = carbs,
                fat = fat,
                protein = protein,
                candidateList
            )
        }

        override fun newArray(size: Int): Array<MultiPredictInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiPredictInfo> = Creator()

        /**
         * Builds the inverse of toFood2. Negative food and custom ids are raised to 0, a missing
         * box gives all-zero corners, and score is truncated by toInt, so 87.6 becomes 87.
         */
        fun create(food2: Food2): MultiPredictInfo {
            return MultiPredictInfo().also {
                it.eathistory_id = food2.eatHistoryId
                it.foodInfoId = food2.id.coerceAtLeast(0)
                it.customFoodInfoId = food2.customId.coerceAtLeast(0)
                it.foodname = food2.foodName
                it.id = food2.mul_id
                it.score = food2.box?.score?.toInt() ?: 0
                it.xmax = food2.box?.xmax ?: 0
                it.xmin = food2.box?.xmin ?: 0
                it.ymax = food2.box?.ymax ?: 0
                it.ymin = food2.box?.ymin ?: 0
                it.eatamount = food2.quantity
                it.predictkey = food2.keyName
                // Flattens the foods from every meal into one candidate list and drops any food
                // whose id is not positive. For example, meals holding foods with ids 5 and 0
                // yield a single candidate with id 5. If no food survives, candidateList stays
                // null.
                food2.predict?.meal?.let { mealArray ->
                    mealArray.forEach { meal ->
                        meal.foodList?.let { foodArray ->
                            foodArray.filter { food ->
                                food.id > 0
                            }.map { food ->
                                EatHistoryFood().apply {
                                    this.id = food.id.coerceAtLeast(0)
                                    this.name = food.foodName
                                    this.predictKey = food.keyName
                                }
                            }.takeIf { list ->
                                list.isNotEmpty()
                            }?.let { list ->
                                it.candidateList = (it.candidateList ?: arrayListOf()).apply {
                                    addAll(list)
                                }
                            }
                        }
                    }
                }
                // The id check also passes when the id is null. Any other nutrition leaves calorie
                // and gram at 0, so toFood2 later builds no Nutrition from them.
                if (food2.nutrition?.customFoodInfo == true && food2.nutrition?.id.let{id -> id == null || id <= 0}) {
                    it.calorie = food2.nutrition?.calories ?: 0f
                    it.gram = food2.nutrition?.totalGram ?: 0f
                }
            }
        }
    }

}
