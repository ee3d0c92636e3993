package com.galrira.android.app.thehealth.service

import ai.asleep.asleepsdk.Asleep
import ai.asleep.asleepsdk.TestLooper
import ai.asleep.asleepsdk.TestMicrophone
import android.content.Intent
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.galrira.android.app.thehealth.room.TheHealthDatabase
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.SleepServer
import unnamed.DatabaseModule2
import unnamed.IAsleepListener
import unnamed.NetworkModule
import unnamed.SessionService
import unnamed.SharedPrefs
import unnamed.StringDecoder

/** The sleep-tracking service and its view model, bound as the sleep screen binds them, against the sleep-server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SleepRecordServiceTest {
    // The stand-in accepts the key the app sends (a hidden value, the same call as SleepRecordViewModel's).
    private val server = SleepServer(setOf(StringDecoder.decodeKeyBytesTwoKeys(-2102768522, byteArrayOf(), 1980559751, -1395263913, false)), setOf())

    @After
    fun stop() = server.stop()

    @Test
    fun trackingReachesTheBoundScreenAndEndsWithTheService() {
        Asleep.DEFAULT_BASE_URL = server.baseUrl()
        TestMicrophone.feed()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val service = Robolectric.buildService(SleepRecordService::class.java).get()
        // The component's injection stops on hidden values (README); the module makes the same model.
        service.sleepRecordViewModel = NetworkModule.provideSleepRecordViewModel(context,
            DatabaseModule2.provideHealthEntryRepository(Room.inMemoryDatabaseBuilder(context, TheHealthDatabase::class.java).build()))
        val events = CopyOnWriteArrayList<String>()
        (service.onBind(Intent()) as IAsleepListener).registerListener(object : SessionService.SessionBinder() {
            override fun setUserId(userId: String?) { events += "user $userId" }
            override fun setSessionId(sessionId: String?) { events += "session $sessionId" }
            override fun setSequence(sequence: Int) { events += "sequence $sequence" }
            override fun reportError(code: Int, message: String?) { events += "error $code" }
            override fun startSession(sessionId: String?) { events += "start $sessionId" }
            override fun endSession(sessionId: String?) { events += "end $sessionId" }
            override fun setWakeUpNow(isWakeUpNow: Boolean) { events += "wakeUp $isWakeUpNow" }
        })

        // What onStartCommand runs once the stored alarm is read (that read stops on a hidden service name, README)
        service.sleepRecordViewModel.startSleepTracking(null)
        TestLooper.await { events.any { it.startsWith("sequence") } }
        val userId = SharedPrefs.getStoredString(context)
        val sessionId = server.sessions.keys.single()
        assertTrue(events.toString(), events.containsAll(listOf("user $userId", "start $sessionId")))

        service.onDestroy()
        TestLooper.await { "end $sessionId" in events }
        assertEquals(events.toString(), "CLOSED", server.sessions[sessionId]?.state)
    }
}
