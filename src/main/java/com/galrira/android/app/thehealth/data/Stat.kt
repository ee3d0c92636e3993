/*
 * Holds one set of sleep statistics as an immutable value with no logic of its own.
 */
package com.galrira.android.app.thehealth.data

/**
 * As a data class, its equals, hashCode, toString and copy are generated from all these
 * constructor properties. Only time_in_bed, time_in_sleep_period, time_in_sleep, time_in_wake,
 * sleep_efficiency and sleep_cycle_time are non-null, so any code building a Stat must supply
 * those; every other field may be null.
 */
data class Stat(
    val sleep_time: String?,
    val wake_time: String?,
    val sleep_index : Int?,

    val sleep_latency: Int?,
    val wakeup_latency: Int?,
    val light_latency: Int?,
    val deep_latency: Int?,
    val rem_latency: Int?,

    val time_in_bed: Int,
    val time_in_sleep_period: Int,
    val time_in_sleep: Int,
    val time_in_wake: Int,
    val time_in_light: Int?,
    val time_in_deep: Int?,
    val time_in_rem: Int?,
    val time_in_stable_breath: Int?,
    val time_in_unstable_breath: Int?,
    val time_in_snoring: Int?,
    val time_in_no_snoring: Int?,

    val sleep_efficiency: Float,
    val sleep_ratio: Float?,
    val wake_ratio: Float?,
    val light_ratio: Float?,
    val deep_ratio: Float?,
    val rem_ratio: Float?,
    val stable_breath_ratio: Float?,
    val unstable_breath_ratio: Float?,
    val snoring_ratio: Float?,
    val no_snoring_ratio: Float?,
    val breathing_index : Float?,
    val breathing_pattern : String?,

    val waso_count: Int?,
    val longest_waso: Int?,
    val sleep_cycle_count: Int?,
    val sleep_cycle: Int?,
    val sleep_cycle_time: List<String>,
    val unstable_breath_count: Int?,
    val snoring_count: Int?

)
