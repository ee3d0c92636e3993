/*
 * Hosts a web page whose URL and site arrive as intent extras, and links that page to native
 * features. onCreate inflates the layout, then a coroutine reads the extras and calls initView.
 * initView configures the WebView, routes navigations through IntentUrlLoader and loads the page.
 * The page calls native code through the injected "Android" object, and native code answers
 * through deviceToWeb, which calls the page's success or failure function stored in currentItem.
 * File uploads keep one pending callback in uploadCallbacks; chooserImage opens the camera or a
 * picker, and resultChooserImageLauncher passes the result back and clears the callback.
 */
package com.galrira.android.app.thehealth.activity

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import com.galrira.android.app.thehealth.R
import com.galrira.android.app.thehealth.data.API
import com.galrira.android.app.thehealth.data.ProcessData

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import unnamed.AiCameraBinding
import unnamed.CustomWebViewClient
import unnamed.IntentUrlLoader
import unnamed.Logger
import unnamed.SharedPrefs
import unnamed.UpdateCallback

/**
 * onComplete is empty, so UpdateCallback notifications cause no action here.
 */
class OtherWebViewActivity : AppCompatActivity(), UpdateCallback {
    private val TAG = "OtherWebViewActivity"

    private lateinit var binding: AiCameraBinding

    /**
     * site and url are assigned only inside the onCreate coroutine, and reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var site: String
    lateinit var url: String

    /**
     * Holds the request awaiting an answer: its api and the page's success and failure function
     * names. deviceToWeb consumes it and resets it to null.
     */
    var currentItem: ProcessData? = null

    /**
     * Assigned in initView before loadUrl, because the WebViewClient reads it on every navigation.
     */
    lateinit var mUrlHandler: IntentUrlLoader

    /**
     * At most one WebView file-chooser callback is kept. It is set in onShowFileChooser and
     * answered and cleared by the result launcher.
     */
    private var uploadCallbacks: ValueCallback<Array<Uri?>>? = null
    /**
     * Content uri of the capture file from the latest chooserImage call, used as the fallback
     * result.
     */
    private var imageUri: Uri? = null

