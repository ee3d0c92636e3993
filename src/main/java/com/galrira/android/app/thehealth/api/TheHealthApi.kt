/*
 * Posts sleep reports to one endpoint, with separate suspend methods for success and failure
 * payloads, each sent as the request body and answered with a TheHealthResponse.
 */
package com.galrira.android.app.thehealth.api

import com.galrira.android.app.thehealth.data.AsleepFailResult
import com.galrira.android.app.thehealth.data.AsleepSuccessResult
import com.galrira.android.app.thehealth.data.TheHealthResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface TheHealthApi {
    @POST("webapps/sleep/updateSleepReport.do")
    suspend fun submitSuccessReport(
        @Body report : AsleepSuccessResult
    ) : TheHealthResponse

    /**
     * This uses the same path as submitSuccessReport, and only the body type differs between the
     * two calls.
     */
    @POST("webapps/sleep/updateSleepReport.do")
    suspend fun submitFailReport(
        @Body report : AsleepFailResult
    ) : TheHealthResponse

}
