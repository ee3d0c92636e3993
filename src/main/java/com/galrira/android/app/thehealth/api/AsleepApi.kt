/*
 * Retrofit suspend call that fetches one sleep session by id, passing the user id in a request
 * header.
 */
package com.galrira.android.app.thehealth.api

import com.galrira.android.app.thehealth.data.AsleepResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface AsleepApi {
    /**
     * The timezone header is fixed, not taken from the device's zone.
     */
    @GET("data/v3/sessions/{sessionId}")
    @Headers("timezone: Asia/Seoul")
    suspend fun fetchSession(
        @Header("x-user-id") userId: String,
        @Path("sessionId") sessionId: String,
    ) : AsleepResponse
}
