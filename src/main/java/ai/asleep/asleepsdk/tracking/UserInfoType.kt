/*
 * Captures the generic type ApiResponse<UserInfo> so Gson can deserialize it.
 */
package ai.asleep.asleepsdk.tracking

import ai.asleep.asleepsdk.data.ApiResponse
import ai.asleep.asleepsdk.data.UserInfo

import com.google.gson.reflect.TypeToken

class UserInfoType : TypeToken<ApiResponse<UserInfo>>()
