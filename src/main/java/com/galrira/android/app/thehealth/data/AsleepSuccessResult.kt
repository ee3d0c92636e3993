/*
 * Carries the same fields as AsleepResult plus platform, which takes its value from
 * StringDecoder.decode whenever a caller omits it.
 */
package com.galrira.android.app.thehealth.data

import unnamed.StringDecoder

data class AsleepSuccessResult(
    val timezone: String,
    val peculiarities: List<String>,
    val missing_data_ratio: Float,
    val session: Session,
    val stat: Stat?,
    val platform: String = StringDecoder.decode(1914883563, byteArrayOf(), -17261564, -1121883600, false)
)
