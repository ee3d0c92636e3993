/*
 * Captures ApiResponse<Void> as a runtime type that Gson can deserialize into.
 */
package ai.asleep.asleepsdk.tracking

import ai.asleep.asleepsdk.data.ApiResponse

import com.google.gson.reflect.TypeToken

class DeleteSessionType: TypeToken<ApiResponse<Void>>()
