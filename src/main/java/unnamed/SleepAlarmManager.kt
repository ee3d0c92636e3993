/*
 * Keeps one sleep alarm in the system AlarmManager. The alarm is read from a JSON record in shared
 * preferences and delivered as a broadcast to SleepAlarmReceiver. getInstance must run first,
 * because it fills in the companion's context and AlarmManager, which every other method reads.
 * restoreAlarm and refreshAlarm load the record and hand it to applyAlarm. applyAlarm either
 * cancels, or goes through scheduleAlarm, scheduleClockAlarm and scheduleExactAlarm to pick today
 * or tomorrow at the stored hour and minute. Each method builds its PendingIntent from the same
 * receiver and REQUEST_CODE, so a new schedule replaces the pending one and cancelAlarm removes
 * whichever is set.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.galrira.android.app.thehealth.data.Alarm
import com.galrira.android.app.thehealth.receiver.SleepAlarmReceiver
import com.galrira.android.app.thehealth.TheHealthApplication

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * 취침 알람 관리 (setAlarmClock 기반)
 */
class SleepAlarmManager private constructor() {

    companion object {
        /**
         * Shared by every PendingIntent built here. With the same receiver class and this request
         * code, all of them resolve to one PendingIntent, so at most one of these alarms is
         * pending at a time.
         */
        const val REQUEST_CODE = 4000
        /**
         * A fixed 24 hours in milliseconds (24 × 60 × 60 × 1000). Adding it moves an instant by
         * exactly that span, which is not the same as adding a calendar day.
         */
        const val ONE_DAY_MILLIS = 86400000L

        val LOG_TAG: String = STLnq.STLoe(1487910918, byteArrayOf(), -2010644929, false)
        val EXTRA_REQUEST_CODE: String =
            STLnq.STLok(byteArrayOf(), -947794531, 718838911, 1128810500, 1103890553, false)

        /**
         * Volatile, so a thread that reads a non-null instance outside the lock also sees the
         * fully built object.
         */
        @Volatile
        private var instance: SleepAlarmManager? = null

        /**
         * Set only inside getInstance. Reading it before that throws
         * UninitializedPropertyAccessException, which is why getInstance must come before any
         * other call.
         */
        private lateinit var appContext: Context
        private lateinit var alarmManager: AlarmManager

        /**
         * Double-checked locking. The unlocked read skips the lock once the instance exists, and
         * the second check inside the lock stops two first callers from creating two instances.
         * The context and AlarmManager are captured only on the first call; later calls ignore
         * their argument.
         */
        fun getInstance(context: Context): SleepAlarmManager {
            return instance ?: synchronized(this) {
                instance ?: SleepAlarmManager().also {
                    instance = it
                    alarmManager = context.getSystemService(
                        STLnq.STLod(byteArrayOf(), -276496100, 1524032813, false)
                    ) as AlarmManager
                    appContext = context
                }
            }
        }
    }

