/*
 * Drives sleep-report handling around the Asleep SDK. reInitAsleep configures the SDK and, on
 * success, starts getReport. getReport either fetches a report through the report use case or,
 * when isTest is set, builds one after a delay and retries up to ten times on an unexpected state.
 * A usable report goes to sendReport and an exhausted retry goes to sendFailReport, each posting
 * through its own use case and passing results to separate collector and error-handler objects.
 * findUnSentSession reads the local database for a pending session and re-enters getReport for it,
 * while most steps also write a log row through addLog.
 */
package com.galrira.android.app.thehealth.viewmodel

import ai.asleep.asleepsdk.Asleep
import ai.asleep.asleepsdk.data.AsleepConfig
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrira.android.app.thehealth.TheHealthApplication
import com.galrira.android.app.thehealth.data.AsleepFailResult
import com.galrira.android.app.thehealth.data.AsleepResult
import com.galrira.android.app.thehealth.data.AsleepSuccessResult
import com.galrira.android.app.thehealth.data.FailAsleepSession
import com.galrira.android.app.thehealth.data.Session
import com.galrira.android.app.thehealth.data.Stat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.AsleepLogEntity
import unnamed.AsleepReportUseCase
import unnamed.HealthEntryRepository
import unnamed.NotificationHelper
import unnamed.SharedPrefs
import unnamed.SleepReportUseCase
import unnamed.SleepResultRepository
import unnamed.StringDecoder

