/*
 * Shows a certificate-error dialog without the URL and without logging. Both buttons cancel the
 * pending SSL request, and neither button exits the activity.
 */
package com.galrira.android.app.thehealth.activity

import android.app.AlertDialog
import android.net.http.SslError
import android.webkit.SslErrorHandler

fun MotionActivity.showSslErrorDialog(error: SslError, activity: MotionActivity, errorHandler: SslErrorHandler) {
    // This default text stays for any primary error outside the four listed codes. All four listed
    // codes replace it with the same untrusted-certificate message.
    var msg = "보안 인증서에 오류가 있습니다.\n"
    when (error.primaryError) {
        SslError.SSL_UNTRUSTED -> {
            msg = "이 사이트의 보안 인증서는 신뢰할 수 없습니다.\n"
        }
        SslError.SSL_EXPIRED -> {
            msg = "이 사이트의 보안 인증서는 신뢰할 수 없습니다.\n"
        }
        SslError.SSL_IDMISMATCH -> {
            msg = "이 사이트의 보안 인증서는 신뢰할 수 없습니다.\n"
        }
        SslError.SSL_NOTYETVALID -> {
            msg = "이 사이트의 보안 인증서는 신뢰할 수 없습니다.\n"
        }
    }
    val builder = AlertDialog.Builder(activity)
    builder.setMessage(msg)
    builder.setPositiveButton("계속") { p0, p1 -> errorHandler.cancel() }
    builder.setNegativeButton("취소") { p0, p1 -> errorHandler.cancel() }
    val dialog = builder.create()
    dialog.show()
}
