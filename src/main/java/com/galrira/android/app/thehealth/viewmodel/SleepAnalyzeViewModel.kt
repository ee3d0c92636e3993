/*
 * Holds the UI state for a sleep-tracking screen and links it to SleepRecordService through a
 * bound-service AIDL interface. bindService starts the connection; once connected, the ViewModel
 * registers its own listener, and each listener callback launches a coroutine on viewModelScope
 * and passes the pushed value to a step or block class along with this ViewModel. Error and
 * wake-up state reach the UI through LiveData, and saveAsleepErrorData also sends errors to
 * Firebase Analytics and writes them to a text file. Teardown goes through unbindService, which
 * onCleared also calls.
 */
package com.galrira.android.app.thehealth.viewmodel

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.galrira.android.app.thehealth.service.SleepRecordService
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.AsleepLogEntity
import unnamed.HealthEntryRepository
import unnamed.IAsleepListener
import unnamed.NotificationHelper
import unnamed.SessionService
import unnamed.SharedPrefs
import unnamed.STLnq

@HiltViewModel
class SleepAnalyzeViewModel @Inject constructor(@ApplicationContext internal val applicationContext: Context,
                                                private val asleepLogDao: HealthEntryRepository
) : ViewModel() {

    /**
     * Becomes true only in onServiceConnected after the listener registers, and it guards both
     * bindService and unbindService, so unbindService does nothing before that point.
     */
    private var isBound = false
    /**
     * Remote interface taken from the connected binder; it is null before connection and after
     * disconnection, and the safe calls on it rely on that.
     */
    private var asleepService: IAsleepListener? = null

    /**
     * Session id reported by the service; it is also copied into every error report built by
     * saveAsleepErrorData.
     */
    internal var startSessionId: String? = null
    private var startTrackingTime: Long = 0
    /**
     * Internal mutable holders so other code in the module can write them; the UI reads them
     * through isWakeUpNow and isFinish.
     */
    internal val _isWakeUpNow : MutableLiveData<Boolean> = MutableLiveData(false)
    internal val _isFinish : MutableLiveData<Boolean> = MutableLiveData(false)

    private val _errorCode: MutableLiveData<Int> = MutableLiveData()
    val errorCode: LiveData<Int> get() = _errorCode
    private var _errorDetail: MutableLiveData<String> = MutableLiveData()
    val errorDetail: LiveData<String> get() = _errorDetail

    /**
     * Starts as a fixed value from STLnq and is replaced only when setStartTrackingTimeString
     * runs.
     */
    private var _startTrackingTimeString: String = STLnq.STLom(-27642381, 64905317, ByteArray(0), 264928578, -1897079449, false)
    val startTrackingTimeString get() = _startTrackingTimeString

    val isFinish: LiveData<Boolean> get() = _isFinish
    val isWakeUpNow: LiveData<Boolean> get() = _isWakeUpNow

    fun setStartSessionId(startSessionId: String?) {
        this.startSessionId = startSessionId
    }

    fun setStartTrackingTime(startTrackingTime: Long) {
        this.startTrackingTime = startTrackingTime
    }

    fun getStartSessionId(): String? = startSessionId

    fun getStartTrackingTime(): Long = startTrackingTime

    /**
     * Formats the current moment in the device's default time zone, not the stored
     * startTrackingTime. API 26 and above use java.time, and older devices fall back to
     * SimpleDateFormat with the same pattern string.
     */
    fun setStartTrackingTimeString() {
        val zonedDateTime: ZonedDateTime
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            zonedDateTime = ZonedDateTime.now(ZoneId.systemDefault())
            _startTrackingTimeString = zonedDateTime.format(DateTimeFormatter.ofPattern(STLnq.STLoj(1477526983, 1379597381, -850098702, byteArrayOf(), false)))
        }else{
            val simpleDateFormat = SimpleDateFormat(STLnq.STLoj(1477526983, 1379597381, -850098702, byteArrayOf(), false))
            simpleDateFormat.timeZone = TimeZone.getDefault()
            _startTrackingTimeString = simpleDateFormat.format(Date(System.currentTimeMillis()))
        }
    }

    /**
     * Fire-and-forget insert of a log row on Dispatchers.Default, which keeps the database write
     * off the main thread; data stays null when omitted.
     */
    fun addLog(message: String, data: String? = null) {
        viewModelScope.launch(Dispatchers.Default) {
            asleepLogDao.insert(AsleepLogEntity(message = message, data = data))
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running; the result arrives later in
     * connection, not when this call returns.
     */
    fun bindService() {
        if (isBound) return
        val intent = Intent(applicationContext, SleepRecordService::class.java)
        applicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    fun unbindService() {
        if (isBound) {
            applicationContext.unbindService(connection)
            // Reset so a later bindService call can bind again.
            isBound = false
        }
    }

    override fun onCleared() {
        Timber.d(STLnq.STLon(198002641, -955369693, 378278489, byteArrayOf(), -20394622, false))
        super.onCleared()
        // Runs after super.onCleared; unbinding needs only the application context, not
        // viewModelScope.
        unbindService()
    }

    fun saveAsleepErrorData(errorCode : Int, detail : String) {

        // User id stored in shared preferences; it is read again for the second analytics event
        // below.
        val userId = SharedPrefs.getStoredString(applicationContext)
        val osVersion = Build.VERSION.RELEASE

        // Text block of the error fields; trimIndent strips the common leading indentation from
        // its lines. The same text goes to the first analytics event and to the file.
        val content = """$userId",
                "error_code": "$errorCode",
                "detail" : "$detail",
                "os_version": "$osVersion",
                "session_id": "$startSessionId",
                "app_version" : "${NotificationHelper.getAppVersionName(applicationContext)}""".trimIndent()

        // Two events are logged under the same name: this one carries the whole text as a single
        // parameter, and the next one splits the fields into separate parameters.
        FirebaseAnalytics.getInstance(applicationContext).logEvent(STLnq.STLoo(-593280070, 604511595, -1823927758, 1656836678, byteArrayOf(), false),
            Bundle().apply {
                putString(STLnq.STLoo(-1123906325, -453414822, 1974875187, 168453265, byteArrayOf(), false), content)
            })

        FirebaseAnalytics.getInstance(applicationContext).logEvent(STLnq.STLoo(-593280070, 604511595, -1823927758, 1656836678, byteArrayOf(), false),
            Bundle().apply {
                putString(STLnq.STLom(497674999, -1725933167, byteArrayOf(), -1925564575, 533697922, false), STLnq.STLof(855727679, 727955145, byteArrayOf(), false))
                putString(STLnq.STLoj(-894682639, -371892133, -1155923465, byteArrayOf(), false), SharedPrefs.getStoredString(applicationContext))
                putString(STLnq.STLoi(-1623633081, -1406165768, byteArrayOf(), 1146482989, false), errorCode.toString())
                putString(STLnq.STLof(-175368355, -702655868, byteArrayOf(), false), detail)
                putString(STLnq.STLoi(1193336137, -348675058, byteArrayOf(), -513643356, false), osVersion)
                // startSessionId may be null here; Bundle.putString accepts a null value.
                putString(STLnq.STLoi(1500759501, 1295079345, byteArrayOf(), 1308413356, false), startSessionId)
            })

        // The file name joins the error code and a formatted current time. For example, code 3
        // gives SLEEP_3_ followed by that time.
        NotificationHelper.writeTextFile(applicationContext, "SLEEP_${errorCode}_${NotificationHelper.formatDate2(System.currentTimeMillis())}",content)
    }

    /**
     * Uses setValue, so it must be called on the main thread; null values for either argument are
     * passed through as they are.
     */
    fun setErrorData(code : Int?,detail : String?) {
        _errorDetail.value = detail
        _errorCode.value =code
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Timber.d(STLnq.STLol(-963281378, byteArrayOf(), -1546099425, -1397343319, 413984258, false))

            // asInterface returns the local object when the service runs in this process and a
            // proxy otherwise.
            asleepService = IAsleepListener.Stub.asInterface(service)

            try {
                asleepService?.registerListener(listener)
                // Set only when registration did not throw, so a failed registration leaves
                // isBound false.
                isBound = true
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        // The system calls this when the service connection is lost unexpectedly, not as a result
        // of unbindService.
        override fun onServiceDisconnected(name: ComponentName) {
            Timber.d(STLnq.STLok(byteArrayOf(), 899766202, 1090028672, -728922616, -1818295429, false))
            try {
                asleepService?.unregisterListener(listener)
                isBound = false
            } catch (e: RemoteException) {
                e.printStackTrace()
            }

            // Cleared whether or not unregistering threw, so later safe calls such as endPrompt
            // are skipped.
            asleepService = null
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val listener = object : SessionService.SessionBinder() {
        override fun setUserId(userId: String) {
            viewModelScope.launch {
                Timber.d("userIdResponse? $userId")
                // Called directly inside the coroutine, unlike the blocks below that are invoked
                // with the scope.
                UserIdSaveStep(this@SleepAnalyzeViewModel, userId)
            }
        }

        override fun setSessionId(sessionId: String) {
            viewModelScope.launch {
                Timber.d("sessionIdResponse? $sessionId")
                // The block is invoked with the launched coroutine's scope as its receiver.
                SessionIdSuspendBlock(this@SleepAnalyzeViewModel, sessionId)(this)
            }
        }

        override fun setSequence(code: Int) {
            viewModelScope.launch {
                Timber.d("sequence? $code")
                SequenceSuspendBlock(code)(this)
            }
        }

        override fun reportError(errorCode: Int, message: String) {
            viewModelScope.launch {
                Timber.d("error? $errorCode $message ")
                (ErrorCodeSetLambda(this@SleepAnalyzeViewModel, errorCode, message, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }

        override fun startSession(reason: String) {
            viewModelScope.launch {
                Timber.d("startSession? $reason")
                StartTrackingSuspendBlock(this@SleepAnalyzeViewModel, reason)(this)
            }
        }

        override fun endSession(reason: String) {
            viewModelScope.launch {
                Timber.d("endSession? $reason")
                StopTrackingStep(this@SleepAnalyzeViewModel, reason)
            }
        }

        override fun setWakeUpNow(isWakeUpNow: Boolean) {
            viewModelScope.launch {
                Timber.d("wakeUpSleepService? $isWakeUpNow")
                (WakeUpSetLambda(this@SleepAnalyzeViewModel, isWakeUpNow, null) as suspend CoroutineScope.() -> Unit)(this)
                // After the wake-up state is set, a true value also asks the service to end the
                // session, with a fixed reason and debug off. If the service is disconnected, the
                // safe call skips this.
                if (isWakeUpNow) {
                    val reason = "앱에서 종료요청"
                    val isDebug = false
                    asleepService?.endPrompt(reason, isDebug)
                }
            }
        }
    }

}
