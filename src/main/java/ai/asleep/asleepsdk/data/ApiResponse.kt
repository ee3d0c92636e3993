package ai.asleep.asleepsdk.data

import com.google.gson.annotations.SerializedName

/** The sleep server's reply envelope: {"detail": ..., "result": ...}. */
data class ApiResponse<T>(
    @SerializedName("detail") val detail: String?,
    @SerializedName("result") val result: T?
)
