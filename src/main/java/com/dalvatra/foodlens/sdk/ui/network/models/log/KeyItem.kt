package com.dalvatra.foodlens.sdk.ui.network.models.log

import com.google.gson.annotations.SerializedName

/** One predicted meal's key in a prediction log. */
class KeyItem(@SerializedName("keyname") val keyName: String?)
