/*
 * A lambda that builds a fresh Korean-locale year.month.day formatter on each call.
 */
package com.galrira.android.app.thehealth.activity

import java.text.SimpleDateFormat
import java.util.Locale

private val todayFormat = { SimpleDateFormat("yyyy.MM.dd", Locale.KOREA) }
