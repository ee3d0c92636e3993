/*
 * Runs a sleep-tracking session through the Asleep SDK and relays its events to remote listeners
 * that register through an AIDL binder. A session starts in startSleepTracking, or resumes in
 * continueTracking. Either way a config is stored, a tracking manager is created, and tracking
 * starts. Each manager callback is turned into an action object that notifyListeners broadcasts to
 * every registered listener. Each upload triggers an analysis whose latest sleep stage can ring a
 * smart alarm inside the window set by setAlarm. The wake-up flag is kept both in isWakeUpNow and
 * in SharedPrefs, and listeners only receive it once a listener is bound and an alarm has been
 * set.
 */
package com.galrira.android.app.thehealth.service

import ai.asleep.asleepsdk.Asleep
import ai.asleep.asleepsdk.data.AsleepConfig
import ai.asleep.asleepsdk.data.Session
import ai.asleep.asleepsdk.tracking.SleepTrackingManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.RemoteCallbackList
import android.os.RemoteException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.galrira.android.app.thehealth.data.Alarm
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.HealthEntryRepository
import unnamed.AsleepLogEntity
import unnamed.DateFormatter
import unnamed.IAsleepListener
import unnamed.NotificationHelper
import unnamed.SessionService
import unnamed.SharedPrefs
import unnamed.SleepAlarmManager
import unnamed.StringDecoder

/**
 * The injected context is used for preferences, the SDK, analytics and files. asleepLogDao stores
 * the log rows written by addLog.
 */
