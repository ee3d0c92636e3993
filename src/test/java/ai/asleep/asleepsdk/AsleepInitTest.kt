package ai.asleep.asleepsdk

import ai.asleep.asleepsdk.data.AsleepConfig
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID

/** SDK init (create a user) against an in-process sleep server on 127.0.0.1 that checks the key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the SDK runs in any app
class AsleepInitTest {
    private val server = MockWebServer()

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.getHeader("x-api-key") != "key-1") MockResponse().setResponseCode(401).setBody("""{"detail":"unauthorized"}""")
                else if (request.method == "POST" && request.path == "/ai/v1/users")
                    MockResponse().setResponseCode(201).setBody("""{"detail":"ok","result":{"user_id":"${UUID.randomUUID()}"}}""")
                else MockResponse().setResponseCode(404)
        }
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun stop() = server.shutdown()

    private fun init(apiKey: String): Pair<AsleepConfig?, Int?> {
        var config: AsleepConfig? = null
        var failCode: Int? = null
        var done = false
        val baseUrl = server.url("/").toString().trimEnd('/')
        Asleep.initAsleepConfig(ApplicationProvider.getApplicationContext(), apiKey, null, baseUrl, null, null,
            object : Asleep.AsleepConfigListener {
                override fun onSuccess(userId: String?, asleepConfig: AsleepConfig?) { config = asleepConfig; done = true }
                override fun onFail(errorCode: Int, detail: String) { failCode = errorCode; done = true }
            })
        val end = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return config to failCode
    }

    @Test
    fun initCreatesUserAndRefusesUnknownKey() {
        val (config, _) = init("key-1")
        assertNotNull(config?.userId)
        assertEquals(config?.userId, Asleep.userId)
        assertEquals(AsleepStatus.Initialized, Asleep.asleepStatus)

        val (_, failCode) = init("wrong-key")
        assertEquals(11401, failCode)
        assertEquals(AsleepStatus.Uninitialized, Asleep.asleepStatus)
    }
}
