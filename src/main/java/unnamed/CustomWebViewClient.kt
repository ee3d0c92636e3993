/*
 * WebView client that leaves page start, page finish, URL overriding and string-URL interception
 * to the base class. The request-based interception hook sends each request through ApiInvoker
 * first. Any page load that hits an SSL error is cancelled. ResponseFactory builds a fixed 200
 * response whose headers come from HeaderMap2, seeded with the current time from a shared
 * formatter.
 */
package unnamed

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class CustomWebViewClient : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // The argument array has length 1 if the decoded text, parsed as an int, exceeds 1, and
        // length 0 otherwise. Non-numeric text throws NumberFormatException, and a result that is
        // not a Map throws ClassCastException.
        val headerList = ApiInvoker.invokeApi(request, ApiInvoker.requestMethodId, arrayOfNulls<Any>(if (StringDecoder.decode(-578960957, byteArrayOf(29), -1647335088, false).toInt() > 1) 1 else 0)) as Map<String, String>

        // The same map goes back to ApiInvoker with the close id and no arguments, and the result
        // is discarded.
        ApiInvoker.invokeApi(headerList, ApiInvoker.closeMethodId, arrayOf<Any>())

        // The base result is returned unchanged, so the ApiInvoker calls never replace what the
        // WebView loads.
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return super.shouldInterceptRequest(view, url)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // Cancelling rather than proceeding stops the load for every certificate error, without
        // looking at the error.
        handler.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }

    object ResponseFactory {
        /**
         * Built once with the Korean locale and reused by every buildResponse call.
         */
        val dateFormat = SimpleDateFormat(StringDecoder.decode(2021650451, -1152988686, byteArrayOf(), -1618530698, false), Locale.KOREA)

        fun buildResponse(): WebResourceResponse {
            val date = Date()
            // The current date goes into the argument array at index 0 or 1, picked by a decoded
            // value. The dispatch result, cast to String, becomes the time text passed to
            // HeaderMap2.
            val customHeaders = HeaderMap2(CallDispatcher.dispatch(dateFormat, CallDispatcher.intCode107, arrayOfNulls<Any>(if (StringDecoder.decode(221887688, 1878509847, -520227059, byteArrayOf(-108), false).toInt() > 0) 1 else 0).also {
                it[if (StringDecoder.decode(971918531, -1556369970, byteArrayOf(), 1724410686, false).toInt() <= 1) 0 else 1] = date
            }) as String)

            // Status is always 200, and the null data argument means the response carries no body
            // stream.
            return WebResourceResponse(StringDecoder.decode(598289317, 268004220, byteArrayOf(), 1131549469, false),
                StringDecoder.decode(-1834441897, 962704380, byteArrayOf(), 1741679849, 1340700031, false), 200, StringDecoder.decode(-1415310523, byteArrayOf(51, 112), 1101470935, 1139964418, 12158387, false), customHeaders, null)
        }
    }
}