    /**
     * 저장된 알람 조회
     */
    fun loadAlarm(): Alarm? {
        // Returns null when nothing is stored or when the stored text fails to parse as Alarm. The
        // parse error is printed and swallowed rather than thrown.
        val json = SharedPrefs.getAlarmJson(appContext)
        return json?.let {
            Logger.log(LOG_TAG, "sleep alarm = $it")
            try {
                val alarm = Gson().fromJson(it, Alarm::class.java)
                alarm
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
        }

    }

    /**
     * 알람이 켜져 있으면 등록하고, 꺼져 있으면 해지
     */
    fun applyAlarm(alarm: Alarm, schedulingNextDay: Boolean) {
        // isOn alone decides the outcome: an alarm that is off cancels whatever is pending instead
        // of leaving an earlier schedule in place.
        if (alarm.isOn) {
            scheduleAlarm(alarm, schedulingNextDay)
        } else {
            cancelAlarm()
        }
    }

    fun restoreAlarm() {
        // Passes schedulingNextDay = false, so the stored time rings today if it is still ahead
        // and tomorrow otherwise. Unlike loadAlarm, a malformed stored string is not caught here,
        // so JsonSyntaxException reaches the caller.
        val json = SharedPrefs.getAlarmJson(appContext) ?: return
        Logger.log(LOG_TAG, "Application onCreate: sleep alarm = $json")
        val alarm = Gson().fromJson(json, Alarm::class.java)
        Logger.log(LOG_TAG, "Application onCreate: sleep alarm time = ${alarm?.alarmTime}")
        if (alarm != null) {
            applyAlarm(alarm, schedulingNextDay = false)
        }
    }

    /**
     * Passes schedulingNextDay = true, which pushes the stored time to tomorrow whatever the
     * current clock says. When nothing loads, only a log line is written and any pending alarm
     * stays as it is.
     */
    fun refreshAlarm() {
        val alarm = loadAlarm()
        if (alarm != null) {
            applyAlarm(alarm, schedulingNextDay = true)
        } else {
            Logger.log(
                LOG_TAG,
                STLnq.STLon(-914822826, 313747446, 256722559, byteArrayOf(), -1378052079, false)
            )
        }
    }


    /**
     * 일반 또는 스마트웨이크 알람 등록
     * @param schedulingNextDay: true 의미는 현재 시간과의 대소관게 보지 않고 무조건 +1 day 에 스케줄링
     */
    private fun scheduleAlarm(alarm: Alarm, schedulingNextDay: Boolean) {
        Timber.d("[Alarm] setAlarmClock $alarm, $schedulingNextDay")

        val timePattern = STLnq.STLoj(768070134, -1839344797, -420440838, byteArrayOf(), false)

        // For the type compared here, the ring time is the end of the smart window (smartEndTime);
        // for any other type it is alarmTime.
        val timeArray = if (alarm.type == STLnq.STLon(-702684656, -1427832972, 333853800, byteArrayOf(), -581246391, false)) {
            // dropLastWhile removes trailing empty pieces that split leaves when the text ends
            // with a separator.
            alarm.smartEndTime.split(Regex(timePattern)).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        } else {
            alarm.alarmTime.split(Regex(timePattern)).dropLastWhile { it.isEmpty() }.toTypedArray()
        }

        // The first two pieces are read as hour and minute, so pieces 07 and 30 give 7:30. Fewer
        // than two pieces throws ArrayIndexOutOfBoundsException, and non-digit pieces throw
        // NumberFormatException.
        scheduleClockAlarm(timeArray[0].toInt(), timeArray[1].toInt(), schedulingNextDay)

        if(alarm.type == STLnq.STLon(-702684656, -1427832972, 333853800, byteArrayOf(), -581246391, false)){
            if(alarm.smartStartTime.isNotEmpty() && alarm.smartEndTime.isNotEmpty()){
                val smartStartTimeArray = alarm.smartStartTime.split(Regex(timePattern)).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // Both calendars take today's date with the window's hour and minute and zero
                // seconds; milliseconds keep their current value.
                val siSt = Calendar.getInstance().apply {
                    timeInMillis = System.currentTimeMillis()
                    set(Calendar.HOUR_OF_DAY, smartStartTimeArray[0].toInt())
                    set(Calendar.MINUTE, smartStartTimeArray[1].toInt())
                    set(Calendar.SECOND, 0)
                }

                val smartEndTimeArray = alarm.smartEndTime.split(Regex(timePattern)).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val siEt = Calendar.getInstance().apply {
                    timeInMillis = System.currentTimeMillis()
                    set(Calendar.HOUR_OF_DAY, smartEndTimeArray[0].toInt())
                    set(Calendar.MINUTE, smartEndTimeArray[1].toInt())
                    set(Calendar.SECOND, 0)
                }

                Timber.d("[Alarm] start: ${DateFormatter.formatDate(siSt)}, end: ${DateFormatter.formatDate(siEt)}")

                val now = System.currentTimeMillis()
                // compareTo yields a negative, zero or positive result as the instant is before,
                // at or after now. With schedulingNextDay, both results are forced to zero.
                val ssstC = if(schedulingNextDay) 0 else siSt.timeInMillis.compareTo(now)

                val ssetC = if(schedulingNextDay) 0 else siEt.timeInMillis.compareTo(now)
            }
        }
    }

    /**
     * 기존 알람을 해지한 뒤 현재 시각으로 알람을 등록
     */
    fun ringAlarmNow() {
        Logger.log(LOG_TAG, STLnq.STLod(byteArrayOf(), 890266908, -1821232026, false))
        // Cancelling first drops any pending sleep alarm, including a snooze, before the immediate
        // one is set.
        cancelAlarm()
        val intent = Intent(
            appContext,
            SleepAlarmReceiver::class.java
        )
        intent.putExtra(EXTRA_REQUEST_CODE, REQUEST_CODE)
        val pendingIntent = PendingIntent.getBroadcast(
            appContext,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The trigger is the current instant, which is already due when AlarmManager receives it,
        // so the receiver fires at once.
        val amCalendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }
        alarmManager.setAlarmClock(
            AlarmManager.AlarmClockInfo(amCalendar.timeInMillis, pendingIntent),
            pendingIntent
        )
    }

    /**
     * 반복(스누즈) 간격만큼 뒤에 알람 재등록
     */
    fun rescheduleRepeat(): Long {
        Logger.log(LOG_TAG, STLnq.STLoj(-499747777, 1847151842, -242474508, byteArrayOf(), false))
        // Returns the new trigger time in milliseconds. It stays 0 when no alarm is stored or when
        // repeatTerm is 0.
        var snoozeTime = 0L
        // The pending alarm is cancelled whenever an alarm loads, even when repeatTerm is 0 and
        // nothing replaces it. The trailing elvis logs only when loadAlarm gives null, because run
        // otherwise yields a non-null value.
        loadAlarm()?.also {
            cancelAlarm()
        }?.run {
            if (repeatTerm != 0) {
                snoozeTime = Intent(
                    appContext,
                    SleepAlarmReceiver::class.java
                ).also {
                    it.putExtra(EXTRA_REQUEST_CODE, REQUEST_CODE)
                }.let {
                    PendingIntent.getBroadcast(
                        appContext,
                        REQUEST_CODE,
                        it,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }.let { reSendIntent ->
                    Calendar.getInstance().apply {
                        // repeatTerm counts minutes. A value of 5 turns now 07:02:40 into
                        // 07:07:40, and zeroing the seconds gives 07:07:00; milliseconds are not
                        // cleared.
                        timeInMillis = System.currentTimeMillis() + repeatTerm * 60 * 1000L
                        set(Calendar.SECOND, 0)
                    }.also {
                        Timber.d("${DateFormatter.formatDate(it)}")
                    }.also {
                        alarmManager.setAlarmClock(
                            AlarmManager.AlarmClockInfo(it.timeInMillis, reSendIntent),
                            reSendIntent
                        )
                    }.also {
                        Logger.log(
                            LOG_TAG,
                            STLnq.STLoo(795877241, 2067628283, 268919998, 1245077601, byteArrayOf(), false)
                        )
                    }.timeInMillis
                }
            }
        } ?: Logger.log(LOG_TAG, STLnq.STLof(-1395213468, -1444942639, byteArrayOf(), false))
        return snoozeTime
    }

    /**
     * 저장된 알람의 반복 간격만큼 뒤에 알람 등록
     */
    private fun scheduleSnooze() {
        // Uses the same delay as rescheduleRepeat but does not cancel first or zero the seconds.
        // setAlarmClock with an equal PendingIntent replaces the pending alarm anyway.
        loadAlarm()?.run {
            val intent = Intent(
                appContext,
                SleepAlarmReceiver::class.java
            ).apply {
                putExtra(EXTRA_REQUEST_CODE, REQUEST_CODE)
            }
            val pendingIntent = PendingIntent.getBroadcast(
                appContext,
                REQUEST_CODE,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // A repeatTerm of 0 puts the alarm at the current instant, so it fires right away.
            val calendar = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis() + repeatTerm * 60 * 1000L
            }
            alarmManager.setAlarmClock(
                AlarmManager.AlarmClockInfo(calendar.timeInMillis, pendingIntent),
                pendingIntent
            )
        } ?: Logger.log(LOG_TAG, STLnq.STLoh(-739238490, byteArrayOf(), 566426403, 1220656050, false))
    }

    /**
     * The Intent here carries no extra, yet it still matches the scheduled one, because
     * PendingIntent matching ignores extras and compares the receiver class and REQUEST_CODE.
     */
    fun cancelAlarm() {
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                appContext,
                REQUEST_CODE,
                Intent(
                    appContext,
                    SleepAlarmReceiver::class.java
                ),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        Logger.log(
            LOG_TAG,
            STLnq.STLom(140574561, -630193435, byteArrayOf(), -760637436, 187985713, false)
        )
    }

    /**
     * setAlarmClock 방식으로 알람 등록
     */
    private fun scheduleClockAlarm(hour: Int, minute: Int, schedulingNextDay: Boolean): Long {
        // Cancel runs before the permission check. On Android 12 and later without exact-alarm
        // permission, the previous alarm is removed, nothing replaces it, and 0 is returned.
        cancelAlarm()

        Logger.log(LOG_TAG, "setAlarmClock hour = $hour, min = $minute.")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!alarmManager.canScheduleExactAlarms()) {
                Logger.logArray(
                    STLnq.STLoj(1223203741, 1378100918, 190832055, byteArrayOf(), false),
                    STLnq.STLol(855789387, byteArrayOf(), -350965975, 546088418, 394873231, false)
                )
                return 0
            }
        }

        val scheduledTime = scheduleExactAlarm(hour, minute, schedulingNextDay)


        return scheduledTime
    }

