/*
 * Builds a message from the page URL and the SSL error type and logs it. It then shows a dialog
 * whose two buttons both cancel the pending SSL request. The negative button also exits the app
 * through onExit.
 */
package com.galrira.android.app.thehealth.activity

import android.app.AlertDialog
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView

import unnamed.Logger

fun MotionActivity.showSslErrorDetailDialog(error: SslError, view: WebView, activity: MotionActivity, errorHandler: SslErrorHandler) {
    val msg: String
    // Only the four listed primary error codes get a named message. Any other code gets the
    // general certificate-error text, which still includes the URL.
    when (error.primaryError) {
        SslError.SSL_UNTRUSTED -> {
            msg = "${view.url} SSL_UNTRUSTED 이 사이트의 보안 인증서는 신뢰할 수 없습니다."
        }
        SslError.SSL_EXPIRED -> {
            msg = "${view.url} SSL_EXPIRED 이 사이트의 보안 인증서는 신뢰할 수 없습니다."
        }
        SslError.SSL_IDMISMATCH -> {
            msg = "${view.url} SSL_IDMISMATCH 이 사이트의 보안 인증서는 신뢰할 수 없습니다."
        }
        SslError.SSL_NOTYETVALID -> {
            msg = "${view.url} SSL_NOTYETVALID 이 사이트의 보안 인증서는 신뢰할 수 없습니다."
        }
        else -> {
            msg = "${view.url} 보안 인증서에 오류가 있습니다."
        }
    }
    Logger.debug("JINSEIL", "SSL Error $msg")
    val builder = AlertDialog.Builder(activity)
    builder.setMessage("$msg\n취소를 누르면 앱이 종료됩니다.")
    builder.setPositiveButton("계속") { p0, p1 -> errorHandler.cancel() }
    builder.setNegativeButton("취소") { p0, p1 ->
        errorHandler.cancel()
        activity.onExit(0, "sslError")
    }
    val dialog = builder.create()
    dialog.show()
}
