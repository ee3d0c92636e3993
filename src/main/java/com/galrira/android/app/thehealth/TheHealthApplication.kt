/*
 * Application subclass that publishes itself as a process-wide singleton, builds backend URLs from
 * manifest meta-data, and owns the app's dependency-injection component. The companion's URL
 * helpers read the `instance` field, so they only work after `onCreate` has assigned it.
 * `onCreate` sets the singleton, injects the application through the lazily built component, then
 * starts several SDKs through dispatch calls. The deferred-deeplink callback copies five query
 * parameters of an incoming link into shared preferences.
 */
package com.galrira.android.app.thehealth

import android.app.Application
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.startup.InitializationProvider
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.elvator.ghchealthdatasdk.GhcHealthDataService
import com.igaworks.v2.core.SelveDexRm
import com.igaworks.v2.core.result.OnDeferredDeeplinkResult
import com.mcore.permission.provider.MCorePermissionProvider
import com.galrira.android.app.thehealth.room.TheHealthDatabase
import com.stealien.appsuitlibrary.Core
import com.stealien.appsuitlibrary.SCRAM
import com.stealien.appsuitlibrary.SCRAMReal
import com.stealien.simpleauth.SimpleAuth
import com.stealien.simpleauth.SimpleAuthReal
import com.yettiesoft.vestpin.storage.VPProvider
import dagger.hilt.android.HiltAndroidApp
import java.util.Calendar
import unnamed.ApiDispatch
import unnamed.Logger
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import unnamed.CallDispatcher
import unnamed.ComponentBindings
import unnamed.DaggerSleepComponent
import unnamed.ResourceDispatch
import unnamed.SharedPrefs
import unnamed.StringDecoder

@HiltAndroidApp
open class TheHealthApplication : Application(), SelveDexRm.onDeferredDeeplinkListener, GeneratedComponentManagerHolder {
    companion object {
        /**
         * Assigned only in onCreate, and the setter is private; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: TheHealthApplication
            private set

        const val DEBUG_MODE = false

        /**
         * Relative path meant to be passed to buildServerUrl; the query parameter fixes the parent
         * code to Android.
         */
        const val versionCheckPath =
            "/webapps/common/versionCheck.do?parntCd=Android"

        /** The web backend's address: the manifest meta-data server_url (@string/server_url). */
        private val serverUrl: String
            get() = instance.packageManager.getApplicationInfo(instance.packageName, PackageManager.GET_META_DATA)
                .metaData.getString("server_url")!!

        /**
         * Plain concatenation with no separator added, so path should begin with "/"; for "/x" the
         * result is the server_url value followed directly by "/x".
         */
        fun buildServerUrl(path: String): String {
            return serverUrl + path
        }

        fun buildServerUrlAlt(path: String): String {
            return serverUrl + path
        }

        /**
         * Computed anew on every read, so each access builds and sets a fresh Calendar.
         */
        private val buildDateMillis: Long
            get() {
                val calendar = CallDispatcher.call(
                    null, CallDispatcher.CALENDAR_GET_INSTANCE, arrayOf<Any?>()
                ) as Calendar
                // The month is picked from a value decoded at runtime.
                val month = if (Integer.parseInt(
                        StringDecoder.decode(byteArrayOf(), -196939206, -256728587, false)
                    ) > 2
                ) 3 else 2
                // The six arguments follow the order of Calendar.set(year, month, date, hour,
                // minute, second), so the time of day is zeroed; month is zero-based there.
                ApiDispatch.call(
                    calendar, ApiDispatch.CALENDAR_SET,
                    arrayOf<Any?>(2024, month, 13, 0, 0, 0)
                )
                // Returns epoch milliseconds for that moment in the default time zone.
                return CallDispatcher.call(
                    calendar, CallDispatcher.CALENDAR_GET_TIME_IN_MILLIS, arrayOf<Any?>()
                ) as Long
            }
    }

    /**
     * Like the fields below, lateinit: reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var simpleAuth: SimpleAuth

    lateinit var initializationProvider: InitializationProvider
    lateinit var scramReal: SCRAMReal
    lateinit var scram: SCRAM
    lateinit var vpProvider: VPProvider
    lateinit var facebookInitProvider: FacebookInitProvider
    lateinit var fileProvider: FileProvider
    lateinit var core: Core

    lateinit var simpleAuthCore: com.stealien.simpleauth.Core
    lateinit var simpleAuthReal: SimpleAuthReal

    lateinit var firebaseInitProvider: FirebaseInitProvider
    lateinit var mCorePermissionProvider: MCorePermissionProvider

    /** The app's object graph (unnamed.DaggerSleepComponent), made once; Hilt's managers find it here. */
    private val componentManager = ApplicationComponentManager {
        // Runs at most once, on the first generatedComponent call, and captures the application as
        // its context.
        DaggerSleepComponent.builder().applicationContextModule(ApplicationContextModule(this)).build()
    }
    /**
     * Every read asks the manager, which hands back the same built component, and casts it to
     * AppComponent.
     */
    val component: ComponentBindings.AppComponent
        get() = componentManager.generatedComponent() as ComponentBindings.AppComponent

