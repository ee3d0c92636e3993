package com.galrira.android.app.thehealth.viewmodel

import ai.asleep.asleepsdk.Asleep
import androidx.test.core.app.ApplicationProvider
import com.galrira.android.app.thehealth.data.datasource.TheHealthDataSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.SleepServer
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

    @After
    fun stop() = server.stop()

    @Test
    fun reportRequestWithoutTheApiKeyIsRefusedAndLogged() {
        Asleep.DEFAULT_BASE_URL = server.baseUrl()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val client = NetworkModule.provideOkHttpClient()
        val asleepApi = NetworkModule.provideAsleepApi(NetworkModule.provideRetrofit(client))
        val useCase = AsleepModule().provideAsleepLogStore(
            SleepModule().provideSleepRepository(AsleepSessionModule().provideAsleepSessionDataSource(asleepApi))
        )
        // The report posts are not reached here: the app backend's Retrofit is only needed to build the model.
        val reports = SleepReportRepository(TheHealthDataSource(NetworkModule.provideTheHealthApi(NetworkModule.provideRetrofit(client))))
        val dao = DatabaseModule2.provideHealthEntryRepository(DatabaseModule2.provideDatabase(context))
        val model = MainViewModel(context, useCase, SleepResultRepository(reports), SleepReportUseCase(reports), dao)

        model.getReport("user-1", "session-1")

        // The key header is a hidden value the request does not carry, so the stand-in answers 401 and
        // the failure goes to onReportFailure, which logs it.
        val deadline = System.currentTimeMillis() + 10_000
        var logs = emptyList<String>()
        while (System.currentTimeMillis() < deadline && logs.none { it.startsWith("리포트 수신 실패") && it.contains("401") }) {
            Thread.sleep(100)
            logs = runBlocking { dao.getAll() }.map { it.message }
        }
        assertTrue(logs.toString(), logs.any { it.startsWith("리포트 수신 실패") && it.contains("401") })
        assertTrue(logs.any { it == "리포트 수신 시작, sessionId=session-1" })
    }
}
