/*
 * Captures ApiResponse<Void> as a type token for Gson response parsing.
 */
package ai.asleep.asleepsdk.tracking

import ai.asleep.asleepsdk.data.ApiResponse

import com.google.gson.reflect.TypeToken

class UploadMelSpectrogramType : TypeToken<ApiResponse<Void>>()
