/*
 * Wraps the search hits, which Gson reads from either foodNameList or foodnamelist.
 */
package com.dalvatra.foodlens.sdk.ui.network.models

import com.google.gson.annotations.SerializedName

class SearchList(
        @SerializedName(value = "foodNameList", alternate = ["foodnamelist"])
        var list: ArrayList<SearchItem>? = null)
