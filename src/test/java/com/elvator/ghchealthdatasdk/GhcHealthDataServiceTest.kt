package com.elvator.ghchealthdatasdk

import android.content.Intent
import android.os.Looper
import com.galrira.android.app.thehealth.activity.MainActivity
import java.io.File
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.HealthExamServer

/** The health-exam SDK's secure exchange against an in-process partner server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the SDK alone; the app's bridge to it is not in the build yet
class GhcHealthDataServiceTest {
    companion object {
        // one server for the class: RetrofitClient keeps the Retrofit of its first request
        private val server = HealthExamServer("partner-1")

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    private val service = GhcHealthDataService.getInstance()

    /**
     * Callback sink that holds whichever of the success data or failure code arrives; the other
     * stays null.
     */
    private class Result : GhcHealthDataService.GhcCallback {
        var data: JSONObject? = null
        var code: Int? = null
        override fun onSuccessResponse(data: JSONObject) { this.data = data }
        override fun onFailResponse(code: Int) { this.code = code }

        // Polls for up to 20 s, running queued main-looper tasks each round so callbacks posted to
        // the main thread are delivered; on timeout it returns with both fields null, so a
        // following data!! throws.
        fun await(): Result {
            val end = System.currentTimeMillis() + 20000
            while (data == null && code == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            return this
        }
    }

    @Before
    fun start() {
        // Runs before every test; the address is assigned after initialize, in the same order as
        // the app's start command.
        service.initialize(GhcHealthDataService.BuildType.PRODUCTION)
        GhcHealthDataService.api_url = server.apiUrl() // the setting, before the first request
    }

    @Test
    fun termsArriveDecryptedAndTheUserCanBeDeleted() {
        // A successful terms fetch also registers the user name on the server under the partner
        // user id.
        val terms = Result().also { service.getGhcTermsList("partner-1", "user-1", "홍길동", it) }.await()
        assertNull(terms.code)
        assertEquals("개인정보 수집 및 이용 동의", terms.data!!.getJSONArray("terms").getJSONObject(0).getString("title"))
        assertEquals("홍길동", server.users["user-1"])

        val deleted = Result().also { service.setUserDelete("partner-1", "user-1", "user-1", it) }.await()
        assertEquals(0, deleted.data!!.getInt("error_code"))
        assertTrue(server.users.isEmpty())
        // Once the user is gone, the same delete fails with code 1003 instead of succeeding.
        assertEquals(1003, Result().also { service.setUserDelete("partner-1", "user-1", "user-1", it) }.await().code)
    }

    @Test
    fun thePagesExamSubmitReachesTheServerThroughTheBridge() {
        // actionUrl gives the activity a page to open; the bridge's replies are read from the
        // WebView's last loaded URL.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("actionUrl", "http://127.0.0.1/")).setup().get()
        // 1234 bytes, so the file size the server records can be matched exactly.
        val photo = File(main.filesDir, "exam.jpg").apply { writeBytes(ByteArray(1234) { it.toByte() }) }
        main.AndroidBridge().webToDevice("""{"api":"HEALTH_EXAM_SUBMIT","scb":"ok","fcb":"ng","param":{"partner_key":"partner-1",
            "partner_user_id":"user-2","smoking_type":3,"medical_treatment":1,"photos":["${photo.path}"]}}""")
        val end = System.currentTimeMillis() + 20000
        // Waits for the server to record the exam; the reply to the page is checked separately
        // afterwards.
        while (server.exams["user-2"] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val exam = server.exams["user-2"]!!
        assertEquals(3, exam.getInt("smoking_type"))
        assertEquals(1234, exam.getJSONObject("files").getInt("user_health_examine_01"))
        // Gives the reply time to be posted back, then runs it on the main looper so the WebView
        // sees the javascript: call to the scb name.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:ok('{\"api\":\"HEALTH_EXAM_SUBMIT\",\"msg\":\"ok\",\"data\":{\"error_code\":0,\"error_msg\":\"ok\"}}')",
            shadowOf(main.binding.webView).lastLoadedUrl)
    }

    @Test
    fun healthGradeComesFromTheSubmittedExam() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("actionUrl", "http://127.0.0.1/")).setup().get()
        val photo = File(main.filesDir, "exam2.jpg").apply { writeBytes(ByteArray(10)) }
        // Submits an exam for user-3 directly, so the grade request below has a stored exam to
        // grade from.
        Result().also { service.submitUserHealthExamine("partner-1", "user-3", GhcHealthDataService.SmokingType.SmokingStill,
            GhcHealthDataService.MedicalTreatment.YES, GhcHealthDataService.ContentType.PHOTO, arrayListOf(photo.path), null, it) }.await()
        main.AndroidBridge().webToDevice("""{"api":"HEALTH_EXAM_GRADE","scb":"ok","fcb":"ng","param":{"partner_key":"partner-1",
            "partner_user_id":"user-3","user_name":"홍길동","smoking_type":1,"medical_treatment":2}}""")
        val end = System.currentTimeMillis() + 20000
        // orEmpty covers a WebView with nothing loaded yet; the loop ends at the first javascript:
        // reply.
        while (!shadowOf(main.binding.webView).lastLoadedUrl.orEmpty().startsWith("javascript:") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Strips the ok('…') wrapper to parse the JSON the bridge passed to the success callback.
        val reply = JSONObject(shadowOf(main.binding.webView).lastLoadedUrl.removePrefix("javascript:ok('").removeSuffix("')"))
        assertEquals(3, reply.getJSONObject("data").getInt("health_grade"))

        main.AndroidBridge().webToDevice("""{"api":"HEALTH_EXAM_SIMPLE_AUTH","scb":"ok","fcb":"ng","param":{"partner_key":"partner-1",
            "partner_user_id":"user-4","user_name":"김철수","auth_type":1,"smoking_type":3,"medical_treatment":2}}""")
        // One looper pass is enough for this reply, which carries only the api name and msg, with
        // no data field.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:ok('{\"api\":\"HEALTH_EXAM_SIMPLE_AUTH\",\"msg\":\"ok\"}')", shadowOf(main.binding.webView).lastLoadedUrl)
        main.AndroidBridge().webToDevice("""{"api":"HEALTH_EXAM_SIMPLE_AUTH_GRADE","scb":"ok","fcb":"ng","param":{"partner_key":"partner-1","partner_user_id":"user-4"}}""")
        val end2 = System.currentTimeMillis() + 20000
        // Waits for a reply naming this api, because the earlier SIMPLE_AUTH reply is already the
        // last loaded URL and also starts with javascript:.
        while (!shadowOf(main.binding.webView).lastLoadedUrl.contains("SIMPLE_AUTH_GRADE") && System.currentTimeMillis() < end2) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val simple = JSONObject(shadowOf(main.binding.webView).lastLoadedUrl.removePrefix("javascript:ok('").removeSuffix("')"))
        assertEquals(2, simple.getJSONObject("data").getInt("health_grade"))
    }

    @Test
    fun unknownPartnerKeyIsRefused() {
        // partner-2 is not the key the server was started with, so the request fails with code
        // 1001.
        assertEquals(1001, Result().also { service.getGhcTermsList("partner-2", "user-1", "홍길동", it) }.await().code)
    }
}
