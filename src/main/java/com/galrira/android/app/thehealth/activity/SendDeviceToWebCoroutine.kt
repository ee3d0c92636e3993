/*
 * Serializes the params with Gson and calls the named JavaScript function in the WebView, passing
 * that JSON as one single-quoted string.
 */
package com.galrira.android.app.thehealth.activity

import com.google.gson.Gson
import com.galrira.android.app.thehealth.data.DeviceToWebParams

import timber.log.Timber

/**
 *  WebView 호출 코루틴
 *
 */
internal class SendDeviceToWebCoroutine(
    private val params: DeviceToWebParams<*>,
    private val function: String,
    private val activity: MainActivity
) {
    fun run() {
        val jsonParam = Gson().toJson(params)

        Timber.d("sendDeviceToWeb $jsonParam")

        // For a function f and JSON {"a":1}, the query becomes f('{"a":1}').
        val query = function + "('" + jsonParam + "')"
        activity.binding.webView.evaluateJavascript(query, null)
    }
}
