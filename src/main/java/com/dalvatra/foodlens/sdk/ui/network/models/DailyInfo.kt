/*
 * Wraps the array of daily history records found under the dailyhistory key and makes it
 * Parcelable. It writes a presence flag, then the count, then each DailyHistory inline.
 */
package com.dalvatra.foodlens.sdk.ui.network.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DailyInfo(
       @SerializedName("dailyhistory") var dailyHistory: Array<DailyHistory>? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (dailyHistory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size = dailyHistory!!.size
            dest.writeInt(size)
            for (idx in 0 until size) {
                dailyHistory!![idx].writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DailyInfo> {
        override fun createFromParcel(parcel: Parcel): DailyInfo {
            val historySize = parcel.readInt()
            // Flag 0 restores null, so a missing array stays distinct from an empty one. Each
            // record is rebuilt with DailyHistory's creator in the order it was written.
            val history = if (historySize == 0) {
                null
            } else {
                val size = parcel.readInt()
                Array(size) { DailyHistory.CREATOR.createFromParcel(parcel) }
            }

            return DailyInfo(history)
        }

        override fun newArray(size: Int): Array<DailyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
