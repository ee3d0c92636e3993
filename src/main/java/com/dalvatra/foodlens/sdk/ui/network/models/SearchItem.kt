/*
 * Holds one food search hit. Gson reads foodName and predictKey from either the camel-case or the
 * lower-case key and writes the first name listed.
 */
package com.dalvatra.foodlens.sdk.ui.network.models

import com.google.gson.annotations.SerializedName

class SearchItem(
        @SerializedName("id")
        var id: Int = 0,

        @SerializedName(value = "foodName", alternate = ["foodname"])
        var foodName: String? = null,

        @SerializedName("manufacturer")
        var manufacturer: String? = null,

        @SerializedName(value = "predictKey", alternate = ["predict_key"])
        var predictKey: String? = null)
