/*
 * Holds the edit record for one food: its id, what it was changed to, its touch count and its
 * total viewing time. startTime has no SerializedName, so IntakeTracker's JSON output leaves it
 * out.
 */
package com.dalvatra.foodlens.sdk.ui.dipatcher.bundle.tracker

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FoodTracker(
    @SerializedName("foodUID")
    var foodUID: Int = 0,
    @SerializedName("origin_key")
    var originKey: String? = null,
    @SerializedName("type")
    var type: String = "prediction",
    @SerializedName("delete")
    var delete: Boolean = false,
    @SerializedName("changed_key")
    var changedKey: Int = -1,
    @SerializedName("changed_name")
    var changedName: String? = null,
    @SerializedName("changed_amount")
    var changedAmount: Int = -1,
    @SerializedName("touch_count")
    var touchCount: Int = 0,
    @SerializedName("consuming_time")
    var consumingTime: Long = 0,
    var startTime: Long = -1
) : Serializable {
    companion object {
        /**
         * IntakeTracker parcels each FoodTracker with writeSerializable, so this id has to match
         * when they are read back.
         */
        private const val serialVersionUID: Long = 1L
    }
}
