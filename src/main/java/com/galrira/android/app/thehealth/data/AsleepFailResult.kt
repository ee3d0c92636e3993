/*
 * Failure report payload that holds the failed session and a platform string defaulted from
 * StringDecoder.
 */
package com.galrira.android.app.thehealth.data

import unnamed.StringDecoder

data class AsleepFailResult (
    val session: FailAsleepSession,
    val platform : String = StringDecoder.decode(411456758,byteArrayOf(),-1228682507,-1119265286,false),
)
