/*
 * Requests health data permissions for activity.mKeySet through the permission manager and reports
 * the outcome to the web page with deviceToWeb.
 */
package com.galrira.android.app.thehealth.activity

import com.samsung.android.sdk.healthdata.HealthPermissionManager

import unnamed.Logger

internal class RequestPermissionCoroutine(
    private val pmsManager: HealthPermissionManager,
    private val activity: MainActivity
) {
    fun run() {

        try {
            val result = pmsManager.requestPermissions(activity.mKeySet, activity)
            // The answer arrives later in this listener, so run returns before the web side is
            // told anything.
            result.setResultListener { result ->
                Logger.debug("CONSOLE", "Permission callback is received. (${result.resultMap})")
                /*
                Obtain a result for whether a user has approved all requested permissions.
                SDK to webView
                success: true/false
                message: ok/권한없음
                etc: null
                 */

                when (result.resultMap.containsValue(false)) {
                    // A single denied entry in the result map makes the whole request a failure.
                    true -> {
                        activity.deviceToWeb(false, activity.mCurrentItem, "권한없음", null)
                    }

                    else -> {
                        // 모든 권한 승인
                        activity.deviceToWeb(true, activity.mCurrentItem, "ok", null)
                    }

                }
            }

        } catch ( e: Exception) {
            // An exception from the request or from setting the listener is reported to the web
            // side as a failure and logged, not rethrown.
            activity.deviceToWeb(false, activity.mCurrentItem, "Permission setting fails.", null)
            Logger.error("MainActivity", "exception = ${e.localizedMessage}")
        }
    }
}
