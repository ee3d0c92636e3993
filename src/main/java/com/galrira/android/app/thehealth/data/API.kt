package com.galrira.android.app.thehealth.data

/** The jobs the web page asks of the device (`api` of webToDevice), one per handler. */
enum class API {
    GET_FCM_TOKEN,
    REQUEST_PERMISSION,
    OPEN_WEBVIEW,
    HEALTH_PERMISSION,
    HEALTH_SUMMARY,
    HEALTH_EXAM_TERMS,
    HEALTH_EXAM_SUBMIT,
    HEALTH_EXAM_USER_DELETE,
    HEALTH_EXAM_GRADE,
    HEALTH_EXAM_SIMPLE_AUTH,
    HEALTH_EXAM_SIMPLE_AUTH_GRADE,
    DOWNLOAD_ALARM_SOUND,
    PICK_IMAGE,
    OPEN_AI_CAMERA,
    OPEN_SLEEP,
    OPEN_EXERCISE,
    SET_SLEEP_ALARM,
    GET_SLEEP_ALARM,
    SET_SLEEP_GUIDE_ALARM,
    SET_MEDICATION_ALARM,
}
