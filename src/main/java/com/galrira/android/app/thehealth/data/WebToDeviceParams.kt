/*
 * A Moshi-generated adapter reads these fields: an api name, an optional param map, and optional
 * scb and fcb strings.
 */
package com.galrira.android.app.thehealth.data

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WebToDeviceParams(
    val api: String,
    val param: Map<String, Any>?,
    val scb: String?,
    val fcb: String?
) : Serializable
