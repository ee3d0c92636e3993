package ai.asleep.asleepsdk.tracking

import ai.asleep.asleepsdk.data.ApiResponse
import ai.asleep.asleepsdk.data.ReportsData

import com.google.gson.reflect.TypeToken

/**
 * Keeps the ApiResponse<ReportsData> type argument available to Gson during parsing.
 */
class ReportsType : TypeToken<ApiResponse<ReportsData>>()
