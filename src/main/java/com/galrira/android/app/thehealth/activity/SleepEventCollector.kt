/*
 * Reacts to page events: a session registration is logged and, when the launching intent carries
 * params, reposted on the event bus with the session id; a finished move to the wait report page
 * closes the activity with a result.
 */
package com.galrira.android.app.thehealth.activity

import android.app.Activity
import android.content.Intent
import com.galrira.android.app.thehealth.data.WebToDeviceParams
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import unnamed.PageEvent
import unnamed.EventBus
import unnamed.PageEvent2

class SleepEventCollector(private val activity: SleepAnalyzeActivity) : FlowCollector<PageEvent> {
    override suspend fun emit(value: PageEvent) {
        when(value) {
            is PageEvent.RegisterSessionId -> {
                Timber.d("[Asleep], RegisterSessionId ${value.sessionId}")
                activity.viewModel.addLog("RegisterSessionId ${value.sessionId}")
                // A missing or differently typed extra gives null here, so no event is posted.
                val webToDeviceParams = activity.intent.getSerializableExtra("params") as? WebToDeviceParams
                if (webToDeviceParams != null) {
                    Timber.d("webToDeviceParams $webToDeviceParams")
                    val event = PageEvent2.GetSessionId(webToDeviceParams, value.sessionId)
                    EventBus.post(event)
                }
            }
            is PageEvent.StopTracking -> {
                // StopTracking events are only logged.
                Timber.d("[Asleep] StopTracking ${value.sessionId}")
            }
            is PageEvent.OnFinishMovePage -> {
                Timber.d("[Asleep] OnFinishMovePage $value")
                if (value.url.contains("sleep/sleepWaitReport.do")) {
                    activity.run {
                        val intent = Intent()
                        // The returned session id comes from the view model, not from this event.
                        intent.putExtra("sessionId", viewModel.startSessionId)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }
}
