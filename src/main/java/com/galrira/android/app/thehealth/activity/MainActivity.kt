/*
 * Hosts the web app and answers its requests: AndroidBridge receives each JSON message on a
 * WebView thread and hops to the main thread, processWebData keeps it as mCurrentItem and
 * dispatches by api, and each job replies through deviceToWeb or deviceToWebArray, which run the
 * page's callback and clear mCurrentItem when the reply is for it. Many jobs answered later
 * capture their request first, so a newer request doesn't take their reply. Activity-result
 * launchers, a broadcast receiver and an event-bus collection set up in onCreate carry later
 * results back the same way.
 */
package com.galrira.android.app.thehealth.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.galrira.android.app.thehealth.R
import com.galrira.android.app.thehealth.TheHealthApplication
import com.galrira.android.app.thehealth.data.API
import com.galrira.android.app.thehealth.data.DeviceToWebParams
import com.galrira.android.app.thehealth.data.ProcessData
import com.galrira.android.app.thehealth.data.WebToDeviceParams
import com.galrira.android.app.thehealth.data.bridge.OpenSleepAsync
import com.galrira.android.app.thehealth.viewmodel.FileDownloadViewModel
import com.galrira.android.app.thehealth.viewmodel.MainViewModel
import com.elvator.ghchealthdatasdk.GhcHealthDataService
import com.samsung.android.sdk.healthdata.HealthConstants
import com.samsung.android.sdk.healthdata.HealthDataStore
import com.samsung.android.sdk.healthdata.HealthPermissionManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import unnamed.ActivityMainBinding
import com.galrira.android.app.thehealth.data.Alarm
import com.google.gson.Gson
import unnamed.AlarmScheduler
import unnamed.EventBus
import unnamed.SleepAlarmManager
import unnamed.SleepGuideAlarmScheduler
import unnamed.FileDownloadTask
import unnamed.FoodPictureRepository
import unnamed.HealthSummaryLoader
import unnamed.Logger
import unnamed.SharedPrefs

/**
 * The main screen: the web app in a WebView. The page asks the device for work through
 * `window.Android.webToDevice(json)` with `{api, param, scb, fcb}`; the reply goes to the page's
 * `scb` or `fcb` function as `{"api", "msg", "data"}`.
 */
@AndroidEntryPoint
class MainActivity : HiltComponentActivity() {
    companion object {
        private const val TAG = "MainActivity"
        /**
         * Applied as the WebView's textZoom, where 100 means text at its normal size.
         */
        const val WEBVIEW_RESOLUTION = 100
        private const val REQUEST_PERMISSION_CODE = 1001
        /**
         * A getter, so the URL is built anew from the application on every read.
         */
        val HOME_PAGE_URL: String
            get() = TheHealthApplication.buildServerUrl("")
        /**
         * Set true in onCreate and false in onDestroy; isRunning exposes it to other code.
         */
        private var running = false

        fun isRunning(): Boolean = running
    }

    lateinit var binding: ActivityMainBinding
    /**
     * The request being handled: set by processWebData, cleared by reply once it is answered, and
     * replaced by any newer request.
     */
    var mCurrentItem: ProcessData? = null

    /** Samsung Health: the data the page may read, and the store it is read from. */
    val mKeySet: Set<HealthPermissionManager.PermissionKey> = setOf(
        HealthPermissionManager.PermissionKey(HealthConstants.StepCount.HEALTH_DATA_TYPE, HealthPermissionManager.PermissionType.READ)
    )
    val healthDataStore = HealthDataStore()
    private lateinit var fileDownloadViewModel: FileDownloadViewModel
    /**
     * The view model comes from the factory HiltComponentActivity returns as
     * defaultViewModelProviderFactory.
     */
    val mainViewModel: MainViewModel by viewModels()

