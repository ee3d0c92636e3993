/*
 * Tests MainActivity's JavaScript bridge under Robolectric. Each test passes a JSON request to
 * AndroidBridge().webToDevice, runs the main looper, and reads the javascript: URL the activity
 * then loads into its WebView. That URL calls the page's success (scb) or failure (fcb) function
 * with a JSON reply. A request that opens another screen is followed by building that screen from
 * the started intent and handing its result back through receiveResult. Work that finishes off the
 * main looper is waited for by polling the last loaded URL.
 */
package com.galrira.android.app.thehealth.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ai.asleep.asleepsdk.TestLooper
import com.dalvatra.foodlens.sdk.FoodLensStandIn
import com.dalvatra.foodlens.sdk.TestMediaStore
import java.io.File
import unnamed.SharedPrefs

/** The page's requests through window.Android.webToDevice and the replies the page gets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the screen alone; the app's start is TheHealthApplicationTest
class MainActivityBridgeTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh activity.
     * setup() runs create, start and resume, so the WebView and bridge exist before any request is
     * sent.
     */
    private val activity = Robolectric.buildActivity(
        MainActivity::class.java, Intent().putExtra("actionUrl", "http://127.0.0.1/webapps/index.do")
    ).setup().get()

    /**
     * Returns the last URL the WebView loaded after the main looper has drained. If the request
     * loaded nothing, this is whatever was loaded before. So the result is only the reply when the
     * answer is posted to the main looper without waiting on another thread.
     */
    private fun ask(json: String): String {
        activity.AndroidBridge().webToDevice(json)
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity.binding.webView).lastLoadedUrl
    }

    @Test
    fun fcmTokenGoesToTheSuccessCallback() {
        // The request's lowercase job name "get_fcm_token" is accepted, and the reply echoes it as
        // GET_FCM_TOKEN. The data carries the stored token and phone "android".
        SharedPrefs.putStringByName(activity, "token-1")
        assertEquals(
            "javascript:ok('{\"api\":\"GET_FCM_TOKEN\",\"msg\":\"ok\",\"data\":{\"fcmtoken\":\"token-1\",\"phone\":\"android\"}}')",
            ask("""{"api":"get_fcm_token","scb":"ok","fcb":"ng"}""")
        )
    }

    @Test
    fun missingTokenAndUnknownApiGoToTheFailureCallback() {
        // With no token stored, the same job goes to the failure callback. An unknown job is
        // answered with api "null" and "Param Error".
        assertEquals("javascript:ng('{\"api\":\"GET_FCM_TOKEN\",\"msg\":\"FCM Token null\"}')",
            ask("""{"api":"GET_FCM_TOKEN","scb":"ok","fcb":"ng"}"""))
        // With no api field at all, the message is org.json's "No value for api". The exception
        // text itself reaches the page.
        assertEquals("javascript:ng('{\"api\":\"null\",\"msg\":\"Param Error\"}')",
            ask("""{"api":"NO_SUCH_JOB","scb":"ok","fcb":"ng"}"""))
        // a request without its job still gets the failure callback
        assertEquals("javascript:ng('{\"api\":\"null\",\"msg\":\"No value for api\"}')",
            ask("""{"scb":"ok","fcb":"ng"}"""))
    }

    @Test
    fun openWebViewStartsThePartnerScreen() {
        // The reply comes back at once. It does not wait for the partner screen, which is started
        // with the request's url as its "url" extra.
        assertEquals("javascript:ok('{\"api\":\"OPEN_WEBVIEW\",\"msg\":\"ok\"}')",
            ask("""{"api":"OPEN_WEBVIEW","param":{"url":"http://127.0.0.1/partner","site":"p"},"scb":"ok","fcb":"ng"}"""))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(OtherWebViewActivity::class.java.name, started.component?.className)
        assertEquals("http://127.0.0.1/partner", started.getStringExtra("url"))
        // the partner screen's web client (its screen stops at a hidden layout, README) refuses a certificate error
        var answer = ""
        // Records which of the two handler methods the client calls, so the assertion can tell a
        // refusal from going on.
        val handler = object : android.webkit.SslErrorHandler() {
            override fun proceed() { answer = "proceed" }
            override fun cancel() { answer = "cancel" }
        }
        val error = android.net.http.SslError(android.net.http.SslError.SSL_UNTRUSTED, null as android.net.http.SslCertificate?, "https://127.0.0.1/partner")
        // The client is called directly on the main activity's WebView. The expected "cancel"
        // shows it refuses the certificate error without asking the user.
        object : unnamed.CustomWebViewClient() {}.onReceivedSslError(activity.binding.webView, handler, error)
        assertEquals("cancel", answer)
    }

    @Test
    fun exerciseRunsItsSetsWithARestBetweenAndRepliesItsResult() {
        // One exercise item of 2 sets, with playTime and restTime of 2000 ms each. The expected
        // totalTime of 6000 is 2 × 2000 of play plus one 2000 ms rest between the sets, and
        // setCount is 2.
        ask("""{"api":"OPEN_EXERCISE","param":{"videoType":"V","restBody":"잠시 쉬어요","exerciseList":[{"type":2,"set":2,"body":"스쿼트","movUrl":"","playTime":2000,"restTime":2000}]},"scb":"ok","fcb":"ng"}""")
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        // The rest sound is registered with ShadowMediaPlayer as lasting 500 ms with no
        // preparation delay. This lets the player prepare under Robolectric.
        val sound = android.net.Uri.parse("android.resource://${activity.packageName}/${com.galrira.android.app.thehealth.R.raw.rest_10}")
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(activity, sound),
            org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0))
        // MotionActivity is built from the exact intent MainActivity started for result, so it
        // receives the page's exercise list.
        val motion = Robolectric.buildActivity(MotionActivity::class.java, request).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // The main looper runs each second's timer steps in turn
        fun seconds(count: Int) = repeat(count) { looper.idleFor(java.time.Duration.ofSeconds(1)) }
        // The set counter starts at 1.
        assertEquals("1", motion.binding.setText.text.toString())
        // After the first set's 2000 ms, the rest layout shows the request's restBody text.
        seconds(2)
        assertEquals(android.view.View.VISIBLE, motion.binding.restLayout.visibility)
        assertEquals("잠시 쉬어요", motion.binding.restMsgText.text.toString())
        // a skip during the rest ends no set
        motion.binding.nextSkipText.performClick()
        // Two seconds after the skip, the rest is over and the counter reads 2.
        seconds(2)
        assertEquals(android.view.View.GONE, motion.binding.restLayout.visibility)
        assertEquals("2", motion.binding.setText.text.toString())
        // After the second set's 2000 ms, the result area appears. No rest follows the last set,
        // which matches the 6000 ms total.
        seconds(2)
        assertEquals(android.view.View.VISIBLE, motion.binding.resultAreaLayout.visibility)

        // The end button finishes MotionActivity with a result. That result is handed to
        // MainActivity as the system would hand it, and the looper is drained so the reply is
        // loaded.
        motion.binding.resultEndText.performClick()
        val result = shadowOf(motion)
        shadowOf(activity).receiveResult(request, result.resultCode, result.resultIntent)
        looper.idle()
        assertEquals("javascript:ok('{\"api\":\"OPEN_EXERCISE\",\"msg\":\"ok\",\"data\":{\"totalTime\":6000,\"setCount\":2}}')",
            shadowOf(activity.binding.webView).lastLoadedUrl)

        // the result page's certificate error: going on still refuses the unverified connection
        var answer = ""
        val handler = object : android.webkit.SslErrorHandler() {
            override fun proceed() { answer = "proceed" }
            override fun cancel() { answer = "cancel" }
        }
        val error = android.net.http.SslError(android.net.http.SslError.SSL_UNTRUSTED, null as android.net.http.SslCertificate?, "https://127.0.0.1/result")
        shadowOf(motion.binding.webView).webViewClient.onReceivedSslError(motion.binding.webView, handler, error)
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("cancel", answer)
    }

    @Test
    fun aiCameraOpensAndItsPhotoOrItsCancelIsReplied() {
        // The camera job starts AiCameraActivity for result and sends no reply until that result
        // returns.
        ask("""{"api":"OPEN_AI_CAMERA","scb":"ok","fcb":"ng"}""")
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val camera = Robolectric.buildActivity(AiCameraActivity::class.java, request).setup().get()
        assertEquals(android.view.View.VISIBLE, camera.binding.cameraView.visibility)
        // Closing without a photo returns a result that MainActivity reports through the failure
        // callback. The message is the photo-file error, not a separate cancel message.
        camera.binding.ivClose.performClick()
        shadowOf(activity).receiveResult(request, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:ng('{\"api\":\"OPEN_AI_CAMERA\",\"msg\":\"AI 카메라 사진 파일 오류\"}')",
            shadowOf(activity.binding.webView).lastLoadedUrl)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun foodAnalysisRepliesEachPhotosOutcomeOrItsCancel() {
        FoodLensStandIn.pointAt(activity)
        val photos = (1..2).map { i ->
            File(activity.filesDir, "meal$i.jpg").apply {
                writeBytes(FoodLensStandIn.jpeg(FoodLensStandIn.photo(300, 300, intArrayOf(50, 50, 250, 250, android.graphics.Color.rgb(200, 40, 30)))))
            }.path
        }
        // the recognition server no longer knows the app's token: each photo comes back with its error
        FoodLensStandIn.quotas.remove(FoodLensStandIn.TOKEN)
        // Both photo paths go in one request. The reply should list them in the same order.
        ask("""{"api":"FOOD_ANALYSIS","param":{"images":["${photos[0]}","${photos[1]}"]},"scb":"ok","fcb":"ng"}""")
        var request = shadowOf(activity).nextStartedActivityForResult.intent
        var analysis = Robolectric.buildActivity(FoodAnalysisActivity::class.java, request).setup().get()
        // The analysis screen finishes itself when its work ends, so the test waits for
        // isFinishing before taking its result.
        TestLooper.await { analysis.isFinishing }
        shadowOf(activity).receiveResult(request, shadowOf(analysis).resultCode, shadowOf(analysis).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        val reply = shadowOf(activity.binding.webView).lastLoadedUrl
        // The reply goes to the success callback even though each photo failed. The per-photo
        // failures are carried inside the data array instead.
        assertEquals("javascript:ok(", reply.substringBefore("'"))
        val results = org.json.JSONObject(reply.substringAfter("ok('").substringBeforeLast("')")).getJSONArray("data")
        // (the page's script literal keeps the JSON's escaped slashes)
        assertEquals(photos, (0 until results.length()).map { results.getJSONObject(it).getString("imageName").replace("\\/", "/") })
        // The second photo's entry carries the server's refusal status, 401.
        assertEquals("MultiPredict Failed! 401", results.getJSONObject(1).getString("error"))
        // the results are broadcast to this app alone
        assertEquals(activity.packageName, shadowOf(activity.application).broadcastIntents.last { it.action == "FOOD_ANALYSIS" }.`package`)

        // no photo to analyse: the screen closes and the page is told the analysis was cancelled
        ask("""{"api":"FOOD_ANALYSIS","param":{"images":[]},"scb":"ok","fcb":"ng"}""")
        // With an empty images list, the screen finishes by itself and the page gets the failure
        // callback with the cancel message.
        request = shadowOf(activity).nextStartedActivityForResult.intent
        analysis = Robolectric.buildActivity(FoodAnalysisActivity::class.java, request).setup().get()
        TestLooper.await { analysis.isFinishing }
        shadowOf(activity).receiveResult(request, shadowOf(analysis).resultCode, shadowOf(analysis).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:ng('{\"api\":\"FOOD_ANALYSIS\",\"msg\":\"사진 분석 취소\"}')",
            shadowOf(activity.binding.webView).lastLoadedUrl)
    }

    @Test
    fun foodPicturesOfTheGalleryAreAskedAndReleased() {
        // Puts one file into the test media store before the gallery is queried.
        TestMediaStore.install().add(File(activity.filesDir, "lunch.jpg").apply { writeBytes(ByteArray(16)) })
        // the media store's selection and column names are hidden values (README): the listing stops at them
        ask("""{"api":"FOOD_PICTURES","scb":"ok","fcb":"ng"}""")
        // The listing answers off the main looper, so the test waits until a reply naming
        // FOOD_PICTURES has been loaded.
        TestLooper.await { shadowOf(activity.binding.webView).lastLoadedUrl.contains("FOOD_PICTURES") }
        assertEquals("javascript:ng(", shadowOf(activity.binding.webView).lastLoadedUrl.substringBefore("'"))
        // a date's photos: the date is split by a hidden pattern, so the date is unreadable and none are listed
        activity.binding.webView.loadUrl("about:blank")
        ask("""{"api":"FOOD_PICTURES","param":{"date":"2026-12-16"},"scb":"ok","fcb":"ng"}""")
        // Because the WebView was reset to about:blank just before, this wait can only end on the
        // new reply and not the previous one.
        TestLooper.await { shadowOf(activity.binding.webView).lastLoadedUrl.contains("FOOD_PICTURES") }
        // A date that yields no photos still goes to the success callback, with an empty data
        // array.
        assertEquals("javascript:ok('{\"api\":\"FOOD_PICTURES\",\"msg\":\"ok\",\"data\":[]}')",
            shadowOf(activity.binding.webView).lastLoadedUrl)
        // Releasing is answered at once on the main looper, so ask returns the reply directly.
        assertEquals("javascript:ok('{\"api\":\"RELEASE_FOOD_PICTURES\",\"msg\":\"ok\"}')",
            ask("""{"api":"RELEASE_FOOD_PICTURES","scb":"ok","fcb":"ng"}"""))
    }

    @Test
    fun wakeUpAlarmFromThePageIsStoredAndReadBack() {
        // The alarm as the page sends it. Only alarmTime is checked after the round trip.
        val alarm = """{"alarmTime":"07:30","isOn":true,"isRepeat":true,"type":"","smartStartTime":"","smartEndTime":"","repeatTerm":5}"""
        // Setting it stops at the alarm service's hidden name (README), after the alarm is stored
        ask("""{"api":"SET_SLEEP_ALARM","param":$alarm,"scb":"ok","fcb":"ng"}""")
        // The stored alarm is read back even though the set request's own reply is not checked.
        val reply = ask("""{"api":"GET_SLEEP_ALARM","scb":"ok","fcb":"ng"}""")
        assertEquals("07:30", org.json.JSONObject(reply.substringAfter("ok('").substringBeforeLast("')")).getJSONObject("data").getString("alarmTime"))
    }

    @Test
    fun openSleepStartsTheSleepScreenWithTheRequest() {
        // The sleep job starts SleepAnalyzeActivity for result rather than replying right away.
        ask("""{"api":"OPEN_SLEEP","param":{"sleepCase":99},"scb":"ok","fcb":"ng"}""")
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SleepAnalyzeActivity::class.java.name, started.component?.className)
        // sleepCase arrives as an int extra. The default 0 would show that the extra is missing.
        assertEquals(99, started.getIntExtra("sleepCase", 0))
        @Suppress("DEPRECATION")
        val params = started.getSerializableExtra("params") as com.galrira.android.app.thehealth.data.WebToDeviceParams
        assertEquals("ok", params.scb)
    }

    @Test
    fun samsungHealthPermissionFollowsWhatTheStoreGranted() {
        val json = """{"api":"HEALTH_PERMISSION","scb":"ok","fcb":"ng"}"""
        // Before anything is granted, the page is told there is no permission.
        assertEquals("javascript:ng('{\"api\":\"HEALTH_PERMISSION\",\"msg\":\"권한없음\"}')", ask(json))
        // After every key in mKeySet is granted on the store, the same request succeeds.
        activity.mKeySet.forEach { activity.healthDataStore.grant(it) }
        assertEquals("javascript:ok('{\"api\":\"HEALTH_PERMISSION\",\"msg\":\"ok\"}')", ask(json))
    }

    @Test
    fun alarmSoundDownloadShowsProgressAndRepliesTheStoredNames() {
        // The server will answer one request with 5000 bytes, each of value 7.
        val server = MockWebServer().apply { enqueue(MockResponse().setBody(Buffer().write(ByteArray(5000) { 7 }))) }
        // Port 0 lets the system choose a free port on the loopback address.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        activity.AndroidBridge().webToDevice("""{"api":"DOWNLOAD_ALARM_SOUND","param":{"url":"${server.url("/rain.mp3")}","fileName":"rain.mp3"},"scb":"ok","fcb":"ng"}""")
        // The download answers from another thread. The loop drains the main looper every 20 ms
        // for up to 10 seconds until a success reply appears.
        val end = System.currentTimeMillis() + 10000
        while (!shadowOf(activity.binding.webView).lastLoadedUrl.startsWith("javascript:ok") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        server.shutdown()
        assertEquals("javascript:ok('{\"api\":\"DOWNLOAD_ALARM_SOUND\",\"msg\":\"ok\",\"data\":[\"rain.mp3\"]}')",
            shadowOf(activity.binding.webView).lastLoadedUrl)
        // The stored list of names in SharedPrefs matches the data sent to the page.
        assertEquals("[\"rain.mp3\"]", SharedPrefs.getAlarmText(activity))
        // The progress bar ends at 100 once the whole body has been read.
        assertEquals(100, activity.binding.pbProgress.progress)
    }

    @Test
    fun pickedPhotoIsCopiedAndItsPathReplied() {
        // A 300-byte file stands for the picked image, so the copy's size can be compared.
        val source = java.io.File(activity.cacheDir, "picked.jpg").apply { writeBytes(ByteArray(300) { 1 }) }
        ask("""{"api":"PICK_IMAGE","scb":"ok","fcb":"ng"}""")
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        // The picker's result is faked as RESULT_OK with a file Uri. The copy then runs off the
        // main looper, hence the polling loop below.
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(source)))
        val end = System.currentTimeMillis() + 5000
        while (!shadowOf(activity.binding.webView).lastLoadedUrl.startsWith("javascript:ok") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val reply = org.json.JSONObject(shadowOf(activity.binding.webView).lastLoadedUrl.removePrefix("javascript:ok('").removeSuffix("')")
            .replace("\\\\", "\\")) // the script's JS-string escaping undone
        // The path in the reply names a file of 300 bytes, so the whole content was copied.
        assertEquals(300L, java.io.File(reply.getJSONArray("data").getJSONObject(0).getString("path")).length())
    }

    @Test
    fun aFinishedPageIsPublishedOnThePageEventBus() {
        // The Unconfined dispatcher starts collecting inside launch itself, so the subscription
        // exists before the page-finished call publishes.
        var published: unnamed.PageEvent? = null
        val collecting = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch {
            unnamed.EventBus.subscribe<unnamed.PageEvent.OnFinishMovePage>().collect { published = it }
        }
        // The page-finished callback is called directly with the sleep report URL.
        shadowOf(activity.binding.webView).webViewClient.onPageFinished(activity.binding.webView, "http://127.0.0.1/webapps/sleep/sleepWaitReport.do")
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling stops the collector so it does not outlive the test.
        collecting.cancel()
        // The published event carries the finished page's URL unchanged.
        assertEquals(unnamed.PageEvent.OnFinishMovePage("http://127.0.0.1/webapps/sleep/sleepWaitReport.do"), published)
    }

    @Test
    fun aPopupHandsItsPageToAnOutsideApp() {
        val webView = activity.binding.webView
        // The transport receives the popup WebView that onCreateWindow makes.
        val transport = webView.WebViewTransport()
        val message = android.os.Message.obtain(android.os.Handler(Looper.getMainLooper())).apply { obj = transport }
        // true means the popup request was accepted.
        assertEquals(true, shadowOf(webView).webChromeClient.onCreateWindow(webView, false, true, message))
        val popup = transport.webView!!
        @Suppress("DEPRECATION")
        assertEquals(true, shadowOf(popup).webViewClient.shouldOverrideUrlLoading(popup, "https://partner.example/card"))
        val outside = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("https://partner.example/card", outside.dataString)
    }

    @Test
    fun emptyActivityPostsRetryOnCompleteAndCloses() {
        // Collects every event on the bus, keeping the last one.
        var posted: unnamed.PageEvent2? = null
        val collecting = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch {
            unnamed.EventBus.events.collect { posted = it }
        }
        // With status "complete", EmptyActivity posts Retry and finishes during setup.
        val empty = Robolectric.buildActivity(EmptyActivity::class.java, Intent().putExtra("status", "complete")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        collecting.cancel()
        assertEquals(unnamed.PageEvent2.Retry, posted)
        assertEquals(true, empty.isFinishing)
    }

    @Test
    fun permissionReplyFollowsTheUsersAnswer() {
        // the page's location request, declined in the app's dialog, is answered with a denial
        var allowed: Boolean? = null
        // The location prompt shows the app's dialog. Pressing its negative button calls the
        // callback with allow set to false.
        shadowOf(activity.binding.webView).webChromeClient.onGeolocationPermissionsShowPrompt("http://127.0.0.1") { _, allow, _ -> allowed = allow }
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, allowed)

        ask("""{"api":"REQUEST_PERMISSION","param":{"permission":"${Manifest.permission.CAMERA}"},"scb":"ok","fcb":"ng"}""")
        // The denial is delivered with request code 1001, and the activity answers the page with
        // its failure callback.
        activity.onRequestPermissionsResult(1001, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("javascript:ng('{\"api\":\"REQUEST_PERMISSION\",\"msg\":\"권한없음\"}')",
            shadowOf(activity.binding.webView).lastLoadedUrl)

        // Once the app holds the camera permission, the same request is answered with success at
        // once, without a permission-result call.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        assertEquals("javascript:ok('{\"api\":\"REQUEST_PERMISSION\",\"msg\":\"ok\"}')",
            ask("""{"api":"REQUEST_PERMISSION","param":{"permission":"${Manifest.permission.CAMERA}"},"scb":"ok","fcb":"ng"}"""))
    }
}
