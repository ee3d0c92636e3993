/*
 * Gives a new formatter for the two-digit minute in the Korean locale on each call, so callers
 * share no instance.
 */
package com.galrira.android.app.thehealth.activity

import java.text.SimpleDateFormat
import java.util.Locale

object SleepAnalyzeActivityMinuteFormat : () -> SimpleDateFormat{
    override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat("mm", Locale.KOREA)
    }
}
