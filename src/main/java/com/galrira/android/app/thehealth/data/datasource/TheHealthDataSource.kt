/*
 * Injectable wrapper that sends a sleep result to TheHealthApi and returns the TheHealthResponse
 * as is. No mapping or error handling happens here.
 */
package com.galrira.android.app.thehealth.data.datasource

import com.galrira.android.app.thehealth.api.TheHealthApi
import com.galrira.android.app.thehealth.data.AsleepFailResult
import com.galrira.android.app.thehealth.data.AsleepSuccessResult
import com.galrira.android.app.thehealth.data.TheHealthResponse
import javax.inject.Inject

class TheHealthDataSource @Inject constructor(
    private val theHealthApi: TheHealthApi
) {

    /**
     * Success and failure results go to separate API calls, so the caller chooses which kind to
     * send by picking a method.
     */
    suspend fun updateSleepReport(asleepResult: AsleepSuccessResult): TheHealthResponse =
        theHealthApi.submitSuccessReport(asleepResult)

    suspend fun failSleepReport(asleepResult: AsleepFailResult): TheHealthResponse =
        theHealthApi.submitFailReport(asleepResult)
}