    /**
     * Any result code other than OK or CANCELED returns early without clearing uploadCallbacks, so
     * that callback stays pending until the next onShowFileChooser answers it with null.
     */
    private val resultChooserImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        when (it.resultCode) {
            AppCompatActivity.RESULT_OK -> {
                if (uploadCallbacks == null) {
                    return@registerForActivityResult
                }
                val result = it.data
                // fall back to the capture target when the picker returned no uri
                val clipDatas = (result ?: Intent()).data ?: imageUri
                // Example: a camera capture usually returns no data intent, so a fresh Intent
                // carries imageUri. A gallery pick returns its own intent whose uri wins.
                // parseResult then yields a one-element uri array.
                val datas = it.data ?: Intent()
                datas.data = clipDatas
                uploadCallbacks?.onReceiveValue(
                    WebChromeClient.FileChooserParams
                        .parseResult(it.resultCode, datas)
                )
            }
            AppCompatActivity.RESULT_CANCELED -> {
                // Answering with null tells WebView the chooser closed, so the page can open it
                // again.
                uploadCallbacks?.onReceiveValue(null)
            }
            else -> return@registerForActivityResult
        }
        uploadCallbacks = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AiCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // lifecycleScope runs on the main thread. Missing extras become empty strings through
        // orEmpty.
        lifecycleScope.launch {
            url = intent.getStringExtra("url").orEmpty()
            site = intent.getStringExtra("site").orEmpty()
            Logger.log(TAG, "site = $site, url = $url")
            initView()
        }
    }

    /**
     * super is not called, so back presses go to the page's hardWareBackPress. The activity closes
     * only when the page sends WEBVIEW_CLOSE.
     */
    override fun onBackPressed() {
        binding.webView.loadUrl("javascript:hardWareBackPress()")
    }

    /**
     * Both branches build a camera intent writing to filesDir/capture.png through the packageName
     * + ".fileprovider" authority, and every call reuses that file name. When capture is not
     * requested, a picker is wrapped in a chooser and the camera intent is added as an extra
     * initial option.
     */
    private fun chooserImage(isCapture: Boolean) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val file = File(filesDir, "capture.png")
        imageUri = FileProvider.getUriForFile(
            this@OtherWebViewActivity,
            applicationContext.packageName + ".fileprovider",
            file
        )
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        Logger.log("CONSOLE", "chooserImage: _isCapture =  $isCapture")
        Logger.log("CONSOLE", "chooserImage: uri =  $imageUri")
        if (isCapture) {
            resultChooserImageLauncher.launch(intent)
        } else {
            val pick = Intent(Intent.ACTION_PICK)
            pick.type = MediaStore.Images.Media.CONTENT_TYPE
            pick.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val chooser = Intent.createChooser(pick, "사진 가져올 방법을 선택하세요.")
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(intent))
            resultChooserImageLauncher.launch(chooser)
        }
    }


    private suspend fun initView() {
        mUrlHandler = IntentUrlLoader(this, this@OtherWebViewActivity)
        // WebView must be used on the main thread, which withContext(Dispatchers.Main) ensures.
        withContext(Dispatchers.Main) {
            binding.webView.run {
                setWebViewSettings(this)

                // The qualified this selects the activity's webChromeClient property, because
                // inside run the bare name would resolve to the WebView's own property.
                webChromeClient = this@OtherWebViewActivity.webChromeClient
                webViewClient = object: CustomWebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        val intentUrl = request?.url.toString()
                        // Returning true stops WebView from loading the URL itself, and false lets
                        // it load normally.
                        val result = mUrlHandler.shouldOverrideUrlLoading(null,intentUrl)
                        Logger.log(TAG,"shouldOverrideUrlLoading ${intentUrl}")
                        Logger.log(TAG,"shouldOverrideUrlLoading 2 result : ${result}")
                        return result
                    }
                }
                loadUrl(url)
            }
        }
    }

    /**
     * The page sees this object as window.Android. JavascriptInterface methods run on a WebView
     * background thread, so work moves to an IO coroutine, and any exception, including bad JSON,
     * is only logged.
     */
    inner class AndroidBridge {
        @JavascriptInterface
        fun webToDevice(data: String) {
            Logger.log("SSB-webToDevice", "data = $data")

            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    processWebData(JSONObject(data))
                } catch (e: Exception) {
                    Logger.log("SSB-webToDevice", "error = ${e.localizedMessage}")
                }
            }
        }
    }

    /**
     * Example: {"api":"webview_close","scb":"a","fcb":"b"} is uppercased to WEBVIEW_CLOSE and
     * finishes the activity. Any other api value is ignored after the key checks.
     */
    fun processWebData(obj: JSONObject) {
        Logger.log("CONSOLE ", "obj = $obj")
        val api = obj.getString("api").uppercase()
        // both callback names are required; a missing key throws
        obj.getString("scb")
        obj.getString("fcb")
        Logger.log("CONSOLE", "processWebData api = $api")
        when (api) {
            "WEBVIEW_CLOSE" -> onClose()
        }
    }


    private fun onClose() {
        finish()
    }

    /**
     * cacheMode is assigned twice, and the later LOAD_DEFAULT is the value in effect. The bridge
     * is registered here, before initView calls loadUrl, so the first page already sees
     * window.Android.
     */
    private fun setWebViewSettings(webView: WebView) {
        webView.settings.run {
            allowContentAccess = true
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            databaseEnabled = true
            domStorageEnabled = true
            setGeolocationEnabled(true)
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true
            loadsImagesAutomatically = true
            loadWithOverviewMode = true
            setSupportMultipleWindows(true)
            setSupportZoom(false)
            displayZoomControls = false
            builtInZoomControls = false
            saveFormData = true
            useWideViewPort = true
            defaultTextEncodingName = "UTF-8"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                safeBrowsingEnabled = false
            }
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            mediaPlaybackRequiresUserGesture = false
            cacheMode = WebSettings.LOAD_DEFAULT
            setPluginState(WebSettings.PluginState.ON)
            textZoom = MainActivity.WEBVIEW_RESOLUTION
            setRenderPriority(WebSettings.RenderPriority.HIGH)
        }
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        WebView.setWebContentsDebuggingEnabled(true)
        webView.addJavascriptInterface(AndroidBridge(), "Android")
    }



    /**
     * Example: fnc "onOk" and msg {"a":1} load javascript:onOk('{"a":1}'). The message sits inside
     * single quotes, and a null fnc is rendered as the text null.
     */
    private fun deviceToWeb(fnc: String?, msg: String) {
        lifecycleScope.launch {
            val url = "javascript:$fnc('${msg}')"
            Logger.log(TAG, "load url : $url")
            binding.webView.loadUrl(url)
        }
    }

    private fun clearCurrentItem() {
        currentItem = null
    }

    /**
     * Does nothing without a pending item. It sends {api, msg, data} to the success or failure
     * function and then clears the item. If building the payload throws, it returns before sending
     * and the item stays set.
     */
    private fun deviceToWeb(isSuccess: Boolean, item: ProcessData?, msg: String, data: JSONObject?) {
        if (item == null) {
            return
        }
        item.isSuccess = isSuccess
        val sendData = JSONObject()
        try {
            sendData.put("api", item.mApi.toString())
            sendData.put("msg", msg)
            if (data != null) {
                // single quotes would break the javascript call string
                val strJson = data.toString().replace("'", "`")
                sendData.put("data", JSONObject(strJson))
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return
        }
        Logger.log("CONSOLE", "deviceToWeb sendData = $sendData       API :${item.mApi}")
        Logger.log("CONSOLE", "deviceToWeb item.isSuccess = $isSuccess")
        Logger.log("CONSOLE", "deviceToWeb item.mSucFunction = ${item.mSucFunction}")
        deviceToWeb(
            if (item.isSuccess) item.mSucFunction else item.mFailFunction, sendData.toString()
        )
        clearCurrentItem()
    }


    /**
     * Records the request and answers at once from the stored token.
     */
    private fun onGetFcmToken(sucFnc: String, failFnc: String) {
        setCurrentItem(API.GET_FCM_TOKEN, sucFnc, failFnc)
        sendPhoneState()
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. Both send a failure with the message "FCM Token
     * null" and no data. Otherwise the data is {fcmtoken, phone:"android"}.
     */
    private fun sendPhoneState() {
        val fcmToken = SharedPrefs.getStoredValue(applicationContext)
        if (!TextUtils.isEmpty(fcmToken)) {
            val data = JSONObject()
            data.put("fcmtoken", fcmToken)
            data.put("phone", "android")
            deviceToWeb(true, currentItem, "ok", data)
        } else {
            deviceToWeb(false, currentItem, "FCM Token null", null)
        }
    }

    /**
     * Replaces any earlier pending item, so only the latest request gets an answer.
     */
    private fun setCurrentItem(api: API, sucFnc: String, failFnc: String) {
        currentItem = ProcessData()
        currentItem!!.mApi = api
        currentItem!!.mSucFunction = sucFnc
        currentItem!!.mFailFunction = failFnc
    }
    override fun onComplete() {
    }

    private val webChromeClient = object : WebChromeClient() {
        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissions.Callback
        ) {
            super.onGeolocationPermissionsShowPrompt(origin, callback)
            Logger.log("CONSOLE","onGeolocationPermissionsShowPrompt: origin =  $origin")
            // The dialog, not this method, answers the callback.
            showWebViewLocPermissionDialog("아래 사이트에서 위치 권한이 필요합니다.", origin, callback)
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri?>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // An earlier pending callback is answered with null first. Returning true tells
            // WebView the app will invoke filePathCallback. Of the parameters, only
            // isCaptureEnabled is read.
            uploadCallbacks?.onReceiveValue(null)
            uploadCallbacks = filePathCallback
            lifecycleScope.launch(Dispatchers.Main) {
                chooserImage(fileChooserParams?.isCaptureEnabled ?: false)
            }
            return true
        }
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            // The new WebView is never added to the layout. It is handed to the page through the
            // transport message, and a null resultMsg makes the cast throw.
            val newWebView:WebView = WebView(this@OtherWebViewActivity)
            val transport: WebView.WebViewTransport = resultMsg?.obj as WebView.WebViewTransport
            transport.webView = newWebView
            resultMsg.sendToTarget()
            // popup windows are handed to an external viewer
            newWebView.webViewClient = object: WebViewClient() {
                @Deprecated("Deprecated in Java", ReplaceWith("true"))
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    // If starting the external viewer throws, for example because no app handles
                    // the uri, returning false lets the popup WebView load the URL itself.
                    url?.let {
                        val is0610 = Intent(Intent.ACTION_VIEW)
                        try {
                            is0610.data = Uri.parse(it)
                            startActivity( is0610 )
                        } catch (e: Exception) {
                            Logger.log( TAG, "exception = ${e.localizedMessage}" )
                            return false
                        }
                    }
                    return true
                }
            }

            return true
        }
    }

    /**
     * The dialog cannot be dismissed without a choice. Allow grants the origin and retains the
     * grant. Cancel denies without retaining, so the prompt can appear again for that origin.
     */
    fun showWebViewLocPermissionDialog(
        body: String,
        origin: String,
        request: GeolocationPermissions.Callback
    ) {
        val builder = AlertDialog.Builder(
            this, android.R.style.Theme_DeviceDefault_Light_Dialog
        )
        builder.setTitle(R.string.alert_dialog_title)
        builder.setMessage(
            """
                $body
                $origin
                """.trimIndent()
        )
        builder.setCancelable(false)
        builder.setPositiveButton(
            "허용 및 유지"
        ) { di, _ ->
            request.invoke(origin, true, true)
            di.run {
                dismiss()
                cancel()
            }

        }
        builder.setNegativeButton(R.string.alert_dialog_cancel) { di, _ ->
            request.invoke(origin, false, false)
            di.run {
                dismiss()
                cancel()
            }
        }
        builder.show()
    }
}
