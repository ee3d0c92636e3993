/*
 * Data class holding a timezone, peculiarity strings, a missing-data ratio, a session and a stat
 * that may be null.
 */
package com.galrira.android.app.thehealth.data

data class AsleepResult(
    val timezone: String,
    val peculiarities: List<String>,
    val missing_data_ratio: Float,
    val session: Session,
    val stat: Stat?,
)
