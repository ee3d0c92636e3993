package com.galrira.android.app.thehealth.viewmodel

import ai.asleep.asleepsdk.Asleep
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.galrira.android.app.thehealth.data.AsleepFailResult
import com.galrira.android.app.thehealth.data.FailAsleepSession
import com.galrira.android.app.thehealth.data.datasource.TheHealthDataSource
import com.galrira.android.app.thehealth.room.TheHealthDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.SleepServer
import standin.WebServer
import unnamed.AsleepModule
import unnamed.AsleepSessionModule
import unnamed.DatabaseModule2
import unnamed.NetworkModule
import unnamed.SleepModule
import unnamed.SleepReportRepository
import unnamed.SleepReportUseCase
import unnamed.SleepResultRepository

/** The sleep report after a session: MainViewModel through the modules' own wiring, against the sleep-server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainViewModelTest {
    private val server = SleepServer(setOf("key-1"), setOf())

    private val web = WebServer("1.0.0")

    @After
    fun stop() {
        server.stop()
        web.stop()
    }

    private fun model(theHealthApi: com.galrira.android.app.thehealth.api.TheHealthApi? = null): Pair<MainViewModel, unnamed.HealthEntryRepository> {
        Asleep.DEFAULT_BASE_URL = server.baseUrl()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val client = NetworkModule.provideOkHttpClient()
        val asleepApi = NetworkModule.provideAsleepApi(NetworkModule.provideRetrofit(client))
        val useCase = AsleepModule().provideAsleepLogStore(
            SleepModule().provideSleepRepository(AsleepSessionModule().provideAsleepSessionDataSource(asleepApi))
        )
        val reports = SleepReportRepository(TheHealthDataSource(theHealthApi ?: NetworkModule.provideTheHealthApi(NetworkModule.provideRetrofit(client))))
        val dao = DatabaseModule2.provideHealthEntryRepository(Room.inMemoryDatabaseBuilder(context, TheHealthDatabase::class.java).build())
        return MainViewModel(context, useCase, SleepResultRepository(reports), SleepReportUseCase(reports), dao) to dao
    }

    @Test
    fun reportRequestWithoutTheApiKeyIsRefusedAndLogged() {
        val (model, dao) = model()

        model.getReport("user-1", "session-1")

        // The key header is a hidden value the request does not carry, so the stand-in answers 401 and
        // the failure goes to onReportFailure, which logs it.
        val logs = awaitLogs(dao) { logs -> logs.any { it.startsWith("리포트 수신 실패") && it.contains("401") } }
        assertTrue(logs.toString(), logs.any { it.startsWith("리포트 수신 실패") && it.contains("401") })
        assertTrue(logs.any { it == "리포트 수신 시작, sessionId=session-1" })
    }

    /** The app's own Retrofit for the backend takes its path from a hidden value (README), so the
     *  API is made here on the web stand-in's address, with the module's converter. */
    private fun webApi() = retrofit2.Retrofit.Builder().baseUrl(web.baseUrl() + "/")
        .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(
            com.squareup.moshi.Moshi.Builder().add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()))
        .build().create(com.galrira.android.app.thehealth.api.TheHealthApi::class.java)

    /** The log messages, read again until [done] holds or ten seconds pass (the view model writes them on the IO dispatcher). */
    private fun awaitLogs(dao: unnamed.HealthEntryRepository, done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        var logs = runBlocking { dao.getAll() }.map { it.message }
        while (System.currentTimeMillis() < deadline && !done(logs)) {
            Thread.sleep(100)
            logs = runBlocking { dao.getAll() }.map { it.message }
        }
        return logs
    }

    private fun awaitFailReport(): org.json.JSONObject {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && web.sleepReports.isEmpty()) Thread.sleep(100)
        return web.sleepReports.single().getJSONObject("session")
    }

    @Test
    fun failReportIsPostedToTheWebBackend() {
        val (model, _) = model(webApi())

        model.sendFailReport(AsleepFailResult(FailAsleepSession("session-2", 99999, "no report")))

        val session = awaitFailReport()
        assertTrue(session.toString(), session.getString("id") == "session-2" && session.getInt("errorCode") == 99999)
    }

    @Test
    fun reportNotReadyIsFetchedAgainAndAtTheLimitEndsInTheFailReport() {
        val (model, dao) = model(webApi())
        // The app's own test data for a report that is not complete: neither the ready nor the re-init state
        val pending = model.getAsleepResultTestData("session-3", isComplete = false, isAnalyze = true)

        runBlocking { ReportCollector(model, "session-3", "user-1").emit(pending) }
        assertEquals(1, model.retryCount)
        val logs = awaitLogs(dao) { it.contains("리포트 수신 시작, sessionId=session-3") }
        assertTrue(web.sleepReports.isEmpty())

        model.retryCount = 10
        runBlocking { ReportCollector(model, "session-3", "user-1").emit(pending) }

        val session = awaitFailReport()
        assertTrue(session.toString(), session.getString("id") == "session-3" && session.getInt("errorCode") == 99999)
        assertEquals(0, model.retryCount)
        assertTrue(logs.toString(), logs.contains("리포트 수신 시작, sessionId=session-3"))
    }
}
