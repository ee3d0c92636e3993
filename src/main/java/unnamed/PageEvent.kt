/*
 * Closed set of page events, so a when over them can be exhaustive.
 */
package unnamed

sealed class PageEvent {
    data class OnFinishMovePage(val url: String): PageEvent()
    data class StopTracking(val sessionId: String?): PageEvent()
    data class RegisterSessionId(val sessionId: String?): PageEvent()
}