    private fun scheduleExactAlarm(hour: Int, minute: Int, schedulingForNextDay: Boolean)
            : Long {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
        }


        Logger.log(LOG_TAG," alarm time = ${DateFormatter.format(calendar.timeInMillis)} ")
        Logger.log(LOG_TAG," hour : $hour, min : $minute, isNextDay = $schedulingForNextDay ")

        // With hour 7 and minute 0: at 06:00 the second branch gives today at 07:00, and at 23:00
        // the else branch gives 07:00 tomorrow. With schedulingForNextDay, the first branch gives
        // tomorrow at 07:00 even at 06:00, skipping today's 07:00.
        val triggerTime = when {
            schedulingForNextDay -> {
                Logger.log(
                    LOG_TAG,
                    STLnq.STLok(byteArrayOf(), -761510058, 309153029, 253268577, 830847769, false)
                )

                calendar.timeInMillis + ONE_DAY_MILLIS
            }

            // The comparison is strict, so a target equal to now goes to the next day.
            calendar.timeInMillis > System.currentTimeMillis() -> {
                Logger.log(
                    LOG_TAG,
                    STLnq.STLon(-1546098578, 239397630, 1467101767, byteArrayOf(), 790199365, false)
                )

                calendar.timeInMillis
            }

            else -> {
                Logger.log(
                    LOG_TAG,
                    STLnq.STLoo(-67880795, 1809220225, -1402123744, 861463130, byteArrayOf(), false)
                )

                calendar.timeInMillis + ONE_DAY_MILLIS
            }
        }

