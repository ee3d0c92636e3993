/*
 * Closed set of page events, so a when over them can be exhaustive; three are payload-free
 * signals, three carry data.
 */
package unnamed

import com.galrira.android.app.thehealth.data.TheHealthResponse
import com.galrira.android.app.thehealth.data.WebToDeviceParams

sealed class PageEvent2 {
    object Start  : PageEvent2()
    object Retry  : PageEvent2()
    object Close  : PageEvent2()

    /**
     * sessionId may be null, so handlers must accept params arriving without a session id.
     */
    data class GetSessionId(val params: WebToDeviceParams, val sessionId: String?) : PageEvent2()

    data class MovePage(val endPoint: String) : PageEvent2()

    data class SuccessSendSleepReport(val response: TheHealthResponse) : PageEvent2()
}
