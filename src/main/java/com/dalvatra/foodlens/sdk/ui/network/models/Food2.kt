/*
 * Food2 is a fuller Parcelable food record. It carries ids, display text, quantity, a detection
 * box, nutrition and prediction data, plus gram and calorie values the user enters. Its parcel
 * form is a fixed sequence of primitives, and each nullable nested object is preceded by an int
 * flag: 0 for null, 1 for present. CREATOR reads that same sequence back in constructor order.
 * toFood narrows the record to the five fields Food keeps, and clone returns a shallow field copy.
 */
package com.dalvatra.foodlens.sdk.ui.network.models

import android.os.Parcel
import android.os.Parcelable

class Food2(
    var id: Int = 0,
    var customId: Int = 0,
    var uId: Int = -1,
    var predictId:Int = -1,
    var eatHistoryId: Int = 0,
    var mul_id: Int = 0,

    var foodName: String? = null,
    var keyName: String? = null,
    var manufacturer: String? = null,
    var imgUrl: String? = null,

    var quantity: Float = 1f,

    var tagColor: Int = 0,

    var box: Box? = null,
    var unit: String? = null,
    var totalGram: Float = 0f,

    var nutrition: Nutrition? = null,
    var predict: Predict? = null,

    //영양 통계 유저 직접 입력 gram,kcal
    var manualGram: Float = -1f,
    var manualCalorie: Float = -1f
) : Parcelable, Cloneable {

    /**
     * Object.clone copies fields shallowly, so box, nutrition and predict stay shared between the
     * copy and the original. Implementing Cloneable is what keeps this call from throwing.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Food2) (id == other.id || customId == other.customId) && foodName == other.foodName
        else super.equals(other)
    }

    override fun hashCode(): Int {
        // As in Food, only foodName is required to match for equality, so it alone drives the hash.
        return foodName?.hashCode() ?: 0
    }

    /**
     * Returns the same shallow copy as clone, typed as Any, so callers must cast the result.
     */
    @Throws(CloneNotSupportedException::class)
    fun getClone(): Any {
        return clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(customId)
        out.writeInt(uId)
        out.writeInt(predictId)
        out.writeInt(eatHistoryId)
        out.writeInt(mul_id)
        out.writeString(foodName)
        out.writeString(keyName)
        out.writeString(manufacturer)
        out.writeString(imgUrl)
        out.writeFloat(quantity)
        out.writeInt(tagColor)
        // The 0/1 flag tells CREATOR whether Box data follows. Without it the reader could not
        // tell a null box from the next field.
        if(box == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            box!!.writeToParcel(out, flags)
        }
        out.writeString(unit)
        out.writeFloat(totalGram)
        // Nutrition and predict use the same flag scheme. The flag must come before the nested
        // object's own fields.
        if(nutrition == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            nutrition!!.writeToParcel(out, flags)
        }
        if(predict == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            predict!!.writeToParcel(out, flags)
        }
        out.writeFloat(manualGram)
        out.writeFloat(manualCalorie)
    }

    /**
     * Drops uId, quantity, box, nutrition, predict and the manual values. The ids and name carry
     * over, so the Food equality rule still holds for the result.
     */
    fun toFood() = Food(
        id = this.id,
        customId = this.customId,
        foodName = this.foodName,
        keyName = this.keyName,
        manufacturer = this.manufacturer
    )

    fun setuId(uId: Int) {
        this.uId = uId
    }

    fun getuId():Int{
        return uId
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Food2> {
            override fun createFromParcel(parcel: Parcel): Food2 {
                // Reads follow writeToParcel step by step: six ints, four strings, quantity,
                // tagColor, then the box flag, unit, totalGram and the two remaining flags. Each
                // flag is checked before its nested CREATOR consumes any data.
                return Food2(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readFloat(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else Box.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readFloat(),
                    if (parcel.readInt() == 0) null else Nutrition.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Predict.CREATOR.createFromParcel(parcel),
                    parcel.readFloat(),
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<Food2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
