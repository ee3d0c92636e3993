/*
 * Forwards a request for one user's session report to AsleepRepository and returns its Flow of
 * AsleepResult unchanged.
 */
package unnamed

import com.galrira.android.app.thehealth.data.AsleepResult

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class AsleepReportUseCase @Inject constructor(
    private val repository: AsleepRepository
) {
    fun getReport(
        userId: String,
        sessionId: String
    ): Flow<AsleepResult> {
        return repository.getReport(userId, sessionId)
    }
}
