package com.galrira.android.app.thehealth.data

/** The jobs the web page asks of the device (`api` of webToDevice), one per handler. */
enum class API {
    GET_FCM_TOKEN,
    REQUEST_PERMISSION,
    OPEN_WEBVIEW,
    HEALTH_PERMISSION,
    HEALTH_SUMMARY,
}
