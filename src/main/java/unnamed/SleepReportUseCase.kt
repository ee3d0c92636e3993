/*
 * Forwards a failed sleep result to the repository, adding no logic of its own.
 */
package unnamed

import com.galrira.android.app.thehealth.data.AsleepFailResult
import com.galrira.android.app.thehealth.data.TheHealthResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SleepReportUseCase @Inject constructor(
    private val repository: SleepReportRepository
) {
    /**
     * The returned Flow comes straight from failSleepReport, with no mapping or error handling
     * added.
     */
    fun sendSleepReport(result: AsleepFailResult): Flow<TheHealthResponse> {
        return repository.failSleepReport(result)
    }
}
