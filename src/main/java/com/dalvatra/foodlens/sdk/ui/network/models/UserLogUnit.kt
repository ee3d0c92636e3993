/*
 * Carries one logged event (an id, two integer parameters, a comment, a date string, the device's
 * Android release string and a source number) across Android Parcel boundaries. A Parcel is read
 * back by position, so writeToParcel and createFromParcel must keep the same seven-field order.
 */
package com.dalvatra.foodlens.sdk.ui.network.models

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.dalvatra.foodlens.sdk.ui.app.model.LocalDate

class UserLogUnit(
    val eventId: String,
    val param1: Int,
    val param2: Int = 0,
    val comment: String,
    val date: String = LocalDate().toString(),
    val app_version: String = Build.VERSION.RELEASE,
    val source: Int = 0
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventId)
        parcel.writeInt(param1)
        parcel.writeInt(param2)
        parcel.writeString(comment)
        parcel.writeString(date)
        parcel.writeString(app_version)
        parcel.writeInt(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserLogUnit> {
        override fun createFromParcel(parcel: Parcel): UserLogUnit {
            // Reads fields in the order writeToParcel wrote them. Each !! makes a null string
            // throw NullPointerException instead of building a unit with a null field.
            return UserLogUnit(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserLogUnit?> {
            return arrayOfNulls(size)
        }
    }
}