    /**
     * These two overrides let Hilt's generated code reach the component made by this manager.
     */
    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Built on first access and then cached; the type allows a null result from getDatabase.
     */
    val database: TheHealthDatabase? by lazy {
        TheHealthDatabase.getDatabase(this@TheHealthApplication)
    }

    override fun onCreate() {
        // super.onCreate must run first; the singleton is then set before injection so anything
        // injected that reads instance sees a valid value.
        super.onCreate()
        Logger.log(
            StringDecoder.decode(-1471354379, byteArrayOf(), 562586501, -1590738882, false),
            StringDecoder.decode(byteArrayOf(), 654332567, -461369971, false)
        )
        instance = this
        // First touch of component, which triggers the builder lambda above.
        component.injectTheHealthApplication(this)

        // The resource ids are picked from values decoded at runtime.
        val secretKey = ResourceDispatch.call(
            resources, ResourceDispatch.GET_STRING,
            arrayOf<Any?>(
                if (Integer.parseInt(
                        StringDecoder.decode(26460642, -1505490288, 31544611, byteArrayOf(), false)
                    ) > 2131820572
                ) R.string.selvedex_secret else R.string.selvedex_app_key
            )
        ) as String
        // Picks either ai_camera_des or selvedex_secret; as with the value above, a decoded string
        // that is not an integer makes parseInt throw and aborts onCreate.
        val apiKey = ResourceDispatch.call(
            resources, ResourceDispatch.GET_STRING,
            arrayOf<Any?>(
                if (Integer.parseInt(
                        StringDecoder.decode(33398241, 1833256758, -2135863043, -1696239601, byteArrayOf(), false)
                    ) > 2131820573
                ) R.string.ai_camera_des else R.string.selvedex_secret
            )
        ) as String

        // Both strings are passed to the SDK init along with the application context.
        ApiDispatch.call(null, ApiDispatch.SELVEDEX_INIT, arrayOf<Any?>(this, secretKey, apiKey))

        ApiDispatch.call(null, ApiDispatch.INIT_WITH_CONTEXT, arrayOf<Any?>(this))

        // The service object returned here must be this type or the cast throws
        // ClassCastException.
        val service = ApiDispatch.call(
            null, ApiDispatch.GHC_GET_SERVICE, arrayOf<Any?>()
        ) as GhcHealthDataService
        // Pins the health-data service to its production build type right after obtaining it.
        ApiDispatch.call(
            service, ApiDispatch.GHC_SET_BUILD_TYPE,
            arrayOf<Any?>(GhcHealthDataService.BuildType.PRODUCTION)
        )
    }

    /**
     * Android calls onTerminate only in emulated processes, never on production devices, so this
     * log line rarely runs.
     */
    override fun onTerminate() {
        super.onTerminate()
        Logger.log(
            StringDecoder.decode(-1471354379, byteArrayOf(), 562586501, -1590738882, false),
            StringDecoder.decode(211588621, -56763517, byteArrayOf(), -930167175, false)
        )
    }

    /**
     * Callback for deferred deeplinks, registered through the SelveDexRm listener interface.
     */
    override fun onReceive(onDeferredDeeplinkResult: OnDeferredDeeplinkResult) {
        Logger.log(
            StringDecoder.decode(-1471354379, byteArrayOf(), 562586501, -1590738882, false),
            "onReceive : onDeferredDeeplinkResult : $onDeferredDeeplinkResult"
        )
        val uri: Uri? = onDeferredDeeplinkResult.deeplinkUri
        Logger.log(
            StringDecoder.decode(-1471354379, byteArrayOf(), 562586501, -1590738882, false),
            "uri = $uri"
        )

        // A result without a deeplink URI stores nothing; only the two log lines above run.
        if (uri != null) {
            // getQueryParameter returns null for a missing key, and such nulls are passed on to
            // SharedPrefs unchanged.
            val alarmName = uri.getQueryParameter(
                StringDecoder.decode(860418032, -387727584, -314592702, byteArrayOf(), false)
            )
            val alarmLabel = uri.getQueryParameter(
                StringDecoder.decode(byteArrayOf(), -1772731805, -380406878, -265288749, -1187141393, false)
            )
            val alarmTag = uri.getQueryParameter(
                StringDecoder.decode(54570191, byteArrayOf(), -1544621929, false)
            )
            val alarmNote = uri.getQueryParameter(
                StringDecoder.decode(-1170078941, 1054112585, byteArrayOf(), false)
            )
            val alarmTime = uri.getQueryParameter(
                StringDecoder.decode(291960335, byteArrayOf(), -1634155130, -442976518, -607774763, false)
            )

            // All five values are written on every received URI, replacing whatever was stored
            // before.
            SharedPrefs.putAlarmName(applicationContext, alarmName)
            SharedPrefs.putAlarmLabel(applicationContext, alarmLabel)
            SharedPrefs.putAlarmTag(applicationContext, alarmTag)
            SharedPrefs.putAlarmNote(applicationContext, alarmNote)
            SharedPrefs.putAlarmTime(applicationContext, alarmTime)

            // The log lists four of the five stored values; alarmTime is not included.
            Logger.log(
                StringDecoder.decode(-1471354379, byteArrayOf(), 562586501, -1590738882, false),
                "Preference data : $alarmName $alarmLabel $alarmTag $alarmNote"
            )
        }
    }
}
