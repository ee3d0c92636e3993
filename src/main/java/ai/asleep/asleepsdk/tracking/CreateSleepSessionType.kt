/*
 * Captures the generic type ApiResponse<SessionId> so Gson can deserialize the response.
 */
package ai.asleep.asleepsdk.tracking

import ai.asleep.asleepsdk.data.ApiResponse
import ai.asleep.asleepsdk.data.SessionId

import com.google.gson.reflect.TypeToken

class CreateSleepSessionType : TypeToken<ApiResponse<SessionId>>()
