/*
 * Shows the intro screen, checks the incoming actionUrl, and gathers startup data before handing
 * off to MainActivity. onCreate rejects any actionUrl outside two allowed server prefixes. It then
 * starts separate coroutines that store the messaging token, create notification channels, save
 * deep-link and install-referrer parameters through SharedPrefs, initialise the push server and
 * delete sleep file variants. When the intro animation ends, setCheck runs the version check, and
 * its callback calls moveToMain, which either shows a non-cancelable update dialog or starts
 * MainActivity. A second back press within one second of the first closes the screen.
 */
package com.galrira.android.app.thehealth.activity

import android.animation.Animator
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import com.galrira.android.app.thehealth.TheHealthApplication
import com.galrira.android.app.thehealth.service.SleepRecordService
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import m.client.push.library.PushManager
import org.json.JSONObject
import unnamed.VersionChecker

class IntroActivity : BaseActivity()
{
    private lateinit var binding: unnamed.IntroBinding

    /**
     * Back-press state: setBackTimer sets isFinish to true and schedules mBackTimerTask on
     * mBackTimer to clear it after 1000 ms, so onBackPressed exits only when the second press
     * lands inside that window.
     */
    var mBackTimerTask: TimerTask? = null
    var mBackTimer: Timer? = null
    var isFinish = false
    private var isAppFinish = false

    /**
     * Taken from the starting intent's "actionUrl" extra and null when that extra is absent;
     * moveToMain passes it on to MainActivity.
     */
    private var actionUrl: String? = null

