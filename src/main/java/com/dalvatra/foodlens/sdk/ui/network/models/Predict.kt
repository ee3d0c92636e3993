/*
 * Holds a prediction response: an optional array of Meal results plus log and file-name strings.
 * Gson accepts either spelling listed for a key, and the object crosses Android components as a
 * Parcelable.
 */
package com.dalvatra.foodlens.sdk.ui.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Predict(
        @SerializedName(value = "predictList", alternate = ["predictlist"])
        var meal: Array<Meal>? = null,
        @SerializedName("seqLog")
        var seqLog: String? = null,
        @SerializedName(value = "fileName", alternate = ["filename"])
        var fileName: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A leading 1 or 0 records whether the array exists, so null and an empty array stay distinct.
     * When the array is present, its size comes next, followed by each Meal's own parcel data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (meal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(meal!!.size)
            for (index in meal!!.indices) {
                meal?.let { it[index].writeToParcel(out, flags) }
            }
        }
        out.writeString(seqLog)
        out.writeString(fileName)
    }

    class Creator : Parcelable.Creator<Predict> {
        override fun createFromParcel(parcel: Parcel): Predict {
            val meal: Array<Meal>?
            if (parcel.readInt() == 0) {
                meal = null
            } else {
                meal = Array(parcel.readInt()) {
                    val m = Meal.CREATOR.createFromParcel(parcel)
                    return@Array m
                }
            }
            val seqLog = parcel.readString()
            val fileName = parcel.readString()
            return Predict(meal, seqLog, fileName)
        }

        override fun newArray(size: Int): Array<Predict?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Predict> = Creator()
    }
}
