/*
 * A lambda that builds a fresh Korean-locale seconds formatter on each call.
 */
package com.galrira.android.app.thehealth.activity

import java.text.SimpleDateFormat
import java.util.Locale

private val secondFormat = { SimpleDateFormat("ss", Locale.KOREA) }
