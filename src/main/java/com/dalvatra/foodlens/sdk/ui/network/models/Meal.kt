/*
 * Meal is a Gson-mapped prediction candidate with a probability, a key name and an optional array
 * of Food. It is made Parcelable by writing the array as a presence flag, then its length, then
 * each Food in order, and CREATOR reads that layout back.
 */
package com.dalvatra.foodlens.sdk.ui.network.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Meal(
    @SerializedName("possibility")
    var possibility: Float = 0f,

    @SerializedName(value = "keyName", alternate = ["keyname"])
    var keyName: String? = null,

    @SerializedName(value = "foodList", alternate = ["foodlist"])
    var foodList: Array<Food>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(possibility)
        out.writeString(keyName)
        if (foodList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size is written before the items so CREATOR knows how many Food records to read.
            foodList?.let {
                out.writeInt(it.size)
                for (food in it) {
                    food.writeToParcel(out, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Meal> {
            override fun createFromParcel(parcel: Parcel): Meal {
                return Meal(
                    parcel.readFloat(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Array(parcel.readInt()) {
                        Food.CREATOR.createFromParcel(
                            parcel
                        )
                    }
                )
            }

            override fun newArray(size: Int): Array<Meal?> {
                return arrayOfNulls(size)
            }
        }
    }
}
