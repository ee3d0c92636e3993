/*
 * Posts a finished-page-move event with its URL to the event bus.
 */
package com.galrira.android.app.thehealth.activity

import unnamed.EventBus
import unnamed.PageEvent

/**
 * 페이지이동 완료 Event 발행
 */
suspend fun publishPageFinished(url: String) {
    EventBus.publish(PageEvent.OnFinishMovePage(url))
}
