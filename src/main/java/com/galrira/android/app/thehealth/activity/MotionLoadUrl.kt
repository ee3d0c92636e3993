/*
 * Logs the URL, then loads it into the web view of the activity argument.
 */
package com.galrira.android.app.thehealth.activity

import unnamed.Logger

fun MotionActivity.loadUrl(url: String, activity: MotionActivity) {
    Logger.debug("MotionActivity", "load url $url")
    activity.binding.webView.loadUrl(url)
}