class MainViewModel @Inject constructor(
    @ApplicationContext
    private val applicationContext: Context,
    private val getAsleepSessionUseCase: AsleepReportUseCase,
    private val updateSleepReportUseCase: SleepResultRepository,
    private val failSleepReportUseCase: SleepReportUseCase,
    private val asleepLogDao: HealthEntryRepository,
) : ViewModel() {

    /**
     * When true, getReport builds a fake report instead of calling the report use case, and
     * sendReport and sendFailReport wait five seconds before posting.
     */
    var isTest = false

    /**
     * Counts test-mode retries in getReport and is reset to zero on success or once it reaches 10,
     * so each new run of failures starts from zero; it is read and written from coroutines on the
     * IO dispatcher.
     */
    internal var retryCount = 0

    /**
     * Re-runs SDK configuration for userId; sessionId is only carried into the success callback so
     * the report can be fetched once the SDK is ready.
     */
    internal fun reInitAsleep(userId: String, sessionId: String) {
        Asleep.initAsleepConfig(
            applicationContext,
            StringDecoder.decode(1533867583, byteArrayOf(), 1262027039, 1032860187, false),
            userId,
            null,
            null,
            StringDecoder.decode(1950430548, 1300012289, 898935048, byteArrayOf(), false),
            object : Asleep.AsleepConfigListener {
                // Uses the userId the SDK hands back, not the one passed to reInitAsleep; if the
                // SDK returns null, no report is requested.
                override fun onSuccess(userId: String?, asleepConfig: AsleepConfig?) {
                    Timber.d("[Asleep] 재초기화 성공!, userId: $userId")
                    userId?.let {
                        getReport(it, sessionId)
                    }
                }

                // A failure is only logged; nothing retries the configuration or sends a fail
                // report.
                override fun onFail(errorCode: Int, detail: String) {
                    Timber.d("[Asleep] onFail errorCode: $errorCode, detail: $detail")
                }

            },
            // Forwards SDK log output to Timber
            object : Asleep.AsleepLogger {
                // Each SDK log level maps to the Timber call of the same level, tagged with the
                // SDK's own tag and keeping the throwable.
                override fun d(tag: String, msg: String, throwable: Throwable?) {
                    Timber.tag(tag).d(throwable, msg)
                }

                override fun e(tag: String, msg: String, throwable: Throwable?) {
                    Timber.tag(tag).e(throwable, msg)
                }

                override fun i(tag: String, msg: String, throwable: Throwable?) {
                    Timber.tag(tag).i(throwable, msg)
                }

                override fun w(tag: String, msg: String, throwable: Throwable?) {
                    Timber.tag(tag).w(throwable, msg)
                }
            }
        )
    }

    /**
     * Starts report retrieval and returns at once; the work runs in a coroutine on the IO
     * dispatcher tied to the view model's lifetime, so it is cancelled when the view model is
     * cleared.
     */
    internal fun getReport(userId: String, sessionId: String) {
        Timber.d("[Asleep] 리포트 수신 시작, sessionId=$sessionId")
        addLog("리포트 수신 시작, sessionId=$sessionId")

        if (isTest) {
            viewModelScope.launch(Dispatchers.IO) {
                // Simulated latency, so each test attempt costs three seconds here plus one more
                // second before a retry re-enters.
                kotlinx.coroutines.delay(3000)
                val testData = getAsleepResultTestData(
                    sessionId = sessionId,
                    isComplete = true,
                    isAnalyze = true
                )
                // Only a state equal to this decoded constant counts as a finished report; any
                // other state goes to the retry branch.
                if( testData.session.state == StringDecoder.decode(-343663211, 1797144257, byteArrayOf(), -439838928, -846579858, false)) {
                    Timber.d(StringDecoder.decode(1956186347, byteArrayOf(), -956629436, -876894522, 1878027347, false))
                    addLog(StringDecoder.decode(-191994589, 1942528080, 1660170099, 1953835714, byteArrayOf(), false))
                    retryCount = 0
                    sendReport(testData)
                } else {
                    Timber.d("[Asleep] 리포트 비정상으로 재호출, ${testData.session.state}")
                    addLog("리포트 비정상으로 재호출, ${testData.session.state}")
                    // Example: starting from 0, ten unexpected states raise retryCount to 10, and
                    // the eleventh check sends a fail report instead of retrying.
                    if( retryCount >= 10) {
                        retryCount = 0
                        // The fail report carries the test session id, the fixed code 99999 and a
                        // decoded message.
                        sendFailReport(AsleepFailResult(
                            FailAsleepSession(
                                testData.session.id,
                                99999,
                                StringDecoder.decode(-1907662530, 1552556639, byteArrayOf(), -375981046, -938967313, false)
                            )
                        ))
                    } else {
                        kotlinx.coroutines.delay(1000)
                        getReport(userId, sessionId)
                        // getReport only launches a new coroutine and returns, so this increment
                        // lands before the retried attempt reaches its own check three seconds
                        // later.
                        retryCount++
                    }
                }
            }

        } else {
            viewModelScope.launch(Dispatchers.IO) {
                // Errors from the flow go to onReportFailure with the throwable, and each emitted
                // value goes to a ReportCollector that also receives sessionId and userId.
                getAsleepSessionUseCase.getReport(userId, sessionId)
                    .catch { onReportFailure(this@MainViewModel, it) }
                    .collect(ReportCollector(this@MainViewModel, sessionId, userId))
            }
        }
    }

    /**
     * Copies the result's fields into an AsleepSuccessResult for posting, while the collector
     * still receives the original asleepResult.
     */
    internal fun sendReport(asleepResult: AsleepResult) {
        val result = asleepResult.let {
            AsleepSuccessResult(
                timezone = it.timezone,
                peculiarities = it.peculiarities,
                missing_data_ratio = it.missing_data_ratio,
                session = it.session,
                stat = it.stat
            )
        }

        Timber.d("[Asleep] 리포트 전송 시작, $result")
        addLog(
            StringDecoder.decode(byteArrayOf(), 1747353674, 809272327, 1356596971, 1924465280, false),
            result.toString()
        )

        viewModelScope.launch(Dispatchers.IO) {
            if (isTest) {
                kotlinx.coroutines.delay(5000)
            }

            // Upload errors go to SendReportErrorHandler and responses go to SendReportCollector,
            // both bound to this view model.
            updateSleepReportUseCase.fetchResponse(result)
                .catch(SendReportErrorHandler(this@MainViewModel))
                .collect(SendReportCollector(this@MainViewModel, asleepResult))
        }
    }

    internal fun sendFailReport(asleepResult: AsleepFailResult) {
        Timber.d("[Asleep] 실패 리포트 전송 시작, $asleepResult")
        addLog(
            StringDecoder.decode(1158457352, 417485320, 370005545, byteArrayOf(), -1666431504, false),
            asleepResult.toString()
        )

        viewModelScope.launch(Dispatchers.IO) {
            if (isTest) {
                kotlinx.coroutines.delay(5000)
            }

            // Same pattern as sendReport: errors go to SendFailReportErrorHandler and responses go
            // to SendFailReportCollector, which also gets the fail result.
            failSleepReportUseCase.sendSleepReport(asleepResult)
                .catch(SendFailReportErrorHandler(this@MainViewModel))
                .collect(SendFailReportCollector(this@MainViewModel, asleepResult))
        }
    }

    /**
     * Suspends until the DAO call on the IO dispatcher finishes, so callers must already be inside
     * a coroutine.
     */
    suspend fun updateSessionStatus(sessionId: String, status: Int) {
        Timber.d("[Asleep] updateSessionStatus, sessionId=$sessionId, status=$status")
        addLog("updateSessionStatus, sessionId=$sessionId, status=$status")
        withContext(Dispatchers.IO) {
            // Skipped silently when the database or its DAO is not available
            TheHealthApplication.instance.database?.getPrimaryDao()?.updateStatus(sessionId, status)
        }
    }

    /**
     * Does nothing when no user key is stored; otherwise finishSessionBody runs on the IO
     * dispatcher with that key.
     */
    fun finishSession(context: Context, sessionId: String) {
        val userKey = SharedPrefs.getStoredString(context) ?: return
        viewModelScope.launch(Dispatchers.IO) {
            finishSessionBody(this@MainViewModel, sessionId, userKey)
        }
    }

    /**
     * Builds a fake AsleepResult. isAnalyze true leaves peculiarities empty and false adds two
     * entries, while isComplete picks one of two session states. Every timestamp comes from one
     * clock reading, so the start and end times are the same formatted instant.
     */
    fun getAsleepResultTestData(
        sessionId: String,
        isComplete: Boolean,
        isAnalyze: Boolean
    ): AsleepResult {
        val now = System.currentTimeMillis()

        val testPeculiarities: List<String> =
            if (isAnalyze) {
                emptyList()
            } else {
                listOf(
                    StringDecoder.decode(-1249554099, 1816812970, byteArrayOf(), false),
                    StringDecoder.decode(-1764133362, 1886227046, byteArrayOf(), 1857058067, 1099398226, false)
                )
            }

        val sessionState = if (isComplete) {
            StringDecoder.decode(byteArrayOf(), 2055039978, -728800500, -1074233102, 406222534, false)
        } else {
            StringDecoder.decode(-1575533760, 1326857221, byteArrayOf(), -1013865487, 1799153181, false)
        }

        val sessionStartAt = NotificationHelper.formatDateTime(now) + ""
        val sessionEndAt = NotificationHelper.formatDateTime(now) + ""

        return AsleepResult(
            timezone = StringDecoder.decode(476782706, -395264988, byteArrayOf(), false),
            stat = Stat(
                NotificationHelper.formatDateTime(now) + "",
                NotificationHelper.formatDateTime(now) + "",
                null,
                300,
                1,
                1,
                1,
                null,
                23431,
                23130,
                22620,
                510,
                13020,
                3630,
                5970,
                16920,
                16920,
                null,
                null,
                0.48f,
                0.98f,
                0.019f,
                0.56f,
                0.15f,
                0.25f,
                0.73f,
                0.27f,
                null,
                null,
                29f,
                StringDecoder.decode(127484427, 942139917, 1122167643, byteArrayOf(), 180658447, false),
                null,
                null,
                null,
                null,
                listOf(NotificationHelper.formatDateTime(now) + ""),
                null,
                null
            ),
            missing_data_ratio = 0f,
            peculiarities = testPeculiarities,
            session = Session(
                sessionId,
                sessionState,
                sessionStartAt,
                sessionEndAt,
                null,
                StringDecoder.decode(-1821607842, 254350320, 1879601653, byteArrayOf(), -783120319, false),
                emptyList(),
                emptyList(),
                emptyList()
            )
        )
    }

    /**
     * Looks for a session stored locally but not yet sent and re-requests its report; it stops
     * quietly if no user id is stored or the database or DAO is missing.
     */
    fun findUnSentSession(context: Context) {
        Timber.d(StringDecoder.decode(966646620, 1293251118, byteArrayOf(), -1048773867, -1908510116, false))
        addLog(StringDecoder.decode(byteArrayOf(), -1182485737, 724710718, -1612584020, false))

        val asleepUserId = SharedPrefs.getStoredString(context)
        if (asleepUserId == null) return

        viewModelScope.launch(Dispatchers.IO) {
            val localDb = TheHealthApplication.instance.database
            if (localDb == null) {
                return@launch
            }

            val localDao = localDb.getPrimaryDao()
            if (localDao == null) {
                return@launch
            }

            // Queries the rows with ids 1 and 2; a null result skips everything below, and only
            // the first returned entry is acted on.
            val sessionList = localDao.getByIds(intArrayOf(1, 2))

            if (sessionList != null) {
                Timber.d("[Asleep] sessionList: $sessionList")
                addLog(
                    StringDecoder.decode(-1836257238, byteArrayOf(), -1884739702, -1628329628, false),
                    sessionList.toString()
                )

                // 정상 수신했으나 전송하지 않은 케이스
                val session = sessionList.firstOrNull()
                if (session != null) {
                    addLog("미전송 수면세션 있음 $session")
                    // getReport starts its own coroutine, so this call returns immediately and the
                    // lookup coroutine ends.
                    getReport(asleepUserId, session.sessionId)
                } else {
                    addLog(StringDecoder.decode(832145726, 186018494, -854736253, byteArrayOf(), -1378857414, false))
                }
            }
        }
    }

    /**
     * Each call inserts one log row in its own IO coroutine, so the caller never waits, and two
     * quick calls are not guaranteed to be stored in call order.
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
}
