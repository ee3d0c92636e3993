/*
 * Keeps one daily medication alarm scheduled with the system AlarmManager, reading its saved
 * settings as JSON from SharedPrefs through Gson. Public entry points load or receive an Alarm and
 * split its alarmTime into hour and minute. They pass these through the scheduleAlarmAt methods,
 * which cancel the earlier alarm and check exact-alarm permission, to the set methods, which
 * compute the trigger time and call setAlarmClock. Every schedule and cancel builds a broadcast
 * PendingIntent to MedicationAlarmReceiver with request code PENDING_EXTRA_VALUE, so all of them
 * address the same single alarm. The companion's get must run first, since it sets the shared
 * context and alarmManager.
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
import com.galrira.android.app.thehealth.receiver.MedicationAlarmReceiver

import java.util.Calendar

import timber.log.Timber

/**
 * The private constructor means instances come only from the companion's get.
 */
class AlarmScheduler private constructor() {
    /**
     * An alarm that is on is scheduled for its next occurrence: today if that time is still ahead,
     * otherwise tomorrow. An alarm that is off is only cancelled.
     */
    private fun setAlarm(alarm: Alarm) {
        Timber.d("[Alarm] setAlarm, $alarm")
        if (alarm.isOn) {
            // alarmTime must split into at least two numeric parts, with the hour at index 0 and
            // the minute at index 1, or the indexing or toInt throws. dropLastWhile removes
            // trailing empty parts.
            val timeSplits = alarm.alarmTime.split(
                STLnq.STLol(1943767161, byteArrayOf(), 1681276495, 825707733, 679827056, false).toRegex()
            ).dropLastWhile { it.isEmpty() }
            val timeStrings = timeSplits.toTypedArray()
            scheduleAlarmAt(timeStrings[0].toInt(), timeStrings[1].toInt())
        } else {
            cancelAlarm()
            return
        }
    }

    private fun scheduleAlarmAt(hour: Int, minute: Int) {
        // Cancelling first means that if the exact-alarm check below fails, the earlier alarm
        // stays cancelled and nothing replaces it.
        cancelAlarm()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 on, exact alarms need the user's grant; without it this logs and
            // returns without scheduling.
            if (!alarmManager.canScheduleExactAlarms()) {
                Logger.logArray(
                    logTag, arrayOf(
                        STLnq.STLod(byteArrayOf(), -1969072959, -1127090036, false)
                    )
                )
                return
            }
        }

