/*
 * Thin wrapper that passes a successful sleep result to SleepReportRepository.updateSleepReport
 * and returns that call's Flow of responses unchanged.
 */
package unnamed

import com.galrira.android.app.thehealth.data.AsleepSuccessResult
import com.galrira.android.app.thehealth.data.TheHealthResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SleepResultRepository @Inject constructor(private val source: SleepReportRepository) {

    fun fetchResponse(result: AsleepSuccessResult): Flow<TheHealthResponse> = source.updateSleepReport(result)
}
