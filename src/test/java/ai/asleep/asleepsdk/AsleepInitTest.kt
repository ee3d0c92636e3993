/*
 * Exercises the sleep SDK end to end under Robolectric: init, tracking with uploads and analysis,
 * resuming after a process death, reports and deletion, all against an in-process SleepServer on
 * the loopback address. SDK calls answer through listeners, so each test stores the callback's
 * value in a local variable and calls TestLooper.await, which idles the main looper until the
 * value is set or ten seconds pass. On a timeout the value stays null, and the next assertion or
 * !! fails. JUnit makes a new instance per test, so each test gets its own server, which stop()
 * shuts down.
 */
package ai.asleep.asleepsdk

import ai.asleep.asleepsdk.data.AsleepConfig
import ai.asleep.asleepsdk.data.Report
import ai.asleep.asleepsdk.data.SleepSession
import ai.asleep.asleepsdk.tracking.Reports
import ai.asleep.asleepsdk.tracking.SleepTrackingManager
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.SleepServer

/** The sleep SDK's init and reports against the in-process sleep server on 127.0.0.1, which checks the key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the SDK runs in any app
class AsleepInitTest {
    /**
     * As the assertions below show, "key-1" is accepted, "key-old" is refused with 11403, and a
     * key in neither set is refused with 11401.
     */
    private val server = SleepServer(setOf("key-1"), setOf("key-old"))

    @After
    fun stop() = server.stop()

    /**
     * Returns the config on success or the error code on failure; both are null if neither
     * listener fired within the wait.
     */
    private fun init(apiKey: String, userId: String? = null): Pair<AsleepConfig?, Int?> {
        var config: AsleepConfig? = null
        var failCode: Int? = null
        // Passes the test server's base URL so the SDK's requests reach it.
        Asleep.initAsleepConfig(ApplicationProvider.getApplicationContext(), apiKey, userId, server.baseUrl(), null, null,
            object : Asleep.AsleepConfigListener {
                override fun onSuccess(userId: String?, asleepConfig: AsleepConfig?) { config = asleepConfig }
                override fun onFail(errorCode: Int, detail: String) { failCode = errorCode }
            })
        TestLooper.await { config != null || failCode != null }
        return config to failCode
    }

    @Test
    fun initCreatesUserAndRefusesUnknownAndExpiredKeys() {
        // No user id is given, so the returned config must carry one, and the SDK's static userId
        // must match it.
        val (config, _) = init("key-1")
        assertNotNull(config?.userId)
        assertEquals(config?.userId, Asleep.userId)
        assertEquals(AsleepStatus.Initialized, Asleep.asleepStatus)

        val delete = ai.asleep.asleepsdk.task.DeleteUserTask(
            ai.asleep.asleepsdk.tracking.TrackingApiClient(server.baseUrl(), "key-1"), config!!.userId!!)
        // run() executes the task on the test thread, so its result is ready without waiting on
        // the looper.
        delete.run()
        assertEquals(200, delete.result?.code)
        assertTrue(server.lastSession.isEmpty())

        // A failed init after a successful one puts the SDK back to Uninitialized.
        assertEquals(11401, init("wrong-key").second)
        assertEquals(AsleepStatus.Uninitialized, Asleep.asleepStatus)
        assertEquals(11403, init("key-old").second)
    }

    @Test
    fun trackingRecordsUploadsMelWindowsAndCloses() {
        // Must come before tracking starts: it grants RECORD_AUDIO and supplies a tone for the
        // SDK's recorder.
        TestMicrophone.feed()
        val (config, _) = init("key-1")
        var uploads = 0
        var closed: String? = null
        val manager = Asleep.createSleepTrackingManager(config, object : SleepTrackingManager.TrackingListener {
            override fun onCreate() {}
            override fun onClose(sessionId: String) { closed = sessionId }
            override fun onFail(errorCode: Int, detail: String) {}
            override fun onUpload(sequence: Int) { uploads++ }
        })!!
        manager.startSleepTracking()
        TestLooper.await { uploads >= 2 }
        // single() also checks that tracking opened exactly one session on the server.
        val sessionId = server.sessions.keys.single()
        assertTrue(server.sessions[sessionId]!!.stages.isNotEmpty())
        var analysed: ai.asleep.asleepsdk.data.Session? = null
        manager.requestAnalysis(object : SleepTrackingManager.AnalysisListener {
            override fun onSuccess(session: ai.asleep.asleepsdk.data.Session) { analysed = session }
            override fun onFail(errorCode: Int, detail: String) {}
        })
        TestLooper.await { analysed != null }
        assertTrue(analysed!!.sleepStages!!.isNotEmpty())

        manager.stopSleepTracking()
        TestLooper.await { closed != null }
        assertEquals(sessionId, closed)
        assertEquals("CLOSED", server.sessions[sessionId]?.state)

        var report: Report? = null
        Reports(config).getReport(sessionId, object : Reports.ReportListener {
            override fun onSuccess(received: Report) { report = received }
            override fun onFail(errorCode: Int, detail: String) {}
        })
        TestLooper.await { report != null }
        // Each recorded stage adds 30 to timeInBed, so four stages, for example, give 120.
        assertEquals(30 * server.sessions[sessionId]!!.stages.size, report!!.stat!!.timeInBed)

        var average: ai.asleep.asleepsdk.data.AverageReport? = null
        // The date range is wide so the one session falls inside it; the average over that one
        // session must equal the session's own timeInBed.
        Reports(config).getAverageReport("2000-01-01", "2100-01-01", object : Reports.AverageReportListener {
            override fun onSuccess(averageReport: ai.asleep.asleepsdk.data.AverageReport) { average = averageReport }
            override fun onFail(errorCode: Int, detail: String) {}
        })
        TestLooper.await { average != null }
        assertEquals(report!!.stat!!.timeInBed, average!!.averageStats!!.timeInBed)
    }


    @Test
    fun trackingResumesTheStoredSessionAfterTheProcessDied() {
        TestMicrophone.feed()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val sessionId = server.addUserWithOpenSession("user-1")
        // what a killed process leaves behind
        ai.asleep.asleepsdk.util.SessionPreferences.saveSession(context, "user-1", server.baseUrl(), null, null, sessionId)

        // Nothing is initialised in this test: the saved session alone must make
        // hasUnfinishedSession true and let getSavedAsleepConfig build a config.
        assertTrue(Asleep.hasUnfinishedSession(context))
        var closed: String? = null
        val manager = Asleep.createSleepTrackingManager(Asleep.getSavedAsleepConfig(context, "key-1"), object : SleepTrackingManager.TrackingListener {
            override fun onCreate() {}
            override fun onClose(sessionId: String) { closed = sessionId }
            override fun onFail(errorCode: Int, detail: String) {}
            override fun onUpload(sequence: Int) {}
        })!!
        manager.startSleepTracking()
        TestLooper.await { server.sessions[sessionId]!!.stages.isNotEmpty() }
        // Tracking continued the stored session: the server still holds only that session and no
        // new one.
        assertEquals(setOf(sessionId), server.sessions.keys)
        manager.stopSleepTracking()
        TestLooper.await { closed != null }
        assertEquals(sessionId, closed)
    }

    @Test
    fun initOfAKnownUserClosesTheOpenSessionAndReportsListAndDelete() {
        val sessionId = server.addUserWithOpenSession("user-1")
        val (config, _) = init("key-1", "user-1")
        assertEquals("user-1", config?.userId)
        // Initialising a known user closes its open session without waiting, so the test waits for
        // the state to leave OPEN before checking it.
        TestLooper.await { server.sessions[sessionId]?.state != "OPEN" }
        assertEquals("UNEXPECTED_CLOSED", server.sessions[sessionId]?.state)

        var list: List<SleepSession>? = null
        Reports(config).getReports("2026-01-01", "2026-01-02", object : Reports.ReportsListener {
            override fun onSuccess(reports: List<SleepSession>) { list = reports }
            override fun onFail(errorCode: Int, detail: String) {}
        })
        TestLooper.await { list != null }
        // The date range has to cover the session the server created, since the list must hold
        // exactly that session.
        assertEquals(listOf(sessionId), list!!.map { it.sessionId })

        var result: Report? = null
        Reports(config).getReport(sessionId, object : Reports.ReportListener {
            override fun onSuccess(report: Report) { result = report }
            override fun onFail(errorCode: Int, detail: String) {}
        })
        TestLooper.await { result != null }
        assertEquals("UNEXPECTED_CLOSED", result!!.session?.state)

        // a report whose reply breaks off mid-body is a failure the listener hears
        val cut = okhttp3.mockwebserver.MockWebServer()
        cut.enqueue(okhttp3.mockwebserver.MockResponse().setBody("{\"result\":{}}")
            .setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY))
        // Port 0 binds any free port. url("") ends in a slash, which removeSuffix drops before the
        // URL becomes the base URL.
        cut.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        var failed: Int? = null
        Reports(config!!.copy(baseUrl = cut.url("").toString().removeSuffix("/"))).getReport(sessionId, object : Reports.ReportListener {
            override fun onSuccess(report: Report) {}
            override fun onFail(errorCode: Int, detail: String) { failed = errorCode }
        })
        TestLooper.await { failed != null }
        cut.shutdown()
        // The cut-off body must reach onFail, here with code 32000, and never onSuccess.
        assertEquals(32000, failed)

        var deleted: String? = null
        Reports(config).deleteReport(sessionId, object : Reports.DeleteReportListener {
            override fun onSuccess(sessionId: String) { deleted = sessionId }
            override fun onFail(errorCode: Int, detail: String) {}
        })
        TestLooper.await { deleted != null }
        // Deleting the only report leaves the server with no sessions.
        assertTrue(server.sessions.isEmpty())
    }
}
