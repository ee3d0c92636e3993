/*
 * Background Thread that fetches a JSON document from a URL with OkHttp and compares the app's
 * installed version with a version string read from that JSON. The outcome goes to an optional
 * callback. run only builds and enqueues the request, then returns. Parsing, comparison and the
 * callback all happen later on OkHttp's worker thread. Builder, reader and response calls go
 * through ApiGateway.invokeApi or ByCodeInvoker.invokeByCode with code constants, and each result
 * is cast to the expected type.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * The constructor arguments are copied into mutable fields in init, so the fields can be
 * reassigned before start.
 */
class VersionChecker(
    context: Context,
    url: String,
    callback: VersionCheckerCallback?
) : Thread() {
    /**
     * Each handler reads this field once into a local before calling it, so the null check and the
     * call see the same value even if the field changes.
     */
    var callback: VersionCheckerCallback? = null
    var context: Context
    var url: String

    /**
     * Declared as a fun interface so callers can pass a lambda. Every call in this file passes
     * null for json.
     */
    fun interface VersionCheckerCallback {
        fun onResult(isUpdateAvailable: Boolean, updateUrl: String?, json: JSONObject?)
    }

    init {
        this.context = context
        this.url = url
        this.callback = callback
    }

    /**
     * Each run creates a new OkHttpClient for its single request.
     */
    override fun run() {
        val client = OkHttpClient()
        // The array length is 0 or 1, depending on a decoded number. The next statement stores url
        // at index 0 or 1, chosen by a second decoded number.
        val urlArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(), 691302463, 1623837174, false).toInt() > 0) 1 else 0
        )
        urlArgs[
            if (StringDecoder.decode(297685630, 1824625471, -941298541, byteArrayOf(), false).toInt() > 1) 1 else 0
        ] = url
        // The request is built in two steps. The inner call takes a fresh Request.Builder with
        // requestBuilderCode and urlArgs. The outer call applies buildCode to that builder and
        // yields the Request.
        val request = ApiGateway.invokeApi(
            ApiGateway.invokeApi(
                Request.Builder(),
                ApiGateway.requestBuilderCode,
                *urlArgs
            ) as Request.Builder,
            ApiGateway.buildCode,
            *arrayOfNulls<Any>(
                if (StringDecoder.decode(297685630, 1824625471, -941298541, byteArrayOf(), false)
                        .toInt() <= 1
                ) 0 else 1
            )
        ) as Request
        // Logs the target url under a decoded tag before the call is enqueued.
        Logger.log(
            StringDecoder.decode(158620584, -764952174, 703219860, byteArrayOf(), false),
            "url = $url"
        )
        // enqueue returns at once. Both handlers run later on an OkHttp thread, not on the thread
        // that ran run, so callback code cannot assume the main thread.
        client.newCall(request).enqueue(object : Callback {
            // Runs when no HTTP response arrives at all. The log text is the String returned for
            // the exception with dispatchCode60.
            override fun onFailure(call: Call, e: IOException) {
                Logger.log(
                    StringDecoder.decode(
                        -1679084779,
                        699146292,
                        byteArrayOf(),
                        -101647189,
                        767544348,
                        false
                    ),
                    " onFailure : " + ApiGateway.invokeApi(
                        e,
                        ApiGateway.dispatchCode60,
                        *arrayOfNulls<Any>(
                            if (StringDecoder.decode(-1369842386, 532752542, -772043065, byteArrayOf(), false)
                                    .toInt() > 1
                            ) 1 else 0
                        )
                    ) as String
                )
                val callback2 = callback
                if (callback2 != null) {
                    // The flag comes from comparing a decoded number with 1. The updateUrl slot
                    // carries error text, and a null message becomes "Version Check Error null"
                    // through string concatenation.
                    callback2.onResult(
                        StringDecoder.decode(-1369842386, 532752542, -772043065, byteArrayOf(), false)
                            .toInt() > 1,
                        "Version Check Error " + e.message,
                        null
                    )
                }
            }

            // Runs for any HTTP status, including error codes. The status is only logged, and the
            // body is parsed whatever it is.
            override fun onResponse(call: Call, responses: Response) {
                // The body is obtained with responseBodyCode. When it is null, the branch below is
                // skipped and no result is reported.
                val responseBody = ByCodeInvoker.invokeByCode(
                    responses,
                    ByCodeInvoker.responseBodyCode,
                    *arrayOfNulls<Any>(
                        if (StringDecoder.decode(-1369842386, 532752542, -772043065, byteArrayOf(), false)
                                .toInt() > 1
                        ) 1 else 0
                    )
                ) as ResponseBody?
                if (responseBody != null) {
                    StringDecoder.decode(-1369842386, 532752542, -772043065, byteArrayOf(), false).toInt()
                    // The reader wraps the body's byte stream, obtained with byteStreamCode,
                    // through an InputStreamReader that is given no explicit charset.
                    val bufferdReader = BufferedReader(
                        InputStreamReader(
                            ByCodeInvoker.invokeByCode(
                                responseBody,
                                ByCodeInvoker.byteStreamCode,
                                *arrayOfNulls<Any>(
                                    if (StringDecoder.decode(
                                            -1369842386,
                                            532752542,
                                            -772043065,
                                            byteArrayOf(),
                                            false
                                        ).toInt() > 1
                                    ) 1 else 0
                                )
                            ) as InputStream
                        )
                    )
                    // Lines are appended without their terminators, so the joined text loses line
                    // breaks. JSON parsing does not depend on them.
                    val sb = StringBuffer()
                    // The loop ends when the readLineCode call returns null.
                    while (true) {
                        val line = ApiGateway.invokeApi(
                            bufferdReader,
                            ApiGateway.readLineCode,
                            *arrayOfNulls<Any>(
                                if (StringDecoder.decode(
                                        -1369842386,
                                        532752542,
                                        -772043065,
                                        byteArrayOf(),
                                        false
                                    ).toInt() > 1
                                ) 1 else 0
                            )
                        ) as String?
                        if (line == null) {
                            break
                        }
                        ApiGateway.invokeApi(sb, ApiGateway.appendCode, line)
                    }
                    // Invoked with closeCode after the loop, before any parsing starts.
                    ApiGateway.invokeApi(bufferdReader, ApiGateway.closeCode)
                    // Logs the integer from responseCodeCode together with the whole body text.
                    Logger.log(
                        StringDecoder.decode(
                            -1679084779,
                            699146292,
                            byteArrayOf(),
                            -101647189,
                            767544348,
                            false
                        ),
                        (ApiGateway.invokeApi(
                            responses,
                            ApiGateway.responseCodeCode
                        ) as Int).toString() + " " + sb
                    )
                    // These defaults are reported when either version string turns out empty.
                    var isUpdateAvailable = false
                    var updateUrl: String? = null
                    // Any exception in this block goes to the catch below, including malformed
                    // JSON or a missing key, since org.json getJSONObject and getString throw on
                    // absent keys.
                    try {
                        val json = JSONObject(sb.toString())
                        // When NotificationHelper.getAppVersionName returns null, a decoded
                        // fallback string is used instead.
                        var thisVersion =
                            NotificationHelper.getAppVersionName(context)
                        if (thisVersion == null) {
                            thisVersion = StringDecoder.decode(
                                767796852,
                                -139085763,
                                366111967,
                                -1720252968,
                                byteArrayOf(),
                                false
                            )
                        }
                        // jArray holds a JSONObject looked up under a decoded key. If the key is
                        // absent or holds a non-object, an exception is thrown and the catch
                        // handles it.
                        val jArray = json.getJSONObject(
                            StringDecoder.decode(
                                byteArrayOf(),
                                -1739288057,
                                2090885121,
                                false
                            )
                        )
                        // getString throws on a missing key rather than returning null.
                        var versionServer = jArray.getString(
                            StringDecoder.decode(
                                byteArrayOf(),
                                1254556309,
                                -1134202702,
                                420309911,
                                false
                            )
                        )
                        if (versionServer == null) {
                            versionServer = StringDecoder.decode(
                                767796852,
                                -139085763,
                                366111967,
                                -1720252968,
                                byteArrayOf(),
                                false
                            )
                        }
                        // TextUtils.isEmpty is true for both null and "". The comparison and URL
                        // lookup happen only when both version strings have text.
                        if (!TextUtils.isEmpty(
                                thisVersion
                            ) && !TextUtils.isEmpty(versionServer)
                        ) {
                            // The installed version goes first and the server version second. The
                            // helper's boolean is used directly as the update flag.
                            isUpdateAvailable = NotificationHelper.isVersionOlderThan(
                                thisVersion,
                                versionServer
                            )
                            // The URL is read only in this branch. A missing key here throws, and
                            // the computed flag is then discarded by the catch.
                            updateUrl = jArray.getString(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    -1759744183,
                                    -844161064,
                                    false
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // The catch reports false, null, null and then prints the stack trace. It
                        // returns, so the success callback below is not reached.
                        val callback3 = callback
                        if (callback3 != null) {
                            callback3.onResult(false, null, null)
                        }
                        e.printStackTrace()
                        return
                    }
                    // On success the flag and URL are reported. The URL is still null if the
                    // branch above was skipped.
                    val callback2 = callback
                    if (callback2 != null) {
                        callback2.onResult(isUpdateAvailable, updateUrl, null)
                        return
                    }
                }
                // The fallback lambda is only created here and never invoked
                val fallback = {
                    callback?.onResult(
                        StringDecoder.decode(
                            byteArrayOf(86),
                            -1679873626,
                            788736344,
                            false
                        ).toInt() > 1, null, null
                    )
                }
            }
        })
    }
}
