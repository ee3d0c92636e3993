/*
 * Holds one food's id, name and prediction key, which Gson reads from either "predictKey" or
 * "predictkey". The object can also pass through an Android Parcel.
 */
package com.dalvatra.foodlens.sdk.ui.network.models.post

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EatHistoryFood (

    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName(value = "predictKey", alternate = ["predictkey"])
    var predictKey: String? = null
): Parcelable {

    /**
     * Writes fields in the order createFromParcel reads them back. Changing one order without the
     * other shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(predictKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EatHistoryFood> {
        /**
         * Unlike UserLogUnit, the strings here are read without null assertions, so a null name or
         * predictKey survives the round trip.
         */
        override fun createFromParcel(parcel: Parcel): EatHistoryFood {
            return EatHistoryFood(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EatHistoryFood?> {
            return arrayOfNulls(size)
        }
    }
}
