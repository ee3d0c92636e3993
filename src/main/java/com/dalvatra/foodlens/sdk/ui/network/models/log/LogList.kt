/*
 * Wraps a batch of FoodLogItem entries with device, source, age group, gender and SDK version
 * fields, which Gson serializes under the keys named in SerializedName. The secondary constructor
 * sets only the list and a device id from FoodLensUUID, so every other field keeps its default.
 */
package com.dalvatra.foodlens.sdk.ui.network.models.log

import android.content.Context
import com.dalvatra.foodlens.sdk.ui.util.FoodLensUUID
import com.google.gson.annotations.SerializedName

class LogList(
    @SerializedName("loglist")
    var logList: ArrayList<FoodLogItem>? = null,
    @SerializedName("device")
    var device: String = "android",
    @SerializedName("source")
    var source: String = "sdk",
    @SerializedName("device_id")
    var deviceId: String = "",
    @SerializedName("full_image_path")
    var fullImagePath: String = "",
    @SerializedName("ageGroup") var ageGroup: Int = -1,
    @SerializedName("gender") var gender: Int = -1,
    @SerializedName("sdk_version") var version: String = "2.6.3"
) {
    constructor(context: Context, logList: ArrayList<FoodLogItem>) : this(
        logList = logList,
        deviceId = FoodLensUUID.getUUID(context)
    )
}