    /** The sleep screen; the session id of a measured night starts its report (MainViewModel.finishSession). */
    private val sleepLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val sessionId = result.data?.getStringExtra("sessionId")
        // A cancelled result, or one without a session id, starts no report and sends nothing to
        // the page.
        if (result.resultCode == RESULT_OK && sessionId != null) mainViewModel.finishSession(this, sessionId)
    }

    /** The exercise screen; its result (time and sets done, or why it stopped) is the page's reply. */
    private var exerciseItem: ProcessData? = null
    /**
     * The reply goes to exerciseItem, saved when the screen was launched; for example RESULT_OK
     * with totalTime 90000 and setCount 3 replies ok with those two fields.
     */
    private val exerciseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == RESULT_OK && data != null) {
            deviceToWeb(true, exerciseItem, "ok", JSONObject().put("totalTime", data.getLongExtra("totalTime", 0L))
                .put("setCount", data.getIntExtra("setCount", 0)))
        } else {
            // Any result other than OK, or one with no data, fails with the screen's reason extra,
            // or with cancel when it gave none.
            deviceToWeb(false, exerciseItem, data?.getStringExtra("reason") ?: "cancel", null)
        }
    }

    /** The AI camera; its photo goes to the page like a picked one (AiCameraResultCoroutine). */
    private val aiCameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        AiCameraResultCoroutine(result, this).run()
    }

    /**
     * The food analysis of the page's photos: FoodAnalysisActivity hands its results on in a
     * FOOD_ANALYSIS broadcast (kept here) and then finishes; without them it was cancelled.
     */
    private var foodAnalysisData: Intent? = null
    private val foodAnalysisReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            foodAnalysisData = intent
        }
    }
    private val foodAnalysisLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Read and cleared at once, so an old broadcast can't answer a later analysis; the
        // launcher's own result code is not consulted.
        val data = foodAnalysisData.also { foodAnalysisData = null }
        if (data != null) FoodAnalysisResultCoroutine(ActivityResult(RESULT_OK, data), this).run()
        else FoodAnalysisCancelCoroutine(this).run()
    }

    /** The photo picker: a picked photo goes to deviceToImage; a cancel hides the page's loading bar. */
    private val resultPickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // An OK result that carries no uri goes to PickImageNullPathCallback instead.
            result.data?.data?.let { deviceToImage(it) } ?: PickImageNullPathCallback(this).invoke()
        } else {
            PickImageCanceledCoroutine(this).run()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        running = true
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.setActivity(this)
        // The result LiveData is observed with this activity's lifecycle, so updates stop once it
        // is destroyed.
        fileDownloadViewModel = ViewModelProvider(this, FileDownloadViewModel.provideFactory(this))[FileDownloadViewModel::class.java]
        val downloadObserver = FileDownloadObserver(this)
        fileDownloadViewModel.result.observe(this) { downloadObserver(it) }
        // Collects the app-wide EventBus, filtered and cast by those flows, until lifecycleScope
        // is cancelled on destroy.
        lifecycleScope.launch { PageEventCastFlow(PageEventFilterFlow(EventBus.events)).collect(MainActivityEventCollector(this@MainActivity)) }
        // Registered before any food analysis can start and unregistered in onDestroy;
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this broadcast.
        ContextCompat.registerReceiver(this, foodAnalysisReceiver, IntentFilter("FOOD_ANALYSIS"), ContextCompat.RECEIVER_NOT_EXPORTED)
        setWebViewSettings(binding.webView)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Each finished load, every navigation included, launches the two follow-ups
                // separately, so one suspending doesn't hold up the other.
                lifecycleScope.launch { publishPageFinished(url) }
                lifecycleScope.launch { showReservationTitle(url) }
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                showWebViewLocPermissionDialog("아래 사이트에서 위치 권한이 필요합니다.", origin, callback)
            }

            override fun onPermissionRequest(request: PermissionRequest) {
                showWebViewPermissionDialog("아래 권한이 필요합니다.", request.resources, request)
            }

            /** A page's window.open: a popup WebView whose pages go to outside apps (OverrideUrlWebViewClient). */
            override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                // Only JavaScript is turned on in the popup; the main view's other settings are
                // not copied to it.
                val popup = WebView(this@MainActivity)
                popup.settings.javaScriptEnabled = true
                popup.webViewClient = OverrideUrlWebViewClient(this@MainActivity)
                (resultMsg.obj as WebView.WebViewTransport).webView = popup
                // Setting the new view on the transport and sending the message lets WebView load
                // the window into it; returning true tells WebView a window was made.
                resultMsg.sendToTarget()
                return true
            }
        }
        // A file the page offers is downloaded with a progress notification.
        binding.webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, _ ->
            FileDownloadTask(this).apply {
                // The page's user agent and the cookies for that url go with the download, so the
                // request carries the page's session.
                setRequestHeader(userAgent)
                setRequestCookie(CookieManager.getInstance().getCookie(url))
                // Falls back to internal files when getExternalFilesDir returns null because
                // external storage is not available.
                setSaveFile((getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: filesDir).path,
                    URLUtil.guessFileName(url, contentDisposition, mimeType))
                loadNotificationId(true)
            }.execute(url)
        }
        // An intent's actionUrl takes precedence; otherwise the home page's index loads.
        loadUrl(intent.getStringExtra("actionUrl") ?: "$HOME_PAGE_URL/webapps/index.do")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent without actionUrl leaves the current page as it is.
        intent.getStringExtra("actionUrl")?.let { loadUrl(it) }
    }

    override fun onDestroy() {
        running = false
        // The receiver must be unregistered before the activity is gone, or Android reports a
        // leaked receiver.
        unregisterReceiver(foodAnalysisReceiver)
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back is handed to the page's hardWareBackPress function, so the activity doesn't finish
        // on back here; the page decides what happens.
        binding.webView.loadUrl("javascript:hardWareBackPress()")
    }

    private fun setWebViewSettings(webView: WebView) {
        webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            setGeolocationEnabled(true)
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
            allowFileAccess = true
            mediaPlaybackRequiresUserGesture = false
            // Pages loaded over https may not load http resources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            defaultTextEncodingName = "UTF-8"
            textZoom = WEBVIEW_RESOLUTION
        }
        CookieManager.getInstance().setAcceptCookie(true)
        // Third-party cookies must be allowed per WebView; the global setting above doesn't cover
        // them.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        // The page reaches AndroidBridge as window.Android, and only its @JavascriptInterface
        // methods are visible to scripts.
        webView.addJavascriptInterface(AndroidBridge(), "Android")
    }

    inner class AndroidBridge {
        @JavascriptInterface
        fun webToDevice(data: String) {
            Logger.log(TAG, "webToDevice data = $data")
            // JavaScript calls arrive on a WebView background thread, so the work moves to the
            // main thread before it touches views or mCurrentItem.
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    processWebData(JSONObject(data))
                } catch (e: Exception) {
                    Logger.error(TAG, "webToDevice error = ${e.localizedMessage}")
                    // The JSON is parsed again to find the callbacks; input that doesn't parse
                    // can't be answered and is dropped.
                    val obj = runCatching { JSONObject(data) }.getOrNull() ?: return@launch
                    deviceToWeb(false, requestOf(obj, obj.optString("api")), e.localizedMessage ?: "error", null)
                }
            }
        }
    }

    /** The request's job (null when unknown) and the page's success and failure functions. */
    private fun requestOf(obj: JSONObject, api: String) = ProcessData().apply {
        // Upper-casing makes the match case-insensitive: api pick_image finds PICK_IMAGE, and an
        // unmatched name leaves mApi null.
        mApi = API.entries.firstOrNull { it.name == api.uppercase() }
        mSucFunction = obj.optString("scb")
        mFailFunction = obj.optString("fcb")
    }

    /** Keeps the request as mCurrentItem and runs its job; an unknown api is a parameter error. */
    fun processWebData(obj: JSONObject) {
        val api = obj.getString("api")
        // A missing param is treated as empty, so jobs fail on their own required fields instead.
        val param = obj.optJSONObject("param") ?: JSONObject()
        mCurrentItem = requestOf(obj, api)
        when (mCurrentItem?.mApi) {
            API.GET_FCM_TOKEN -> sendPhoneState()
            API.REQUEST_PERMISSION -> requestPermission(param)
            API.OPEN_WEBVIEW -> openWebView(param)
            API.HEALTH_PERMISSION -> RequestPermissionCoroutine(HealthPermissionManager(healthDataStore), this).run()
            API.HEALTH_SUMMARY -> loadHealthSummary(obj, param)
            API.HEALTH_EXAM_TERMS, API.HEALTH_EXAM_SUBMIT, API.HEALTH_EXAM_USER_DELETE, API.HEALTH_EXAM_GRADE,
            API.HEALTH_EXAM_SIMPLE_AUTH, API.HEALTH_EXAM_SIMPLE_AUTH_GRADE ->
                healthExam(mCurrentItem!!.mApi!!, param)
            // No reply here; the picker's launcher answers once the user returns.
            API.PICK_IMAGE -> resultPickImageLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
            API.OPEN_AI_CAMERA -> aiCameraLauncher.launch(Intent(this, AiCameraActivity::class.java))
            API.FOOD_ANALYSIS -> {
                val images = param.optJSONArray("images") ?: JSONArray()
                // The image strings are passed as a list extra, and the results arrive through the
                // FOOD_ANALYSIS broadcast, not the activity result.
                foodAnalysisLauncher.launch(Intent(this, FoodAnalysisActivity::class.java)
                    .putStringArrayListExtra("data", ArrayList((0 until images.length()).map { images.getString(it) })))
            }
            API.FOOD_PICTURES -> foodPictures(param)
            API.RELEASE_FOOD_PICTURES -> {
                FoodPictureRepository.getInstance(applicationContext).releaseThumbnails()
                deviceToWeb(true, mCurrentItem, "ok", null)
            }
            // Both url and fileName must be non-empty; the download's outcome reaches the page
            // through the result observer set up in onCreate, not here.
            API.DOWNLOAD_ALARM_SOUND -> requiredParams(param, "url", "fileName")?.let { (url, name) ->
                fileDownloadViewModel.downloadSound(url, name)
            }
            API.OPEN_SLEEP -> openSleep(obj, param)
            API.OPEN_EXERCISE -> {
                // Saved apart because mCurrentItem may be replaced or cleared before the exercise
                // screen returns.
                exerciseItem = mCurrentItem
                exerciseLauncher.launch(Intent(this, MotionActivity::class.java).putExtra("motionData", param.toString()))
            }
            API.SET_SLEEP_ALARM, API.SET_SLEEP_GUIDE_ALARM, API.SET_MEDICATION_ALARM -> setAlarm(mCurrentItem!!.mApi!!, param)
            // With no stored alarm, the reply is ok with no data field.
            API.GET_SLEEP_ALARM -> deviceToWeb(true, mCurrentItem, "ok", SharedPrefs.getAlarmJson(applicationContext)?.let { JSONObject(it) })
            // An api name that matched no entry gets the parameter-error reply.
            null -> webToDeviceParamError()
        }
    }

    /**
     * The food photos of the device's gallery (FoodPictureRepository): of several dates ("dates",
     * each date's in turn), of a date ("date"), the recent ones ("recent") or today's; each
     * replied as its path, time taken and content uri.
     */
    private fun foodPictures(param: JSONObject) {
        // Captured now, since the coroutine may finish after another request has replaced
        // mCurrentItem.
        val item = mCurrentItem
        val repository = FoodPictureRepository.getInstance(applicationContext)
        lifecycleScope.launch {
            try {
                val dates = param.optJSONArray("dates")
                val pictures = when {
                    // Dates are loaded one after another and joined in the order given, so two
                    // days with 3 and 2 photos reply 5 entries, the first day's first; an empty
                    // dates array still wins over date and replies an empty array.
                    dates != null -> (0 until dates.length()).flatMap { repository.getDayFoodPicturesMulti(dates.getString(it)).toList() }
                    param.has("date") -> withContext(Dispatchers.IO) { repository.getDateFoodPictures(param.getString("date")) }
                    param.optBoolean("recent") -> repository.getFoodPictures()
                    else -> repository.getTodayFoodPictures()
                }
                deviceToWebArray(true, item, "ok", JSONArray(pictures.map {
                    // A picture without a uri gets no uri key, since put with null removes the
                    // mapping.
                    JSONObject().put("url", it.url).put("dateTime", it.dateTime).put("uri", it.uri?.toString())
                }))
            } catch (e: Exception) {
                // A failure without a message falls back to a fixed text.
                deviceToWebArray(false, item, e.localizedMessage ?: "사진 조회 오류", null)
            }
        }
    }

    /** Stores the page's alarm (data.Alarm as JSON) and sets it, or cancels it when it is off. */
    private fun setAlarm(api: API, param: JSONObject) {
        val json = param.toString()
        // Parsed before anything is stored, so malformed JSON throws here, stores nothing and
        // reaches webToDevice's catch as a failure reply.
        val alarm = Gson().fromJson(json, Alarm::class.java)
        when (api) {
            API.SET_SLEEP_ALARM -> {
                SharedPrefs.putAlarmJson(applicationContext, json)
                SleepAlarmManager.getInstance(applicationContext).applyAlarm(alarm, false)
            }
            API.SET_SLEEP_GUIDE_ALARM -> {
                SharedPrefs.putSleepGuideAlarm(applicationContext, json)
                SleepGuideAlarmScheduler.getInstance(applicationContext).setSleepGuideAlarm(alarm, false)
            }
            else -> {
                SharedPrefs.putAlarmValue(applicationContext, json)
                AlarmScheduler[applicationContext].applyAlarm(alarm, false)
            }
        }
        // Replies ok once stored and scheduled; an exception from a scheduler skips this and fails
        // the request through webToDevice's catch.
        deviceToWeb(true, mCurrentItem, "ok", null)
    }

    /** Opens the sleep screen with the request, whose callbacks get the session id (MainActivityEventCollector). */
    private fun openSleep(obj: JSONObject, param: JSONObject) {
        // No reply is sent here; the api and the page's callbacks travel with the sleep screen in
        // the params extra.
        val request = OpenSleepAsync(param.optInt("sleepCase"))
        // Every param key is kept with its raw JSON value, nested objects included.
        val params = WebToDeviceParams(obj.getString("api"), param.keys().asSequence().associateWith { param.get(it) },
            obj.optString("scb"), obj.optString("fcb"))
        sleepLauncher.launch(Intent(this, SleepAnalyzeActivity::class.java).putExtra("params", params).putExtra("sleepCase", request.sleepCase))
    }

    /** The named text params, or null after a parameter-error reply when one is missing or empty. */
    private fun requiredParams(param: JSONObject, vararg names: String): List<String>? {
        // optString gives an empty string for a missing key, so missing and empty count alike, and
        // a number is read as its text.
        val values = names.map { param.optString(it) }
        // For example a permission request without permission gets the parameter-error reply, and
        // the caller returns without doing anything.
        if (values.any { it.isEmpty() }) {
            webToDeviceParamError()
            return null
        }
        return values
    }

    private fun sendPhoneState() {
        val fcmToken = SharedPrefs.getStoredValue(applicationContext)
        if (!TextUtils.isEmpty(fcmToken)) {
            val data = JSONObject()
            data.put("fcmtoken", fcmToken)
            data.put("phone", "android")
            deviceToWeb(true, mCurrentItem, "ok", data)
        } else {
            deviceToWeb(false, mCurrentItem, "FCM Token null", null)
        }
    }

    /** `param.permission` (an Android permission name) and an optional `param.message` for the dialog. */
    private fun requestPermission(param: JSONObject) {
        val (permission) = requiredParams(param, "permission") ?: return
        // The request remembers the permission name until the result comes back.
        mCurrentItem?.mPermission = permission
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            deviceToWeb(true, mCurrentItem, "ok", null)
        } else {
            // The reply comes later, from onRequestPermissionsResult under
            // REQUEST_PERMISSION_CODE.
            showPermissionDialog(param.optString("message", "권한이 필요합니다."), arrayOf(permission), REQUEST_PERMISSION_CODE)
        }
    }

    /** `param.url` opens in OtherWebViewActivity (`param.site` names the partner site). */
    private fun openWebView(param: JSONObject) {
        val (url) = requiredParams(param, "url") ?: return
        startActivity(Intent(this, OtherWebViewActivity::class.java).putExtra("url", url).putExtra("site", param.optString("site")))
        // Replies ok as soon as the screen starts, not when it closes.
        deviceToWeb(true, mCurrentItem, "ok", null)
    }

    /** `param.start` and `param.end` (dates): the Samsung Health summary per day, as an array. */
    private fun loadHealthSummary(obj: JSONObject, param: JSONObject) {
        val (start, end) = requiredParams(param, "start", "end") ?: return
        // Captured so the loader's later callbacks answer this request even after mCurrentItem has
        // moved on.
        val item = mCurrentItem
        val params = WebToDeviceParams(obj.getString("api"), param.keys().asSequence().associateWith { param.get(it) },
            obj.optString("scb"), obj.optString("fcb"))
        val loader = HealthSummaryLoader(healthDataStore, object : HealthSummaryLoader.Callback {
            override fun onDataReady(array: JSONArray, params: WebToDeviceParams?) = deviceToWebArray(true, item, "ok", array)
            override fun onError(message: String, params: WebToDeviceParams?) = deviceToWebArray(false, item, message, null)
        }, Handler(Looper.getMainLooper()), this)
        try {
            // initQuery runs before requestAggregate; an exception from either fails at once, and
            // later results come through the callback.
            loader.initQuery(start, end, params)
            loader.requestAggregate()
        } catch (e: Exception) {
            deviceToWebArray(false, item, "Health data error: ${e.localizedMessage}", null)
        }
    }

    /**
     * The health-exam SDK's jobs: `param.partner_key` and `param.partner_user_id`, with `user_name`
     * (terms), `smoking_type`, `medical_treatment` and `photos` (paths) or `pdf` (a path) (submit),
     * `terms_reject_list` (user delete), the certificate-login fields (grade), the simple-auth fields
     * (`auth_type`, then the grade once confirmed). The reply carries the SDK's data, or its failure code.
     */
    private fun healthExam(api: API, param: JSONObject) {
        // Every health-exam job needs both keys, even the simple-auth grade, which doesn't pass
        // them on.
        val (partnerKey, userId) = requiredParams(param, "partner_key", "partner_user_id") ?: return
        val item = mCurrentItem
        val callback = object : GhcHealthDataService.GhcCallback {
            // This callback replies on whatever thread calls it, while gradeCallback moves to the
            // UI thread, since CertAuth calls its listener from a worker thread.
            override fun onSuccessResponse(data: JSONObject) = deviceToWeb(true, item, "ok", data)
            override fun onFailResponse(code: Int) = deviceToWeb(false, item, "fail $code", null)
        }
        val gradeCallback = object : GhcHealthDataService.GhcGetHealthGradeCallback {
            override fun onSuccessResponse(data: JSONObject) = runOnUiThread { deviceToWeb(true, item, "ok", data) }
            // A code of 0, as sent when a simple-auth request is stored, replies ok with no data;
            // any other code fails with its number, for example fail 1005.
            override fun onResponse(code: Int) = runOnUiThread { deviceToWeb(code == 0, item, if (code == 0) "ok" else "fail $code", null) }
        }
        val service = GhcHealthDataService.getInstance()
        // Missing fields default to 1, or 2 for medical treatment; a value with no matching entry
        // makes first throw, which webToDevice's catch turns into a failure reply.
        val gender = GhcHealthDataService.Gender.entries.first { it.value == param.optInt("gender", 1) }
        val telecom = GhcHealthDataService.UserTelecomCompany.entries.first { it.value == param.optInt("telecom", 1) }
        val smoking = GhcHealthDataService.SmokingType.entries.first { it.value == param.optInt("smoking_type", 1) }
        val medical = GhcHealthDataService.MedicalTreatment.entries.first { it.value == param.optInt("medical_treatment", 2) }
        when (api) {
            API.HEALTH_EXAM_TERMS -> service.getGhcTermsList(partnerKey, userId, param.optString("user_name"), callback)
            API.HEALTH_EXAM_USER_DELETE -> service.setUserDelete(partnerKey, userId, param.optString("terms_reject_list"), callback)
            API.HEALTH_EXAM_GRADE -> service.getHealthGradeWithCertAuth(this, partnerKey, userId, param.optString("user_name"),
                param.optString("user_mobile"), gender, param.optString("jumin1"), param.optString("jumin2"),
                param.optString("cert_content"), param.optString("cert_key"), param.optString("cert_password"),
                param.optString("date_birth"), telecom, smoking, medical, gradeCallback)
            API.HEALTH_EXAM_SIMPLE_AUTH -> service.sendSimpleAuthRequest(this, partnerKey, userId, param.optString("user_name"),
                param.optString("user_mobile"), gender, param.optString("date_birth"), telecom,
                GhcHealthDataService.AuthType.entries.first { it.value == param.optInt("auth_type", 1) }, smoking, medical, gradeCallback)
            // The grade runs on the request stored by an earlier HEALTH_EXAM_SIMPLE_AUTH call.
            API.HEALTH_EXAM_SIMPLE_AUTH_GRADE -> service.getHealthGradeWithSimpleAuth(gradeCallback)
            else -> {
                // The else branch is HEALTH_EXAM_SUBMIT, the only other entry processWebData sends
                // here.
                val pdf = param.optString("pdf")
                val photos = param.optJSONArray("photos") ?: JSONArray()
                // A non-empty pdf switches the type to PDF and passes the file; the photo list is
                // passed either way, empty when absent.
                service.submitUserHealthExamine(partnerKey, userId, smoking, medical,
                    if (pdf.isEmpty()) GhcHealthDataService.ContentType.PHOTO else GhcHealthDataService.ContentType.PDF,
                    ArrayList((0 until photos.length()).map { photos.getString(it) }), if (pdf.isEmpty()) null else File(pdf), callback)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes belong to other dialogs and get no reply here.
        if (requestCode != REQUEST_PERMISSION_CODE) return
        // An empty grant array, as Android gives when the request is interrupted, counts as
        // denied.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        deviceToWeb(granted, mCurrentItem, if (granted) "ok" else "권한없음", null)
    }

    private fun reply(isSuccess: Boolean, item: ProcessData?, msg: String, data: Any?) {
        // Only a null item is dropped, with a log line instead of a reply.
        if (item == null) {
            Logger.log(TAG, "deviceToWeb without a request: $msg")
            return
        }
        item.isSuccess = isSuccess
        val sendData = JSONObject()
        // An api that matched no entry is sent as the text null.
        sendData.put("api", item.mApi.toString())
        sendData.put("msg", msg)
        // The data key is left out when there is none; a photo reply reads
        // {"api":"PICK_IMAGE","msg":"ok","data":[...]}.
        if (data != null) sendData.put("data", data)
        deviceToWebScript(if (isSuccess) item.mSucFunction else item.mFailFunction, sendData.toString())
        // Only the current request is cleared, so a late reply for an older one leaves a newer
        // mCurrentItem in place.
        if (item === mCurrentItem) mCurrentItem = null
    }

    fun deviceToWeb(isSuccess: Boolean, item: ProcessData?, msg: String, data: JSONObject?) =
        reply(isSuccess, item, msg, data)

    fun deviceToWebArray(isSuccess: Boolean, item: ProcessData?, msg: String, data: JSONArray?) =
        reply(isSuccess, item, msg, data)

    fun sendDeviceToWeb(function: String?, params: DeviceToWebParams<*>) {
        // A null function name sends nothing.
        val name = function ?: return
        lifecycleScope.launch(Dispatchers.Main) { SendDeviceToWebCoroutine(params, name, this@MainActivity).run() }
    }

    /** Copies the photo into the app's files and replies `[{"path", "uri"}]`, the path the food analysis takes. */
    fun deviceToImage(uri: Uri) {
        val item = mCurrentItem
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val file = File(filesDir, "photo_${System.currentTimeMillis()}.jpg")
                // The copy runs on IO so reading the gallery stream doesn't block the UI; a null
                // stream fails through !! into the catch.
                contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
                val photo = JSONObject().put("path", file.path).put("uri", uri.toString())
                // Replies go back on Main, because the WebView may only be touched from the UI
                // thread.
                launch(Dispatchers.Main) { deviceToWebArray(true, item, "ok", JSONArray().put(photo)) }
            } catch (e: Exception) {
                launch(Dispatchers.Main) { deviceToWebArray(false, item, "사진 파일 오류", null) }
            }
        }
    }

    fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    fun showProgress(percent: Int) {
        // Callable from any thread, since the work is posted to Main.
        lifecycleScope.launch(Dispatchers.Main) { ProgressCoroutine(percent, this@MainActivity).run() }
    }

    fun hideProgress() {
        // Unlike showProgress, this touches the view directly, so it must be called on the main
        // thread.
        binding.rlProgress.visibility = View.GONE
    }
}
