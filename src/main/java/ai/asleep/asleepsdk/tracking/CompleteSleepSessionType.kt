/*
 * Captures the generic type ApiResponse<Void> for Gson deserialization of responses.
 */
package ai.asleep.asleepsdk.tracking

import ai.asleep.asleepsdk.data.ApiResponse

import com.google.gson.reflect.TypeToken

class CompleteSleepSessionType : TypeToken<ApiResponse<Void>>()
