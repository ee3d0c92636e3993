/*
 * Models one eaten-food record parsed by Gson, accepting both camel-case and lower-case keys for
 * several fields, and carries it between components as a Parcelable. A record either lists several
 * recognized foods in multiPredict or describes a single food through its own fields. toMultiList
 * and toEatHistoryId choose between the two by whether multiPredict is null or empty.
 * writeToParcel and createFromParcel must handle fields in the same order, with multiPredict
 * framed by a presence flag and a count.
 */
package com.dalvatra.foodlens.sdk.ui.network.models

import android.os.Parcel
import android.os.Parcelable
import com.dalvatra.foodlens.sdk.network.model.MealType
import com.dalvatra.foodlens.sdk.ui.network.models.post.MultiPredictInfo
import com.dalvatra.foodlens.sdk.ui.util.Food2Util
import com.google.gson.annotations.SerializedName

class DailyFood(

    @SerializedName("comment")
    var comment: String? = null,

    @SerializedName("date")
    var date: String? = null,

    @SerializedName(value = "eatAmount", alternate = ["eatamount"])
    var eatAmount: Float = 0f,

    @SerializedName(value = "eatType", alternate = ["eattype"])
    var eatType: Int = 0,

    @SerializedName(value = "foodInfoId", alternate = ["foodinfoid"])
    var foodInfoId: Int = 0,

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName(value = "imageUrl", alternate = ["imageurl"])
    var imageUrl: String? = null,

    @SerializedName("saltlevel")
    var saltLevel: Int = 0,

    @SerializedName("sweetlevel")
    var sweetLevel: Int = 0,

    @SerializedName(value = "foodName", alternate = ["foodname"])
    var foodName: String? = null,

    @SerializedName("nameList")
    var nameList: ArrayList<String>? = null,

    @SerializedName(value = "predictKey", alternate = ["predictkey"])
    var predictkey : String? = null,

    @SerializedName("feedbackid")
    var feedBackId : Int = 0,

    @SerializedName(value =  "calorie", alternate = ["totalcalorie", "totalCalorie"])
    var calorie : Float = 0f,

    @SerializedName(value = "multiPredict", alternate = ["multi_predict"])
    var multiPredict: Array<MultiPredictInfo>? = null
) : Parcelable{

    fun toEatHistoryId() : Int {
        return if (multiPredict.isNullOrEmpty()) {
            // A single food's eat history entry is the record's own id, as in toMultiList.
            id
        }
        else {
            // Only the first entry's id is used; an empty array takes the branch above.
            multiPredict!![0].eathistory_id
        }
    }

    fun toMultiList(): ArrayList<Food2> {
        val list = arrayListOf<Food2>()
        // Copying the mutable property into a local lets the null check below smart-cast it, which
        // Kotlin does not allow on a var property.
        val multiPredict = this.multiPredict

        // Multi Predict
        if (multiPredict?.isNotEmpty() == true) {
            for (idx in multiPredict.indices)
                list.add(multiPredict[idx].toFood2().apply {
                    // The argument is built before add runs, so each uid is generated from the
                    // list as it stands before this item, which already holds every earlier entry.
                    uId = Food2Util.generateUid(list)
                })
            // General Predict
        } else {
            // Without multi-predict entries, one item is built from the record's own fields, with
            // mul_id 0 and a default Box whose edges and score are all zero.
            list.add(Food2().apply {
                id = this@DailyFood.foodInfoId
                eatHistoryId = this@DailyFood.id
                mul_id = 0
                foodName = this@DailyFood.foodName
                quantity = this@DailyFood.eatAmount
                box = Box()
                setuId(Food2Util.generateUid(list))
            })
        }

        return list
    }

    fun toTotalFat() : Float {
        // This total and the two below give 0 for a null multiPredict, and an empty array also
        // sums to 0; for example, fats of 3.5 and 1.5 give 5.0.
        return multiPredict?.map { it.fat }?.sum() ?: 0f
    }

    fun toTotalCarbs() : Float {
        return multiPredict?.map { it.carbs }?.sum() ?: 0f
    }

    fun toTotalProtein() : Float {
        return multiPredict?.map { it.protein }?.sum() ?: 0f
    }

    fun toMealType() : MealType {
        // eatType is used as an ordinal into MealType's declaration order, so a value below zero
        // or past the last constant throws ArrayIndexOutOfBoundsException.
        return MealType.values()[eatType]
    }

    fun toHashTagList() : String {

        // Multi-predict food names come first, then the nameList entries. The ", " separator is
        // added only once the builder holds text, so foodnames rice and soup with nameList
        // [kimchi] give "rice, soup, kimchi". When both are null the result is an empty string.
        var hashTag = StringBuilder()

        multiPredict?.forEach {
            if(hashTag.isNotEmpty())
                hashTag.append(", ")

            hashTag.append(it.foodname)
        }

        nameList?.forEach {

            if(hashTag.isNotEmpty())
                hashTag.append(", ")

            hashTag.append(it)
        }

        return hashTag.toString()
    }

    /**
     * Field order here is the order in which createFromParcel passes values to the constructor, so
     * adding or moving a field needs the same change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comment)
        parcel.writeString(date)
        parcel.writeFloat(eatAmount)
        parcel.writeInt(eatType)
        parcel.writeInt(foodInfoId)
        parcel.writeInt(id)
        parcel.writeString(imageUrl)
        parcel.writeInt(saltLevel)
        parcel.writeInt(sweetLevel)
        parcel.writeString(foodName)
        // A null nameList is written so that createStringArrayList reads it back as null.
        parcel.writeStringList(nameList)
        parcel.writeString(predictkey)
        parcel.writeInt(feedBackId)
        parcel.writeFloat(calorie)

        // multiPredict is written as flag 1, then the element count, then each element, or as a
        // lone 0 when null. An empty array therefore comes back as an empty array rather than
        // null.
        multiPredict?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { predict ->
                predict.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyFood> {
        override fun createFromParcel(parcel: Parcel): DailyFood {
            return DailyFood(
                parcel.readString(),
                parcel.readString(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readFloat(),
                if (parcel.readInt() == 0) null
                else {
                    // Elements are read one after another in array order, relying on each
                    // MultiPredictInfo reading back exactly what its writeToParcel wrote.
                    val size = parcel.readInt()

                    Array(size) {
                        MultiPredictInfo.CREATOR.createFromParcel(parcel)
                    }
                }
            )
        }

        /**
         * Parcel uses this for typed arrays, and every slot starts null.
         */
        override fun newArray(size: Int): Array<DailyFood?> {
            return arrayOfNulls(size)
        }
    }
}
