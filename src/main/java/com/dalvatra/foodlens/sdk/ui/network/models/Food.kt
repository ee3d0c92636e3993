/*
 * Food is a small food record that Gson fills from JSON, accepting several key spellings, and that
 * Android can pass between components as a Parcelable. writeToParcel and CREATOR must use the same
 * field order: id, customId, foodName, keyName, manufacturer. Two foods are equal when their names
 * match and their id or their customId matches.
 */
package com.dalvatra.foodlens.sdk.ui.network.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Food(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("custom_id")
    var customId: Int = -1,

    @SerializedName(value = "foodName", alternate = ["foodname", "name"])
    var foodName: String? = null,

    @SerializedName(value = "keyName", alternate = ["keyname", "predictKey"])
    var keyName: String? = null,

    @SerializedName("manufacturer")
    var manufacturer: String? = null
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        // Example: Food(id=3, foodName="rice") equals Food(id=7, foodName="rice") because both
        // keep the default customId of -1. A non-Food argument falls back to identity equality.
        return if (other is Food) (id == other.id || customId == other.customId) && foodName == other.foodName
        else super.equals(other)
    }

    override fun hashCode(): Int {
        // Only foodName is required to match for equality, so it alone drives the hash.
        return foodName?.hashCode() ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(customId)
        out.writeString(foodName)
        out.writeString(keyName)
        out.writeString(manufacturer)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Food> {
            override fun createFromParcel(parcel: Parcel): Food {
                // Values are read by position, so this order must mirror writeToParcel exactly.
                return Food(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Food?> {
                return arrayOfNulls(size)
            }
        }
    }
}
