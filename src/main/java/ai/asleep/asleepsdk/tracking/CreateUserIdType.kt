/*
 * Captures the generic type ApiResponse<UserId> for Gson to deserialize against.
 */
package ai.asleep.asleepsdk.tracking

import ai.asleep.asleepsdk.data.ApiResponse
import ai.asleep.asleepsdk.data.UserId

import com.google.gson.reflect.TypeToken

class CreateUserIdType : TypeToken<ApiResponse<UserId>>()
