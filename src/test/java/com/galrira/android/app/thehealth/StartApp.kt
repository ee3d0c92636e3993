package com.galrira.android.app.thehealth

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.galrira.android.app.thehealth.activity.IntroActivity
import io.selvedex.sdk.facade.AbxFacade
import io.selvedex.sdk.push.PushManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.elvator.ghchealthdatasdk.HealthExamSetting
import standin.AnalyticsServer
import standin.FoodRecognitionServer
import standin.HealthExamServer
import standin.SelfSignedTls
import standin.WebServer

/**
 * README's start command (not a test; Surefire's default pattern leaves it out): runs the app as
 * Android would, under Robolectric, against the stand-in servers on 127.0.0.1, and prints what each
 * screen shows, or where it stops.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.App::class)
class StartApp {
    /** The app, its server settings pointed at stand-ins started with the app's own key and version. */
    class App : TheHealthApplication() {
        lateinit var web: WebServer
        lateinit var analytics: AnalyticsServer
        lateinit var healthExam: HealthExamServer
        lateinit var foodRecognition: FoodRecognitionServer

        /**
         * Everything the application's own start could read is written before super.onCreate; the
         * servers are created with the app's own version name, key and credentials.
         */
        override fun onCreate() {
            web = WebServer(packageManager.getPackageInfo(packageName, 0).versionName!!)
            analytics = AnalyticsServer(getString(R.string.selvedex_app_key), null)
            val metaData = shadowOf(packageManager).getInternalMutablePackageInfo(packageName).applicationInfo.metaData
            metaData.putString("server_url", web.baseUrl())
            metaData.putString(AbxFacade.SERVER_URL_META_DATA, analytics.apiUrl())
            val tls = SelfSignedTls().apply { trustInThisRun() }
            foodRecognition = FoodRecognitionServer(tls, getString(R.string.foodlens_api_id), getString(R.string.foodlens_api_pw),
                mapOf(getString(R.string.foodlens_company_token) to 100))
            metaData.putString("com.dalvatra.foodlens.sdk.serveraddr", foodRecognition.address())
            super.onCreate()
            // after onCreate's initialize(PRODUCTION), before the first request
            healthExam = HealthExamServer("thehealth-partner")
            HealthExamSetting.point(healthExam.apiUrl())
        }
    }

    /**
     * Depth-first walk of the view tree. WebView is tested before ViewGroup because it is itself a
     * ViewGroup and would otherwise be walked into instead of reporting its URL. Empty TextViews
     * print nothing.
     */
    private fun show(view: View, out: StringBuilder) {
        when (view) {
            is WebView -> out.append("  web page: ").append(shadowOf(view).lastLoadedUrl).append('\n')
            is TextView -> if (view.text.isNotEmpty()) out.append("  text: ").append(view.text).append('\n')
            is ViewGroup -> for (i in 0 until view.childCount) show(view.getChildAt(i), out)
        }
    }

    private fun screen(activity: Activity) {
        val out = StringBuilder("screen ${activity.javaClass.simpleName}\n")
        show(activity.window.decorView, out)
        print(out)
    }

    @Test
    fun start() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as App
        println("application ${TheHealthApplication::class.java.simpleName} started; web backend ${app.web.baseUrl()}, health-exam server ${app.healthExam.apiUrl()}, food recognition ${app.foodRecognition.baseUrl()}")
        val end = System.currentTimeMillis() + 5000
        // Gives the analytics server up to 5 s to enable the SDK; the outcome is printed, not
        // asserted.
        while (!PushManager.getInstance().isActivated && System.currentTimeMillis() < end) Thread.sleep(50)
        println("analytics SDK enabled by its server: ${PushManager.getInstance().isActivated}")
        // Any Throwable from building the intro screen is reported here, so the servers below are
        // still stopped.
        try {
            val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
            screen(intro)
            // Robolectric records activities the intro starts instead of launching them; this
            // prints the first one, if any.
            shadowOf(app).nextStartedActivity?.let { println("started ${it.component?.className} ${it.extras}") }
        } catch (e: Throwable) {
            println("IntroActivity stops: $e (see README, What hidden values stop)")
        }
        app.web.stop()
        app.analytics.stop()
        app.healthExam.stop()
        app.foodRecognition.stop()
    }
}
