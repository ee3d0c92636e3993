package com.galrira.android.app.thehealth.data

import java.util.Calendar

/**
 * An alarm as the web page saves it (JSON in the app's preferences): its time "HH:mm", whether it
 * is on and repeats, its type (the AI smart alarm has its own), the smart window's start and end
 * ("HH:mm") and the snooze minutes.
 */
data class Alarm(
    val alarmTime: String = "",
    val isOn: Boolean = false,
    val isRepeat: Boolean = false,
    val type: String = "",
    val smartStartTime: String = "",
    val smartEndTime: String = "",
    val repeatTerm: Int = 0,
) {
    /** The smart window's start today (or tomorrow), in millis; 0 when the alarm has none. */
    fun getStartTime(nextDay: Boolean): Long = millisOf(smartStartTime, nextDay)

    /** The smart window's end today (or tomorrow), in millis; 0 when the alarm has none. */
    fun getEndTime(nextDay: Boolean): Long = millisOf(smartEndTime, nextDay)

    private fun millisOf(time: String, nextDay: Boolean): Long {
        val parts = time.split(":")
        if (parts.size < 2) return 0L
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, parts[0].toInt())
            set(Calendar.MINUTE, parts[1].toInt())
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            if (nextDay) add(Calendar.DAY_OF_MONTH, 1)
        }.timeInMillis
    }
}
