/*
 * Injectable wrapper that passes a user id and session id to AsleepApi.fetchSession and returns
 * its AsleepResponse unchanged.
 */
package com.galrira.android.app.thehealth.data.datasource

import com.galrira.android.app.thehealth.api.AsleepApi
import com.galrira.android.app.thehealth.data.AsleepResponse
import javax.inject.Inject

class AsleepSessionDataSource @Inject constructor(
    private val asleepApi: AsleepApi
) {

    suspend fun getReport(userId: String, sessionId: String): AsleepResponse =
        asleepApi.fetchSession(userId, sessionId)
}
