/*
 * Wrapper returned by fetchSession that holds a detail message and the session result.
 */
package com.galrira.android.app.thehealth.data

data class AsleepResponse(
    val detail : String,
    val result : AsleepResult
)
