package com.galrira.android.app.thehealth.data

/** The sleep screen's state: before measuring, measuring, and after the wake-up alarm. */
enum class SleepMode {
    READY,
    SERVICE_START,
    WAKE_UP,
}