    override fun onBackPressed()
    {
        // For example, a first press at t=0 shows the toast and arms the timer; a press at t=0.6 s
        // sees isFinish true and exits, while a press at t=1.2 s finds it reset and starts a new
        // window.
        if (isFinish) super.onBackPressed()
        else setBackTimer()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        
        actionUrl = intent.getStringExtra("actionUrl").also{
            unnamed.Logger.log("Intro", "action url =  $it");
        }
        
        // 허용된 서버 주소가 아닌 actionUrl로 실행되면 종료
        actionUrl?.let {
            // A null actionUrl skips this check; a non-null one must start with one of the two
            // prefixes, otherwise the activity finishes and returns before the layout is inflated
            // or any startup work begins.
            if (!it.startsWith("https://hcs.company.example:18088/")) {
                unnamed.Logger.log("CONSOLE", "Intro  action url 1 ${actionUrl}")
                if (!it.startsWith("https://vhcs.company.example:18088/")) {
                    unnamed.Logger.log("CONSOLE", "Intro action url 2 ${actionUrl}")
                    finish()
                    return
                }
            }
        }


        binding = unnamed.IntroBinding.inflate(layoutInflater)
        setContentView(binding.root)//화면설정


        // The token arrives asynchronously, so the listener, not this IO coroutine, decides
        // whether anything is stored; a failed task stores nothing.
        lifecycleScope.launch(Dispatchers.IO) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                unnamed.Logger.log("Intro", "addOnCompleteListener: task.isSuccessful =  ${task.isSuccessful}")
                if (!task.isSuccessful) return@addOnCompleteListener


                val token = task.result
                // Only whether a token exists is logged; the value itself is masked.
                unnamed.Logger.log("Intro", "addOnCompleteListener: token =  ${if (token.isNullOrEmpty()) "" else "***"}")
                unnamed.SharedPrefs.putStringByName(this@IntroActivity.applicationContext, token)
            }
        }
        //notification 채널 생성
        lifecycleScope.launch(Dispatchers.IO) {
            // Both channels are created on every launch, off the main thread.
            unnamed.NotificationHelper.createNotificationChannel(this@IntroActivity, "MESSAGE_ID")
            unnamed.NotificationHelper.createNotificationChannel(this@IntroActivity, "NOTICE_ID")
        }


        //앱 버전 표시
        binding.tvVer.text = unnamed.NotificationHelper.getAppVersionName(applicationContext)
        unnamed.Logger.log("Intro", "action url2 =  ${actionUrl}");
        // The end of the intro animation is the only trigger for setCheck in this class, so
        // navigation waits for the animation to finish.
        binding.lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                setCheck()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        unnamed.Logger.log("Fire", "intro actionUrl = ${actionUrl}")
        // Parameters from the launching intent's data URI are stored first; each one is null when
        // the URI lacks it and is passed on unchanged.
        lifecycleScope.launch {
            val uri = intent.data
            unnamed.Logger.log("CONSOLE", "uri = $uri")

            uri?.let {
                val redirectUrl = it.getQueryParameter("redirectUrl")
                val userRecmCd = it.getQueryParameter("userRecmCd")
                val recmUserCd = it.getQueryParameter("recmUserCd")
                val loginYn = it.getQueryParameter("loginYn")
                val token = it.getQueryParameter("token")
    
                unnamed.SharedPrefs.putAlarmName(applicationContext, redirectUrl)
                unnamed.SharedPrefs.putAlarmLabel(applicationContext, userRecmCd)
                unnamed.SharedPrefs.putAlarmTag(applicationContext, recmUserCd)
                unnamed.SharedPrefs.putAlarmNote(applicationContext, loginYn)
    
                // The token parameter is stored via putAlarmTime and, like the messaging token, is
                // masked in the log below.
                unnamed.SharedPrefs.putAlarmTime(applicationContext, token)
    
                unnamed.Logger.log("CONSOLE", "$redirectUrl $userRecmCd $recmUserCd $loginYn, ${if (token == null) "null" else "***"}")           
            }

            // The dynamic-link lookup completes later and, when a link is found, writes the same
            // four keys again, so its values replace those taken from the plain URI; it leaves the
            // token alone. The listeners are bound to this activity and are removed when it stops.
            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(this@IntroActivity.intent)
                .addOnSuccessListener(
                    this@IntroActivity
                ) label@ { pendingDynamicLinkData ->
                    if (pendingDynamicLinkData == null)
                        // Without a pending dynamic link, the values from the plain URI stay as
                        // they are.
                        return@label
    
                    val deepLink = pendingDynamicLinkData.link
    
                    deepLink?.let {
                            unnamed.SharedPrefs.putAlarmName(
                                applicationContext,
                                it.getQueryParameter("redirectUrl")
                            )
                            unnamed.SharedPrefs.putAlarmLabel(
                                applicationContext,
                                it.getQueryParameter("userRecmCd")
                            )
                            unnamed.SharedPrefs.putAlarmTag(
                                applicationContext,
                                it.getQueryParameter("recmUserCd")
                            )
                            unnamed.SharedPrefs.putAlarmNote(
                                applicationContext,
                                it.getQueryParameter("loginYn")
                            )
                        }
    
                }
                .addOnFailureListener(this@IntroActivity) { e ->
                   unnamed.Logger.log(
                        "CONSOLE",
                        "getDynamicLink:onFailure ${e.localizedMessage} "
                    )
                }
        }
        
        lifecycleScope.launch {
            val referrerClient = InstallReferrerClient.newBuilder(this@IntroActivity).build()
            // The connection result arrives in onInstallReferrerSetupFinished; only OK reads the
            // referrer, and the other handled codes are just logged.
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            unnamed.Logger.log("CONSOLE", "referrer ok")
    
                            try {
                                val response: ReferrerDetails = with(referrerClient) { installReferrer }
                                val referrerUrl = response.installReferrer
                                unnamed.Logger.log("CONSOLE", "referrer $referrerUrl ${response.referrerClickTimestampSeconds} ${response.installBeginTimestampSeconds} ${response.googlePlayInstantParam}")
                                // The referrer string is split on '=' with trailing empty pieces
                                // dropped. For example, "userRecmCd=AB12" gives ["userRecmCd",
                                // "AB12"]; the key matches ignoring case, and AB12 is stored via
                                // putAlarmLabel. Any other first key stores nothing.
                                referrerUrl.split("=".toRegex()).dropLastWhile { it.isEmpty() }.let {
                                        it.toTypedArray().run{
                                            if(this[0].equals("userRecmCd", true)) {
                                                unnamed.Logger.log("CONSOLE", "userRecmCd save ${this[1]}")
                                                unnamed.SharedPrefs.putAlarmLabel(applicationContext, this[1])
                                            }
                                        }
                                    }
    
                                referrerClient.endConnection()
                            } catch (e: Exception) {
                                unnamed.Logger.log("CONSOLE", "referrer error ${e.localizedMessage}")

                            }
                        }
    
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            unnamed.Logger.log("CONSOLE", "referrer not support")
                        }
    
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            unnamed.Logger.log("CONSOLE", "referrer service unavailable")
                        }
                    }
                }
    
                override fun onInstallReferrerServiceDisconnected() {
                    unnamed.Logger.log("CONSOLE", "referrer onInstallReferrerServiceDisconnected")
                }
            })
        }

        unnamed.Logger.log("CONSOLE", "hash key = ${unnamed.NotificationHelper.getSignatureHash(applicationContext)}")


        lifecycleScope.launch(Dispatchers.IO) {
            val jsonObject = JSONObject().apply{
                put(
                    "CUSTOM_RECEIVER_SERVER_URL",
                    "https://psh-cdn.company.example:8443"
                )
            }

            PushManager.getInstance().initPushServer(this@IntroActivity.applicationContext)
        }

        lifecycleScope.launch(Dispatchers.IO){
            // Runs on IO alongside the other startup coroutines; nothing waits for it before
            // navigation.
            unnamed.NotificationHelper.deleteSleepFileVariants(this@IntroActivity.applicationContext)
        }
        
    }




    /**
     * Shows the exit hint, replaces any earlier timer, and opens a one-second window in which
     * onBackPressed exits; the timer thread clears the window when it fires.
     */
    private fun setBackTimer() {
        Toast.makeText(applicationContext, "한번더 백키를 누르시면 종료합니다.", Toast.LENGTH_SHORT).show()
        stopBackTimer()
        mBackTimer = Timer()
        mBackTimerTask = object : TimerTask() {
            override fun run() {
                isFinish = false
                mBackTimer = null
                mBackTimerTask = null
            }
        }
        mBackTimer?.schedule(mBackTimerTask, 1000)
        isFinish = true
    }

    /**
     * Both objects are null-checked, so this works when no timer is armed.
     */
    private fun stopBackTimer() {
        mBackTimer?.cancel()
        mBackTimerTask?.cancel()
        mBackTimer = null
        mBackTimerTask = null
    }

    /**
     * Builds the dialog on the main dispatcher, so callers such as the version-check callback can
     * call it from any thread. The negative button finishes the activity and the dialog cannot be
     * cancelled, so the user must pick one of the two buttons.
     */
    private fun showAlertDialog(title: String, body: String, listener: DialogInterface.OnClickListener ) {
        lifecycleScope.launch(Dispatchers.Main) {
            val builder = AlertDialog.Builder(this@IntroActivity)
            builder.setTitle(title)
                .setMessage(body)
            builder.setPositiveButton("업데이트", listener)
            builder.setNegativeButton("앱종료") { dialog, which -> finish() }
            builder.setCancelable(false)

            val alertDialog = builder.create()
            alertDialog.show()
        }
    }

    
    
    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending reset so the timer does not fire after the activity is gone.
        stopBackTimer()
        isAppFinish = true
    }

    /**
     * Runs the version check against the Android endpoint built by buildServerUrlAlt; the callback
     * passes its result straight to moveToMain.
     */
    fun setCheck() {
        lifecycleScope.launch(Dispatchers.IO) {
            val versionCheck =
                VersionChecker(
                    applicationContext,
                    TheHealthApplication.buildServerUrlAlt("/webapps/common/versionCheck.do?parntCd=Android"),
                    object : VersionChecker.VersionCheckerCallback {
                        override fun onResult(
                            isUpdate: Boolean,
                            updateUrl: String?,
                            json: JSONObject?
                        ) {
                            unnamed.Logger.log("CONSOLE", "isUpdate = $isUpdate, url = $updateUrl")
                            moveToMain(isUpdate, updateUrl)
                        }
                    })
            versionCheck.start()
        }
    }


    fun moveToMain(isUpdate: Boolean, updateUrl: String?) {
        // When an update exists, the positive button opens this package's store page through a
        // market: URI and finishes, and MainActivity is not started.
        if (isUpdate) {
            showAlertDialog("알림",
                "앱의 최신버전이 등록되었습니다.\n최신버전으로\n업데이트 하시겠습니까?"
            ) { _, _ ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("market://details?id=" + packageName)
                startActivity(intent)
                finish()
            }
        } else {
            // Forwarded from the intent that started this activity, defaulting to false.
            val isRunningSleepService = intent.getBooleanExtra("isRunningSleepService", false)
            val mainIntent = Intent(applicationContext, MainActivity::class.java)
            mainIntent.putExtra("update", isUpdate)
            mainIntent.putExtra("updateUrl", updateUrl)
            mainIntent.putExtra("isRunningSleepService", isRunningSleepService)
            // While SleepRecordService runs, an existing actionUrl is kept and a missing one is
            // replaced by the sleep record info page; when the service is not running, actionUrl
            // is passed as is, even when null.
            if(SleepRecordService.isServiceRunning(applicationContext)) {
                actionUrl?.let {
                    if(mainIntent.putExtra("actionUrl", actionUrl) == null)
                        mainIntent.putExtra("actionUrl", TheHealthApplication.buildServerUrlAlt("/webapps/index.do?directUrl=/sleep/sleepRecordInfo.do?forground=Y"))
                } ?: run{
                    mainIntent.putExtra("actionUrl", TheHealthApplication.buildServerUrlAlt("/webapps/index.do?directUrl=/sleep/sleepRecordInfo.do?forground=Y"))
                }
            }
            else mainIntent.putExtra("actionUrl", actionUrl)
            // Finishing right after the start keeps the intro out of the back stack.
            startActivity(mainIntent)
            finish()

        }
    }
}
