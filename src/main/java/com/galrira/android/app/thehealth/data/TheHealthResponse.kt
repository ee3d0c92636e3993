/*
 * Moshi generates the adapter and maps the capitalized JSON keys onto a success flag, an untyped
 * payload and a nullable message.
 */
package com.galrira.android.app.thehealth.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TheHealthResponse(
    @Json(name = "IsSucceed")
    val isSucceed: Boolean,
    @Json(name = "Data")
    val data: Any?,
    @Json(name = "Message")
    val msg: String?,
)
