/*
 * Holds one set of sleep statistics read from JSON. Gson matches each snake_case key in
 * @SerializedName to its camelCase property, so a Kotlin property can be renamed freely, but
 * changing an annotation string stops that key from being read. Every property is nullable, so a
 * key that is missing or sent as null leaves the value null, and callers must check before use.
 */
package ai.asleep.asleepsdk.data

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equality, hashCode, copy and toString cover every property, so two
 * instances are equal only when all statistics match. Every ratio field is Float, while latencies,
 * counts and time_in values are Int. Sleep and wake times stay unparsed strings, and
 * sleepCycleTime is a list of strings.
 */
data class Stat(
    @SerializedName("breathing_index") val breathingIndex: Float?,
    @SerializedName("breathing_pattern") val breathingPattern: String?,
    @SerializedName("deep_ratio") val deepRatio: Float?,
    @SerializedName("light_ratio") val lightRatio: Float?,
    @SerializedName("rem_ratio") val remRatio: Float?,
    @SerializedName("sleep_efficiency") val sleepEfficiency: Float?,
    @SerializedName("sleep_latency") val sleepLatency: Int?,
    @SerializedName("sleep_ratio") val sleepRatio: Float?,
    @SerializedName("sleep_time") val sleepTime: String?,
    @SerializedName("stable_breath_ratio") val stableBreathRatio: Float?,
    @SerializedName("time_in_bed") val timeInBed: Int?,
    @SerializedName("time_in_deep") val timeInDeep: Int?,
    @SerializedName("time_in_light") val timeInLight: Int?,
    @SerializedName("time_in_rem") val timeInRem: Int?,
    @SerializedName("time_in_sleep") val timeInSleep: Int?,
    @SerializedName("time_in_sleep_period") val timeInSleepPeriod: Int?,
    @SerializedName("time_in_stable_breath") val timeInStableBreath: Int?,
    @SerializedName("time_in_unstable_breath") val timeInUnstableBreath: Int?,
    @SerializedName("time_in_wake") val timeInWake: Int?,
    @SerializedName("unstable_breath_ratio") val unstableBreathRatio: Float?,
    @SerializedName("wake_ratio") val wakeRatio: Float?,
    @SerializedName("wake_time") val wakeTime: String?,
    @SerializedName("wakeup_latency") val wakeupLatency: Int?,
    @SerializedName("sleep_cycle") val sleepCycle: Int?,
    @SerializedName("sleep_cycle_count") val sleepCycleCount: Int?,
    @SerializedName("waso_count") val wasoCount: Int?,
    @SerializedName("longest_waso") val longestWaso: Int?,
    @SerializedName("unstable_breath_count") val unstableBreathCount: Int?,
    @SerializedName("light_latency") val lightLatency: Int?,
    @SerializedName("rem_latency") val remLatency: Int?,
    @SerializedName("deep_latency") val deepLatency: Int?,
    @SerializedName("sleep_index") val sleepIndex: Int?,
    @SerializedName("time_in_snoring") val timeInSnoring: Int?,
    @SerializedName("time_in_no_snoring") val timeInNoSnoring: Int?,
    @SerializedName("snoring_ratio") val snoringRatio: Float?,
    @SerializedName("no_snoring_ratio") val noSnoringRatio: Float?,
    @SerializedName("snoring_count") val snoringCount: Int?,
    @SerializedName("sleep_cycle_time") val sleepCycleTime: List<String>?,
)
