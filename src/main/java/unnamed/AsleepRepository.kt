/*
 * Reads a session report from AsleepSessionDataSource and exposes only its result as a one-value
 * cold Flow.
 */
package unnamed

import com.galrira.android.app.thehealth.data.AsleepResult
import com.galrira.android.app.thehealth.data.datasource.AsleepSessionDataSource

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AsleepRepository @Inject constructor(
    private val sessionDataSource: AsleepSessionDataSource
) {
    /**
     * flowOn runs the data-source call on the IO dispatcher whatever the collector's context, and
     * the call repeats on each collection.
     */
    fun getReport(userId: String, sessionId: String): Flow<AsleepResult> = flow {
        val report = sessionDataSource.getReport(userId, sessionId)
        emit(report.result)
    }.flowOn(Dispatchers.IO)
}
