/*
 * Holds one session's times, timezone and optional stage lists; only state can be reassigned, and
 * either end time may be null.
 */
package com.galrira.android.app.thehealth.data

data class Session(
    val id: String,
    var state: String,
    val start_time: String,
    val end_time: String?,
    val unexpected_end_time: String?,
    val created_timezone: String,
    val sleep_stages: List<Int>?,
    val breath_stages: List<Int>?,
    val snoring_stages: List<Int>?,
)
