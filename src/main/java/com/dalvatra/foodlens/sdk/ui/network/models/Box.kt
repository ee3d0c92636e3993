/*
 * Holds a scored box given by integer min and max edges on each axis, and lets it be passed
 * between Android components as a Parcelable. toRect converts it to an android Rect, and the
 * parcel reader rebuilds it by reading values in the order the writer stored them.
 */
package com.dalvatra.foodlens.sdk.ui.network.models

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

class Box(

    var score: Float = 0f,
    var xmin: Int = 0,
    var xmax: Int = 0,
    var ymin: Int = 0,
    var ymax: Int = 0

) : Parcelable {
    fun toRect(): Rect {
        // Rect takes left, top, right, bottom, so the fields are reordered here from xmin, xmax,
        // ymin, ymax to xmin, ymin, xmax, ymax.
        return Rect(xmin, ymin, xmax, ymax)
    }

    /**
     * The write order must match the constructor argument order used in createFromParcel, or the
     * edges come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(score)
        parcel.writeInt(xmin)
        parcel.writeInt(xmax)
        parcel.writeInt(ymin)
        parcel.writeInt(ymax)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Box> {
        override fun createFromParcel(parcel: Parcel): Box {
            return Box(
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Box?> {
            return arrayOfNulls(size)
        }
    }
}
