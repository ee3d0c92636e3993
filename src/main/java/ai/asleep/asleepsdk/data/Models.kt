/*
 * Gson reply shapes of the sleep server. Each @SerializedName ties a snake_case JSON key to a
 * property, so a property can be renamed but a key string cannot. Nested objects parse into the
 * nested classes: UserInfo holds LastSessionInfo, and Report holds Session. Nullable properties
 * come back null when their key is absent.
 */
package ai.asleep.asleepsdk.data

import com.google.gson.annotations.SerializedName

data class UserId(@SerializedName("user_id") val userId: String?)

data class UserInfo(
    @SerializedName("user_id") val userId: String?,
    @SerializedName("last_session_info") val lastSessionInfo: LastSessionInfo?
)

data class LastSessionInfo(
    @SerializedName("session_id") val sessionId: String?,
    @SerializedName("state") val state: String?
)

data class SessionId(@SerializedName("session_id") val sessionId: String?)

data class Report(
    @SerializedName("timezone") val timezone: String?,
    @SerializedName("peculiarities") val peculiarities: List<String>?,
    @SerializedName("missing_data_ratio") val missingDataRatio: Float?,
    @SerializedName("session") val session: Session?,
    @SerializedName("stat") val stat: Stat?
)

/**
 * The stage lists are taken as the server sends them; nothing here checks their lengths or values.
 */
data class Session(
    @SerializedName("id") val id: String?,
    @SerializedName("state") val state: String,
    @SerializedName("start_time") val startTime: String?,
    @SerializedName("end_time") val endTime: String?,
    @SerializedName("unexpected_end_time") val unexpectedEndTime: String?,
    @SerializedName("created_timezone") val createdTimezone: String?,
    @SerializedName("sleep_stages") val sleepStages: List<Int>?,
    @SerializedName("breath_stages") val breathStages: List<Int>?,
    @SerializedName("snoring_stages") val snoringStages: List<Int>?
)

/**
 * The annotation alone decides the JSON key, so the property's snake_case name plays no part in
 * parsing.
 */
data class ReportsData(@SerializedName("sleep_session_list") val sleep_session_list: List<SleepSession>)

data class SleepSession(
    @SerializedName("session_id") val sessionId: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("session_start_time") val sessionStartTime: String?,
    @SerializedName("session_end_time") val sessionEndTime: String?
)

data class AverageReport(@SerializedName("average_stats") val averageStats: Stat?)
