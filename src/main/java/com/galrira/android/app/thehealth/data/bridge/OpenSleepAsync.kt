/*
 * Holds a single integer sleepCase, converted to and from JSON by a Moshi-generated adapter.
 */
package com.galrira.android.app.thehealth.data.bridge

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenSleepAsync(
    val sleepCase: Int
)