        setExactAlarm(hour, minute)
    }

    /**
     * Works like scheduleAlarmAt, but lets the caller force the alarm onto the next day.
     */
    private fun scheduleAlarmAtWithDay(hour: Int, minute: Int, addDay: Boolean) {
        cancelAlarm()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!alarmManager.canScheduleExactAlarms()) {
                Logger.logArray(
                    logTag, arrayOf(
                        STLnq.STLod(byteArrayOf(), -1969072959, -1127090036, false)
                    )
                )
                return
            }
        }

        setAlarmClockWithDay(hour, minute, addDay)
    }

    private fun setExactAlarm(hour: Int, minute: Int) {
        // Because the PendingIntent is built with FLAG_UPDATE_CURRENT, an existing one with this
        // request code gets these extras.
        val intent = Intent(context, MedicationAlarmReceiver::class.java).apply {
            putExtra(extraKey, PENDING_EXTRA_VALUE)
        }
        val pendingIntent = PendingIntent.getBroadcast(
            context, PENDING_EXTRA_VALUE, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Holds today's date with the wanted hour and minute and zero seconds; milliseconds keep
        // their current value.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
        }
        // A time already past today fires tomorrow
        val triggerTime: Long =
            if (calendar.timeInMillis < System.currentTimeMillis()) {
                // Example: at 14:00, an alarm for 09:30 gives today at 09:30, which has passed, so
                // 86,400,000 ms (one day) is added for tomorrow at 09:30. A time equal to now is
                // kept for today.
                calendar.timeInMillis + MILLIS_PER_DAY
            } else {
                calendar.timeInMillis
            }
        // The same PendingIntent serves as both the alarm's show intent and the broadcast it
        // fires.
        alarmManager.setAlarmClock(
            AlarmManager.AlarmClockInfo(triggerTime, pendingIntent),
            pendingIntent
        )
    }

    private fun setAlarmClockWithDay(hour: Int, minute: Int, addDay: Boolean) {
        val intent = Intent(context, MedicationAlarmReceiver::class.java).apply {
            putExtra(extraKey, PENDING_EXTRA_VALUE)
        }
        val pendingIntent = PendingIntent.getBroadcast(
            context, PENDING_EXTRA_VALUE, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
        }
        // With addDay the result is tomorrow even when the time is still ahead today: at 08:00, an
        // alarm for 09:30 gives tomorrow at 09:30. Otherwise a time strictly later than now fires
        // today, and an equal or earlier one fires tomorrow.
        val triggerTime = if (addDay) {
            Logger.log(logTag, STLnq.STLok(byteArrayOf(), -545213630, -1057607499, 2054284796, 666223863, false))
            calendar.timeInMillis + MILLIS_PER_DAY
        } else if (calendar.timeInMillis > System.currentTimeMillis()) {
            Logger.log(logTag, STLnq.STLoo(-2111476013, -780682017, 1554139043, -67343171, byteArrayOf(), false))
            calendar.timeInMillis
        } else {
            Logger.log(logTag, STLnq.STLol(-1745466339, byteArrayOf(), -2048852787, -1770494865, 1298235497, false))
            calendar.timeInMillis + MILLIS_PER_DAY
        }
        alarmManager.setAlarmClock(
            AlarmManager.AlarmClockInfo(triggerTime, pendingIntent),
            pendingIntent
        )
    }

    /**
     * Returns true only when a saved alarm parses and is on; it then always schedules for tomorrow
     * at that time. True is returned even when the permission check stops the scheduling.
     */
    fun scheduleLoadedAlarm(): Boolean {
        loadAlarm()?.takeIf { it.isOn }?.let { alarm ->
            val timeStrings = alarm.alarmTime.split(
                STLnq.STLol(1943767161, byteArrayOf(), 1681276495, 825707733, 679827056, false).toRegex()
            ).dropLastWhile { it.isEmpty() }.toTypedArray()
            scheduleAlarmAtWithDay(timeStrings[0].toInt(), timeStrings[1].toInt(), true)
            return true
        }
        return false
    }

    /**
     * Returns null when nothing is saved or the JSON is malformed; the stack trace is printed and
     * not rethrown.
     */
    fun loadAlarm(): Alarm? {
        val alarmValue = SharedPrefs.getAlarmValue(context)
        if (alarmValue != null) {
            Logger.log(logTag, "medication alarm = $alarmValue")
            return try {
                Gson().fromJson(alarmValue, Alarm::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
        }
        return null
    }

    fun applyAlarm(alarm: Alarm, addDay: Boolean) {
        if (alarm.isOn) {
            val timeSplits = alarm.alarmTime.split(
                STLnq.STLol(1943767161, byteArrayOf(), 1681276495, 825707733, 679827056, false).toRegex()
            ).dropLastWhile { it.isEmpty() }
            val timeStrings = timeSplits.toTypedArray()
            scheduleAlarmAtWithDay(timeStrings[0].toInt(), timeStrings[1].toInt(), addDay)
        } else {
            cancelAlarm()
            return
        }
    }

    /**
     * Loads the saved alarm as loadAlarm does and passes it to setAlarm, so it fires at its next
     * occurrence instead of being pushed a day. A missing or unparseable value does nothing.
     */
    fun rescheduleFromSaved() {
        val alarmValue = SharedPrefs.getAlarmValue(context)
        if (alarmValue != null) {
            Logger.log(logTag, "medication alarm = $alarmValue")
            val alarm: Alarm? = try {
                Gson().fromJson(alarmValue, Alarm::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
            Logger.log(logTag, "medication alarm time = ${alarm?.alarmTime}")
            alarm?.let { setAlarm(it) }
        }
    }

    /**
     * Unlike rescheduleFromSaved, this always adds a day; a saved alarm that is off is cancelled
     * through applyAlarm.
     */
    fun scheduleSavedAlarm() {
        val savedAlarm = loadAlarm()
        if (savedAlarm != null) {
            applyAlarm(alarm = savedAlarm, addDay = true)
        } else {
            Logger.log(logTag, STLnq.STLon(-1200746586, -937564215, -652053210, byteArrayOf(), -814699042, false))
        }
    }

    fun cancelAlarm() {
        Timber.d(STLnq.STLoj(205627404, 435919024, 1413903711, byteArrayOf(), false))
        // This intent carries no extra, but PendingIntent matching ignores extras, so with the
        // same receiver and request code it finds the alarm set by the set methods.
        val pendingIntent = PendingIntent.getBroadcast(
            context, PENDING_EXTRA_VALUE, Intent(context, MedicationAlarmReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(
            pendingIntent
        )
    }

    companion object {
        @JvmField
        val logTag = STLnq.STLom(2016111558, -1448388244, byteArrayOf(), -1700801352, -778741908, false)

        /**
         * Used both as the PendingIntent request code and as the extra's value.
         */
        const val PENDING_EXTRA_VALUE = 5000
        const val MILLIS_PER_DAY = 86400000L

        @JvmField
        val extraKey = STLnq.STLon(-454355070, 152923206, 185681918, byteArrayOf(), 1579127779, false)

        private lateinit var context: Context

        private lateinit var alarmManager: AlarmManager

        private var instance: AlarmScheduler? = null

        /**
         * Creation is double-checked under the companion lock. Only the first call's context is
         * stored; later calls return the existing instance, and the stored context lives as long
         * as the singleton.
         */
        operator fun get(context: Context): AlarmScheduler {
            return instance ?: synchronized(this) {
                instance ?: AlarmScheduler().also {
                    instance = it
                    // The system service lookup is cast to AlarmManager, so a service of another
                    // type would throw ClassCastException here.
                    alarmManager = context.getSystemService(
                        STLnq.STLog(byteArrayOf(), 448942956, -620162453, -752203609, false)
                    ) as AlarmManager
                    AlarmScheduler.context = context
                }
            }
        }
    }
}
