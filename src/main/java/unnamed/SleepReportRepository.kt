/*
 * Exposes the data source's two sleep-report calls as cold Flows that each emit one
 * TheHealthResponse, but only when collected. flowOn(Dispatchers.IO) runs the call on the IO
 * dispatcher while the collector keeps its own context, and any exception from the data source
 * reaches the collector.
 */
package unnamed

import com.galrira.android.app.thehealth.data.AsleepFailResult
import com.galrira.android.app.thehealth.data.AsleepSuccessResult
import com.galrira.android.app.thehealth.data.TheHealthResponse
import com.galrira.android.app.thehealth.data.datasource.TheHealthDataSource

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SleepReportRepository @Inject constructor(
    private val dataSource: TheHealthDataSource
) {
    fun updateSleepReport(result: AsleepSuccessResult): Flow<TheHealthResponse> = flow {
        emit(dataSource.updateSleepReport(result))
    }.flowOn(Dispatchers.IO)

    fun failSleepReport(result: AsleepFailResult): Flow<TheHealthResponse> = flow {
        emit(dataSource.failSleepReport(result))
    }.flowOn(Dispatchers.IO)
}
