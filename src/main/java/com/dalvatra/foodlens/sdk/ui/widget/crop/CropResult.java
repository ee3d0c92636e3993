/*
 * The result carries no fields. writeToParcel writes nothing, and the creator returns a fresh
 * instance, so a trip through a parcel or intent keeps only the type.
 */
package com.dalvatra.foodlens.sdk.ui.widget.crop;

import android.os.Parcel;
import android.os.Parcelable;

/** A crop's result as Crop.getCropResult reads it from a result intent (KEY_CROP_RESULT). */
public class CropResult implements Parcelable {
    public CropResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android's Parcelable contract requires this static CREATOR.
     */
    public static final Creator<CropResult> CREATOR = new Creator<CropResult>() {
        @Override
        public CropResult createFromParcel(Parcel source) {
            return new CropResult();
        }

        @Override
        public CropResult[] newArray(int size) {
            return new CropResult[size];
        }
    };
}
