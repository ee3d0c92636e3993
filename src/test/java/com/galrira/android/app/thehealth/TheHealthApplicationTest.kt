/*
 * Checks the app's start and its analytics, push and web-page paths against two local servers: an
 * analytics server that records installs, events, users, in-app messages and opened tokens, and a
 * web backend. The servers start once per class in @BeforeClass, and TestApp writes their
 * addresses into the package meta-data before the application's own start, so each test begins
 * with an SDK aimed at them. Most tests wait through waitFor for the SDK to be enabled, then call
 * its facade with callbacks that set local variables, and poll until those are set before
 * asserting on what the server recorded.
 */
package com.galrira.android.app.thehealth

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.galrira.android.app.thehealth.activity.MainActivity
import com.igaworks.v2.core.SelveDexRm
import io.selvedex.sdk.controller.SdkController
import io.selvedex.sdk.domain.model.ActionHistory
import io.selvedex.sdk.core.DefaultComponentsFactory
import io.selvedex.sdk.facade.AbxFacade
import io.selvedex.sdk.model.EventModel
import io.selvedex.sdk.network.ApiUrls
import io.selvedex.sdk.push.PushManager
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.AnalyticsServer
import standin.WebServer

/** The app's start: TheHealthApplication initialises the analytics SDK, whose server checks the app key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TheHealthApplicationTest.TestApp::class)
class TheHealthApplicationTest {
    /** The app, with its analytics server setting pointed at the stand-in on 127.0.0.1. */
    class TestApp : TheHealthApplication() {
        override fun onCreate() {
            val metaData = shadowOf(packageManager).getInternalMutablePackageInfo(packageName).applicationInfo.metaData
            metaData.putString(AbxFacade.SERVER_URL_META_DATA, server.apiUrl())
            metaData.putString("server_url", web.baseUrl())
            super.onCreate()
        }
    }

    companion object {
        lateinit var server: AnalyticsServer
        lateinit var web: WebServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // Started before any test's application exists; the server accepts only the key given
            // here, as the last test shows with another key.
            server = AnalyticsServer("thehealth-android", "https://server.example:18088/webapps/index.do")
            web = WebServer("1.0.0")
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            web.stop()
        }

        /**
         * Polls every 50 ms for up to 10 s and returns quietly on timeout, leaving the following
         * assertion to report it. Conditions that need main-thread work idle the looper inside the
         * lambda.
         */
        fun waitFor(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10000
            while (!condition() && System.currentTimeMillis() < end) Thread.sleep(50)
        }
    }

    @Test
    fun startEnablesAnalyticsWithTheAppKeyAndSendsEvents() {
        // Activation and the install record can arrive separately, so both are awaited; the
        // application start registers exactly one install.
        waitFor { PushManager.getInstance().isActivated && server.installs.isNotEmpty() }
        assertTrue(PushManager.getInstance().isActivated)
        assertEquals(1, server.installs.size)

        SelveDexRm.event("sleep_start")
        com.igaworks.v2.core.AbxCommon.signUp(SelveDexRm.CommonSignUpChannel.Kakao)
        com.igaworks.v2.core.AbxCommerce.addToCart(SelveDexRm.CommerceProductModel().setProductID("p1").setPrice(1200.0).setQuantity(2))
        var flushed = false
        // Waiting on the flush result means the server's event list is complete before the checks
        // below.
        SelveDexRm.flushAllEvents { result -> flushed = result.isSucceeded }
        waitFor { flushed }
        assertTrue(server.events.any { it.getString("name") == "sleep_start" && it.getString("group") == "custom" })
        assertTrue(server.events.any { it.getString("group") == "abx" && it.getString("name") == "sign_up" })
        assertTrue(server.events.any { it.getString("name") == "add_to_cart" && it.toString().contains("p1") })

        // The single install's id is the adid the server files events and history under.
        val adid = server.installs.single()
        var fetched: List<ActionHistory>? = null
        SelveDexRm.fetchActionHistoryByAdid(adid, listOf("sleep_start")) { it.onSuccess { list -> fetched = list } }
        waitFor { fetched != null }
        assertEquals(listOf("sleep_start"), fetched!!.map { it.json.getString("action_key") })
        var deleted = false
        // After this delete, neither the SDK's local history nor the server keeps anything for
        // this adid.
        SelveDexRm.deleteAllActionHistoryByAdid(adid) { deleted = it.isSucceeded }
        waitFor { deleted }
        var local: List<ActionHistory>? = null
        SelveDexRm.getAllActionHistory(listOf("sleep_start")) { it.onSuccess { list -> local = list } }
        waitFor { local != null }
        assertTrue(local!!.isEmpty())
        assertTrue(server.events.none { it.getString("adid") == adid })
    }

    @Test
    fun loginAndSubscriptionStatusReachTheServer() {
        waitFor { PushManager.getInstance().isActivated }
        var loggedIn = false
        SelveDexRm.login("member-7") { loggedIn = it.isSucceeded }
        waitFor { loggedIn }
        // The server keys users by install id, so the login is checked under the only install.
        assertEquals("member-7", server.users[server.installs.single()]?.getString("user_id"))

        val status = io.selvedex.sdk.domain.model.SubscriptionStatus.Builder()
            .setInformativeNotificationFlag(io.selvedex.sdk.domain.model.SubscriptionStatus.Type.SUBSCRIBED).build()
        var set: com.igaworks.v2.core.result.SetSubscriptionStatusResult? = null
        SelveDexRm.setSubscriptionStatus(status) { set = it }
        waitFor { set != null }
        var got: com.igaworks.v2.core.result.GetSubscriptionStatusResult? = null
        SelveDexRm.getSubscriptionStatus { got = it }
        waitFor { got != null }
        // Setting SUBSCRIBED for informative notifications reads back as Subscribed under
        // result_data.properties.
        assertEquals("Subscribed", got!!.result!!.getJSONObject("result_data").getJSONObject("properties").getString("abx:info_flag"))
    }

    @Test
    fun inAppMessagesAreFetchedListedAndOpened() {
        waitFor { PushManager.getInstance().isActivated }
        // c1 is an ordinary message and c2 a self-serve one whose ext_attr is a JSON string; the
        // SDK returns them in two separate lists.
        server.inAppMessages.add(JSONObject().put("campaign_id", "c1").put("action_token", "t1").put("self_serve", false))
        server.inAppMessages.add(JSONObject().put("campaign_id", "c2").put("action_token", "t2").put("self_serve", true)
            .put("ext_attr", JSONObject().put("page", "sleep").toString()))
        var fetched = false
        SelveDexRm.fetchInAppMessage { fetched = it.isSucceeded }
        waitFor { fetched }
        var messages: List<io.selvedex.sdk.domain.model.DfnInAppMessage>? = null
        SelveDexRm.getAllInAppMessage { it.onSuccess { list -> messages = list } }
        var selfServe: List<io.selvedex.sdk.domain.model.SelfServeInAppMessage>? = null
        SelveDexRm.getSelfServeInAppMessages { selfServe = it }
        // The two reads run independently, so one wait covers both.
        waitFor { messages != null && selfServe != null }
        assertEquals(listOf("c1"), messages!!.map { it.json.getString("campaign_id") })
        assertEquals("sleep", selfServe!!.single().extAttr!!.getString("page"))

        var opened: Boolean? = null
        SelveDexRm.openInAppMessage("t1") { opened = it.isSucceeded }
        waitFor { opened != null }
        // Opening by action token reports exactly that token to the server.
        assertEquals(listOf("t1"), server.openedTokens)
    }

    @Test
    fun mainScreenOpensTheWebBackendsHomePage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(web.baseUrl() + "/webapps/index.do", shadowOf(main.binding.webView).lastLoadedUrl)
        // A page the app asks for on the PageEvent2 bus (MainActivityEventCollector)
        kotlinx.coroutines.runBlocking { unnamed.EventBus.post(unnamed.PageEvent2.MovePage("sleep/index.do")) }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(web.baseUrl() + "/webapps/sleep/index.do", shadowOf(main.binding.webView).lastLoadedUrl)
    }

    @Test
    fun localPushIsShownAndItsTapReachesTheClickListener() {
        waitFor { PushManager.getInstance().isActivated }
        val context = ApplicationProvider.getApplicationContext<TheHealthApplication>()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        var clicked: String? = null
        // The listener is set before the notification exists, so the tap below reaches it.
        SelveDexRm.setOnLocalPushClickListener { clicked = it.deeplink }
        SelveDexRm.notifyLocalPushNotification("수면 알림", "잘 시간이에요", "thehealth://sleep")
        waitFor { shadowOf(Looper.getMainLooper()).idle(); notifications.allNotifications.isNotEmpty() }
        val shown = notifications.allNotifications.single()
        assertEquals("수면 알림", shown.extras.getString(Notification.EXTRA_TITLE))

        // Sending the notification's content intent is how the tap is simulated.
        shown.contentIntent.send()
        waitFor { shadowOf(Looper.getMainLooper()).idle(); clicked != null }
        assertEquals("thehealth://sleep", clicked)
    }

    @Test
    fun fcmTokenIsKeptAndAPushMessageIsShown() {
        waitFor { PushManager.getInstance().isActivated }
        val context = ApplicationProvider.getApplicationContext<TheHealthApplication>()
        val service = org.robolectric.Robolectric.buildService(com.galrira.android.app.thehealth.service.FcmService::class.java).create().get()
        // A new FCM token is stored in the app's shared preferences.
        service.onNewToken("token-9")
        assertEquals("token-9", unnamed.SharedPrefs.getStoredValue(context))

        val payload = JSONObject().put("title", "수면 리포트").put("message", "어젯밤 수면 결과가 도착했어요").put("campaign_id", "c9")
            .put("notification_id", 9)
        // The push payload travels as JSON under one data key; the service shows a notification
        // with the payload's title.
        service.onMessageReceived(com.google.firebase.messaging.RemoteMessage.Builder("app@fcm.googleapis.com")
            .setData(mapOf("abx:gf:fcm" to payload.toString())).build())
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        waitFor { shadowOf(Looper.getMainLooper()).idle(); notifications.allNotifications.isNotEmpty() }
        assertEquals("수면 리포트", notifications.allNotifications.single().extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun unknownAppKeyIsRefusedAndDropsEvents() {
        val context = ApplicationProvider.getApplicationContext<TheHealthApplication>()
        // A second controller with a key the server does not accept, running alongside the app's
        // own.
        val controller = SdkController(context, "other-key", "secret", DefaultComponentsFactory())
        controller.start()
        waitFor { controller.sdkState().isStarted.get() }
        assertFalse(controller.sdkState().isEnabled.get())
        // Events logged and dispatched while the controller is disabled must not reach the server;
        // the 300 ms sleep gives any send a chance to happen before the check.
        controller.logEvent(EventModel("custom", "ignored", null, 0L, 0L))
        controller.dispatch(12, null)
        Thread.sleep(300)
        assertTrue(server.events.none { it.getString("name") == "ignored" })
        // Confirms the events endpoint is the local server's, so the missing event is not
        // explained by requests going to another address.
        assertTrue(ApiUrls.EVENTS_URL.startsWith(server.apiUrl()))
    }
}
