/*
 * Immutable value that pairs an id with an integer error code and detail text.
 */
package com.galrira.android.app.thehealth.data

data class FailAsleepSession(
    val id: String,
    val errorCode: Int,
    val detail: String,
)