        val intent = Intent(
                appContext,
                SleepAlarmReceiver::class.java
            ).apply {
            putExtra(EXTRA_REQUEST_CODE, REQUEST_CODE)
        }

        val pendingIntent = PendingIntent.getBroadcast(
                appContext,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )


        Timber.d("[Alarm] 알람 설정, time=${DateFormatter.formatTime(triggerTime)}")
        // addLog writes the same message to the database in the background, so scheduling does not
        // wait on the write.
        addLog("[Alarm] 알람 설정, time=${DateFormatter.formatTime(triggerTime)}")

        // setAlarmClock marks this as a user-visible clock alarm. It wakes the device and is
        // delivered even in idle mode.
        alarmManager
            .setAlarmClock(
                AlarmManager.AlarmClockInfo(triggerTime, pendingIntent),
                pendingIntent
            )

        Logger.log(LOG_TAG, STLnq.STLoj(-1094754126, -1891256359, 1377428777, byteArrayOf(), false))

        return triggerTime
    }


    /**
     * Each call starts a new coroutine on Dispatchers.IO and returns at once; nothing awaits or
     * cancels it. The entry is dropped when the application's database is null.
     */
    private fun addLog(message: String, data: String? = null){
        CoroutineScope(Dispatchers.IO).launch {
            val app = TheHealthApplication.instance
            val database = app.database
                if (database != null) {
                    val dao = database.getSecondaryDao()
                    val syncLog = AsleepLogEntity(message = message, data = data)
                    dao.insert(syncLog)
                }
        }
    }

    /**
     * Schedules with setExactAndAllowWhileIdle on RTC_WAKEUP instead of setAlarmClock. It uses the
     * AlarmManager of the passed context, while the PendingIntent comes from appContext, so
     * getInstance must already have run.
     */
    fun scheduleExactAlarmAt(context: Context, hour: Int, minute: Int) {
        val manager = context.getSystemService(
            STLnq.STLoj(1796098189, -1463919585, 2069347286, byteArrayOf(), false)
        ) as AlarmManager

        val pendingIntent = PendingIntent.getBroadcast(
            appContext,
            REQUEST_CODE,
            Intent(
                appContext,
                SleepAlarmReceiver::class.java
            ).apply {
                putExtra(EXTRA_REQUEST_CODE, REQUEST_CODE)
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Because the test is less-or-equal, at 22:00:30 a request for 22:00 lands tomorrow at
        // 22:00, while a request for 23:00 lands today.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            // A time already past today rings tomorrow
            if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
        }

        manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    }

    fun getAlarmTime(hour: Int, min: Int): Long {
        // Besides returning a time, this cancels the pending alarm and schedules a new one at that
        // time.
        cancelAlarm()
        Logger.log(
            STLnq.STLon(1174968658, 111006536, -1341657277, byteArrayOf(), -1046220338, false),
            "SleepAlarmManager: hour = $hour, min = $min."
        )

        val intent = Intent(
            appContext,
            SleepAlarmReceiver::class.java
        )
        intent.putExtra(EXTRA_REQUEST_CODE, REQUEST_CODE)

        val pendingIntent = PendingIntent.getBroadcast(
            appContext,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, min)
        calendar.set(Calendar.SECOND, 0)
        // Moves the date by one calendar day with add, rather than by ONE_DAY_MILLIS as
        // scheduleExactAlarm does.
        if (calendar.timeInMillis <= System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_MONTH, 1)

        // setWindow lets the system deliver the broadcast anywhere in the 1000 ms after the
        // trigger. The returned value is the start of that window.
        alarmManager
            .setWindow(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                1000L, pendingIntent
            )

        return calendar.timeInMillis
    }
}
