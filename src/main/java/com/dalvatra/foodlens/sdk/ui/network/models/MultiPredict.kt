/*
 * Gson target that pairs a file name, read from filename or fileName, with an array of Box
 * results.
 */
package com.dalvatra.foodlens.sdk.ui.network.models

import com.google.gson.annotations.SerializedName

class MultiPredict(
    @SerializedName(value = "filename", alternate = ["fileName"])
    var fileName: String? = null,

    @SerializedName("boxes")
    var boxes: Array<Box>? = null
)