class SleepRecordViewModel @Inject constructor(
    private val applicationContext: Context,
    private val asleepLogDao: HealthEntryRepository,
) : ViewModel() {

    /**
     * Remote listeners, which can only be iterated between beginBroadcast and finishBroadcast, as
     * notifyListeners does.
     */
    private val listeners = RemoteCallbackList<SessionService>()
    /**
     * Stays null until createSleepTrackingManager runs; every tracking call goes through ?. so
     * calls made before that do nothing.
     */
    private var _sleepTrackingManager: SleepTrackingManager? = null
    /**
     * Set by the manager's onCreate and onClose callbacks and read by saveAsleepErrorData; it can
     * still be null when an error is saved.
     */
    internal var _sessionId: String? = null
    /**
     * continueTracking only resumes while this is null, so a config already obtained in this
     * instance blocks a second resume.
     */
    private var _asleepConfig: AsleepConfig? = null

    private var alarm: Alarm? = null
    /**
     * A value of 0 for either bound means no smart-alarm window, and requestAnalysis returns
     * before checking stages.
     */
    private var smartAlarmStart: Long = 0
    private var smartAlarmEnd: Long = 0
    /**
     * Reflects only the last register or unregister call, not how many listeners remain.
     */
    private var isBind = false
    /**
     * Once true, analysis will not ring the alarm again until startSleepTracking resets it.
     */
    internal var isWakeUpNow = false
    /**
     * Becomes true on the first setAlarm call and is never reset here.
     */
    private var isSetAlarm = false

    /**
     * Removes the same preference key that sendIsWakeUpNow and setAlarm read, so a new session
     * does not inherit an earlier wake-up.
     */
    private fun clearIsWakeUpNow() {
        SharedPrefs.removeKey(
            applicationContext,
            StringDecoder.decodeBytesThenFourKeys(byteArrayOf(), 1261940520, 1230820782, -102095762, -1766336869, false)
        )
    }

    /**
     * Each listener's RemoteException is caught on its own, so one dead process does not stop
     * delivery to the rest; finishBroadcast must follow beginBroadcast before the list can be
     * broadcast again.
     */
    private fun notifyListeners(
        listeners: RemoteCallbackList<SessionService>,
        onReceive: (SessionService) -> Unit
    ) {
        val count = listeners.beginBroadcast()
        for (i in 0..<count) {
            try {
                val listener = listeners.getBroadcastItem(i)
                onReceive(listener)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        listeners.finishBroadcast()
    }

    /**
     * Returned to clients by getBinder. On registration it pushes the current wake-up flag and
     * session id, so a client that binds mid-session catches up.
     */
    private val binder = object : IAsleepListener.Stub() {
        override fun registerListener(listener: SessionService?) {
            listeners.register(listener)
            isBind = true
            sendIsWakeUpNow()
            sendSessionId()
        }

        override fun unregisterListener(listener: SessionService?) {
            listeners.unregister(listener)
            isBind = false
        }

        // Ending the prompt only logs and stops tracking; the manager's onClose callback then
        // reports the closed session.
        override fun endPrompt(reason: String?, isDebug: Boolean) {
            addLog("endPrompt $reason, isDebug=$isDebug")
            stopTracking()
        }
    }

    private fun sendIsWakeUpNow() {
        Timber.d("[Asleep] sendIsWakeUpNow, isBind: $isBind, isSetAlarm: $isSetAlarm")
        // Example: if a client binds before setAlarm, nothing is sent here; setAlarm later calls
        // this again, and the flag arrives then.
        if (isBind && isSetAlarm) {
            // Reloads the flag from preferences, overwriting the in-memory value before it is
            // broadcast.
            isWakeUpNow = SharedPrefs.getBoolean(
                applicationContext,
                StringDecoder.decodeBytesThenFourKeys(byteArrayOf(), 1261940520, 1230820782, -102095762, -1766336869, false)
            )
            notifyListeners(listeners) {
                Timber.d("[Asleep] sendIsWakeUpNow, isWakeUpNow: $isWakeUpNow")
                it.setWakeUpNow(isWakeUpNow)
            }
        }
    }

    private fun sendSessionId() {
        // Reads the live tracking status rather than _sessionId; nothing is sent when there is no
        // manager or no active session.
        val sessionId = _sleepTrackingManager?.getTrackingStatus()?.sessionId
        if (sessionId != null) {
            Timber.d("[Asleep] sendSessionId, sessionId: $sessionId")
            notifyListeners(listeners) {
                SleepTrackingSessionIdAction(sessionId)(it)
            }
        }
    }

    /**
     * Resumes a session the SDK still has open, for example after the process restarted. It loads
     * the saved config with the same key argument that startSleepTracking passes to
     * initAsleepConfig.
     */
    fun continueTracking() {
        if (_asleepConfig == null && Asleep.hasUnfinishedSession(applicationContext)) {
            _asleepConfig = Asleep.getSavedAsleepConfig(
                applicationContext,
                StringDecoder.decodeKeyBytesTwoKeys(-2102768522, byteArrayOf(), 1980559751, -1395263913, false)
            )
            createSleepTrackingManager()
            startTracking()
        }
    }

    /**
     * Each call replaces the manager reference. The listener's callbacks run the matching action
     * against every registered listener, so the order of events seen by clients follows the SDK's
     * callback order.
     */
    fun createSleepTrackingManager() {
        _sleepTrackingManager = Asleep.createSleepTrackingManager(
            _asleepConfig,
            object : SleepTrackingManager.TrackingListener {
                override fun onCreate() {
                    // The id comes from the manager's status here, while onClose gets it as a
                    // callback argument.
                    _sessionId =
                        _sleepTrackingManager?.getTrackingStatus()?.sessionId
                    Timber.d("[Asleep] onCreate sessionId: $_sessionId")
                    addLog("onCreate sessionId: $_sessionId")
                    notifyListeners(listeners) {
                        SleepTrackingCreateAction(this@SleepRecordViewModel)(it)
                    }
                }

                override fun onClose(sessionId: String) {
                    Timber.d("[Asleep] onClose sessionId: $sessionId")
                    addLog("onClose sessionId: $sessionId")
                    _sessionId = sessionId
                    notifyListeners(listeners) {
                        SleepTrackingCloseAction(this@SleepRecordViewModel)(it)
                    }
                }

                override fun onUpload(sequence: Int) {
                    Timber.d("[Asleep] onUpload sequence:$sequence")
                    notifyListeners(listeners) {
                        SleepTrackingUploadAction(sequence)(it)
                    }
                    // Analysis runs after every uploaded sequence, so the smart alarm is
                    // re-checked each time new data reaches the server.
                    requestAnalysis()
                }

                override fun onFail(errorCode: Int, detail: String) {
                    Timber.d("[Asleep] onFail errorCode: $errorCode, detail: $detail")
                    addLog("onFail errorCode: $errorCode, detail: $detail")
                    notifyListeners(listeners) {
                        SleepTrackingFailAction(errorCode, detail)(it)
                    }
                }
            }

        )
    }

    /**
     * Fire-and-forget insert on the IO dispatcher. viewModelScope is cancelled when the ViewModel
     * is cleared, so a log added during teardown may never be written.
     */
    fun addLog(message: String, data: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            asleepLogDao.insert(
                AsleepLogEntity(
                    message = message,
                    data = data
                )
            )
        }
    }

    fun getBinder(): IAsleepListener.Stub {
        return binder
    }

    /**
     * Builds a text record of the error and sends it twice to Firebase Analytics under one event
     * name: first as a single text parameter, then as separate fields. It then writes the same
     * text to a file whose name starts with SLEEP_ and the error code, e.g. SLEEP_401_ followed by
     * the formatted current time.
     */
    fun saveAsleepErrorData(errorCode: Int, detail: String) {
        val storedUserId = SharedPrefs.getStoredString(applicationContext)
        val SleepErrorCode: String = errorCode.toString()
        val sleepErrorMsg: String = detail
        val osVersion: String = Build.VERSION.RELEASE
        // A null session id is written as the literal text null by the string template.
        val sleepSessionId: String? = _sessionId
        val appVersion: String = NotificationHelper.getAppVersionName(applicationContext).toString()

        var fileContents = "$storedUserId\",\n                \"error_code\": \"$SleepErrorCode\",\n                \"detail\" : \"$sleepErrorMsg\",\n                " +
                "\"os_version\": \"$osVersion\",\n                \"session_id\": \"$sleepSessionId\",\n                " +
                "\"app_version\" : \"$appVersion"

        fileContents = fileContents.trimIndent()
        val curTime = System.currentTimeMillis()
        val fileName = "SLEEP_${SleepErrorCode}_${NotificationHelper.formatDate2(curTime)}"

        val errorBundle = Bundle()
        errorBundle.putString(
            StringDecoder.decodeTwoKeysThenBytes(-1787890949, -856399589, byteArrayOf(), false),
            fileContents
        )
        FirebaseAnalytics.getInstance(applicationContext).logEvent(
            StringDecoder.decodeKeyBytesKey(1396138752, byteArrayOf(), 1702436737, false),
            errorBundle
        )

        // This bundle carries the user id, code, detail, OS version and session id; the app
        // version appears only in the text record.
        val detailBundle = Bundle()
        detailBundle.putString(
            StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), -1078557932, -507581370, false),
            SharedPrefs.getStoredString(applicationContext)
        )
        detailBundle.putString(
            StringDecoder.decodeTwoKeysThenBytes(418062398, 1726164004, byteArrayOf(), false),
            SleepErrorCode
        )
        detailBundle.putString(
            StringDecoder.decodeFourKeysThenBytes(188377548, -294463059, -62021265, -1854495557, byteArrayOf(), false),
            detail
        )
        detailBundle.putString(
            StringDecoder.decodeFourKeysThenBytes(2146649011, -1326193372, -308899746, -591082753, byteArrayOf(), false),
            osVersion
        )
        detailBundle.putString(
            StringDecoder.decodeThreeKeysBytesKey(1214658054, 832507528, 1891760556, byteArrayOf(), -894523824, false),
            _sessionId
        )
        // Uses the same event-name arguments as the first logEvent call above, so both bundles are
        // recorded as one event type.
        FirebaseAnalytics.getInstance(applicationContext).logEvent(
            StringDecoder.decodeKeyBytesKey(1396138752, byteArrayOf(), 1702436737, false),
            detailBundle
        )
        NotificationHelper.writeTextFile(applicationContext, fileName, fileContents)
    }

    /**
     * Passing null sets both window bounds to 0, which turns off the smart wake-up check in
     * requestAnalysis. The flag is reloaded from preferences and isSetAlarm is set before
     * broadcasting, because sendIsWakeUpNow sends nothing until an alarm is set.
     */
    fun setAlarm(alarm: Alarm?) {
        Timber.d("[Alarm] setAlarm $alarm")
        this.alarm = alarm
        smartAlarmStart = alarm?.getStartTime(false) ?: 0
        smartAlarmEnd = alarm?.getEndTime(false) ?: 0
        if (alarm?.type == StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), -1306806241, -1328571381, 240140621, false)) {
            addLog(
                "[Alarm] AI스마트 알람, start: ${DateFormatter.format(smartAlarmStart)}, end: ${
                    DateFormatter.format(
                        smartAlarmEnd
                    )
                }"
            )
        }
        isWakeUpNow = SharedPrefs.getBoolean(
            applicationContext,
            StringDecoder.decodeBytesThenFourKeys(byteArrayOf(), 1261940520, 1230820782, -102095762, -1766336869, false)
        )
        isSetAlarm = true
        sendIsWakeUpNow()
    }

    /**
     * Does nothing without a manager. On success the alarm rings only if there are stages, the
     * window is set, the alarm type matches, the latest stage equals 3, the current time is inside
     * the window and the alarm has not rung yet.
     */
    fun requestAnalysis() {
        _sleepTrackingManager?.requestAnalysis(object : SleepTrackingManager.AnalysisListener {
            override fun onSuccess(session: Session) {
                Timber.e(
                    StringDecoder.decodeThreeKeysBytesKey(-1836963184, 1406103564, -696401688, byteArrayOf(), -1878119561, false)
                )
                Timber.d("[asleep] >>>>> analysis - analysis onSuccess: state ${session.state}, sleep states count = ${session.sleepStages?.size ?: -1}")

                // Smart alarm: wake the user once the latest stage is 3 inside the alarm window
                session.sleepStages?.let {
                    if (it.isNotEmpty()) {
                        Timber.d("[Alarm] smartAlarmStart: $smartAlarmStart, smartAlarmEnd: $smartAlarmEnd")
                        // Because let is inline, this return leaves onSuccess entirely, so no
                        // listener is notified when the window is unset.
                        if (smartAlarmStart == 0L || smartAlarmEnd == 0L) return
                        Timber.d("[Alarm] alarm: ${alarm.toString()}")
                        if (alarm?.type == StringDecoder.decodeThreeKeysThenBytes(251267829, -1888373828, 1226019414, byteArrayOf(), false)) {
                            // The last element is treated as the most recent stage; no other stage
                            // value triggers a wake-up.
                            val lastValue = it.last()
                            Timber.d("[asleep] >>>>> analysis - analysis onSuccess: last stage = $lastValue, isWakeUpNow = $isWakeUpNow")
                            if (lastValue == 3) {
                                val currentTimeMillis = System.currentTimeMillis()
                                val dateFormat = SimpleDateFormat(
                                    StringDecoder.decodeTwoKeysBytesTwoKeys(-103341418, 2024464187, byteArrayOf(), 1470498982, 1828633996, false),
                                    Locale.KOREA
                                )
                                dateFormat.format(currentTimeMillis)
                                Timber.d("[Asleep] AI 알람 체크, curTime = ${DateFormatter.format(currentTimeMillis)}, startTime = ${DateFormatter.format(smartAlarmStart)}, endTime = ${DateFormatter.format(smartAlarmEnd)}")

                                // The window includes its start but not its end. Example: with a
                                // start of 06:30 and an end of 07:00, an analysis at 06:59:59
                                // rings and one at 07:00:00 does not.
                                if (currentTimeMillis in smartAlarmStart..<smartAlarmEnd && !isWakeUpNow) {
                                    // The in-memory flag is set first, so later analyses in this
                                    // process skip ringing even if writing the preference fails.
                                    isWakeUpNow = true
                                    SharedPrefs.putBoolean(
                                        applicationContext,
                                        StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), -1959786686, -247570769, false),
                                        true
                                    )
                                    Timber.d(
                                        StringDecoder.decodeKeyBytesThreeKeys(-2055426246, byteArrayOf(), -1723122093, 845823749, 819388954, false)
                                    )
                                    addLog(
                                        StringDecoder.decodeKeyBytesTwoKeys(1765900732, byteArrayOf(), -1636695591, 1931690546, false)
                                    )
                                    // The alarm rings before listeners hear of the successful
                                    // analysis, and they are notified only on this ringing path.
                                    SleepAlarmManager.getInstance(applicationContext).ringAlarmNow()
                                    notifyListeners(listeners) {
                                        SleepTrackingAnalysisSuccessAction(this@SleepRecordViewModel)(it)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Analysis failures are broadcast but, unlike tracking failures, they are not written
            // to the log table.
            override fun onFail(errorCode: Int, detail: String) {
                Timber.d("[Asleep] requestAnalysis onFail, errorCode: $errorCode, detail: $detail")

                notifyListeners(listeners) {
                    SleepTrackingAnalysisFailAction(errorCode, detail)(it)
                }
            }
        })
    }

    /**
     * Resets the wake-up flag in memory and in preferences before anything else, so a new session
     * starts with the alarm not yet rung. Config setup is asynchronous; tracking starts only from
     * its success callback.
     */
    fun startSleepTracking(userId: String?) {
        Timber.e(StringDecoder.decodeKeyBytesKey(-659597372, byteArrayOf(), -1507598703, false))

        isWakeUpNow = false
        clearIsWakeUpNow()
        Asleep.initAsleepConfig(
            applicationContext,
            StringDecoder.decodeKeyBytesTwoKeys(-2102768522, byteArrayOf(), 1980559751, -1395263913, false),
            userId,
            null,
            null,
            StringDecoder.decodeThreeKeysBytesKey(-235456716, 1818376856, -63555053, byteArrayOf(), 1235490761, false),
            object : Asleep.AsleepConfigListener {
                override fun onSuccess(userId: String?, asleepConfig: AsleepConfig?) {
                    Timber.e(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), 704080838, -1664445735, -6331960, false))
                    // The user id returned by the SDK is persisted, and saveAsleepErrorData later
                    // reads it back.
                    SharedPrefs.putStringValue(applicationContext, userId)
                    _asleepConfig = asleepConfig
                    notifyListeners(listeners) {
                        SleepTrackingStartSuccessAction(userId)(it)
                    }
                    // The manager must exist before startTracking, which is a no-op while the
                    // manager is null.
                    createSleepTrackingManager()
                    startTracking()
                }

                // On failure no manager is created and _asleepConfig keeps its previous value.
                override fun onFail(errorCode: Int, detail: String) {
                    Timber.d("[Asleep] onFail errorCode: $errorCode, detail: $detail")
                    notifyListeners(listeners) {
                        SleepTrackingStartFailAction(errorCode, detail)(it)
                    }
                }
            }
        )
    }

    fun startTracking() {
        _sleepTrackingManager?.startSleepTracking()
    }

    /**
     * Stopping is skipped when the status reports no session id, so calling this with no session
     * running does nothing.
     */
    fun stopTracking() {
        val sessionId = _sleepTrackingManager?.getTrackingStatus()?.sessionId
        if (sessionId != null) {
            _sleepTrackingManager?.stopSleepTracking()
        }
    }
}
