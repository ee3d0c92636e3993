/*
 * Runs one closeSession call for the configured user and the given session, and stores its
 * ApiResult in result for the caller to read after run.
 */
package ai.asleep.asleepsdk.task

import ai.asleep.asleepsdk.data.AsleepConfig
import ai.asleep.asleepsdk.tracking.ApiResult
import ai.asleep.asleepsdk.tracking.TrackingApiClient

internal class SessionStartTask(
  private val sessionId: String,
  private val asleepConfig: AsleepConfig,
) : Runnable {
  private val sleeptrackAPI = TrackingApiClient(asleepConfig.baseUrl, asleepConfig.apiKey)

  internal var result: ApiResult? = null

  override fun run() {
    result = sleeptrackAPI.closeSession(asleepConfig.userId, sessionId, 1)
  }
}
