package ai.asleep.asleepsdk.tracking

import ai.asleep.asleepsdk.data.ApiResponse
import ai.asleep.asleepsdk.data.Report

import com.google.gson.reflect.TypeToken

/**
 * Keeps the ApiResponse<Report> type argument available to Gson during parsing.
 */
class ReportType : TypeToken<ApiResponse<Report>>()
