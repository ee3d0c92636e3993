/*
 * Captures the generic type ApiResponse<AverageReport> so Gson keeps it when deserializing.
 */
package ai.asleep.asleepsdk.tracking

import ai.asleep.asleepsdk.data.ApiResponse
import ai.asleep.asleepsdk.data.AverageReport

import com.google.gson.reflect.TypeToken

class AverageReportType : TypeToken<ApiResponse<AverageReport>>()
