/*
 * Keeps a single scheduler that turns a stored sleep-guide Alarm into one pending system alarm
 * clock aimed at SleepGuideAlarmReceiver, or cancels it. The saved JSON alarm is read from
 * SharedPrefs and parsed with Gson. The "HH and MM" time text is split into parts and sent down
 * one of two paths: restoreAlarm goes through setAlarm, scheduleExactAlarm and setExactAlarm,
 * while setSleepGuideAlarm goes through scheduleDailyAlarm and scheduleNextAlarm, which can also
 * skip today. Every path builds its PendingIntent from the same context, request code and receiver
 * class, so a new alarm replaces the old one and cancelAlarm can find it. getInstance must be
 * called first, because it is what fills the shared context and alarmManager.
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
import com.galrira.android.app.thehealth.receiver.SleepGuideAlarmReceiver
import timber.log.Timber
import java.util.Calendar

/**
 * The constructor is private, so the only way to get an instance is getInstance, and every member
 * works on the companion's shared state.
 */
class SleepGuideAlarmScheduler private constructor() {
    companion object {
        /**
         * Holds the one scheduler. It is created on the first getInstance call and kept for the
         * life of the process.
         */
        private var instance: SleepGuideAlarmScheduler? = null
        /**
         * This is the context from the first getInstance call. Contexts passed on later calls are
         * ignored, because this is assigned only when the instance is created.
         */
        private lateinit var context: Context
        private val logTag = StringDecoder.decodeTag(byteArrayOf(), -1516169827, 1806878087, -121535450, false)
        private val extraKey = StringDecoder.decodeExtraKey(508662386, byteArrayOf(), 1305568735, -986184240, false)
        /**
         * Every broadcast PendingIntent here uses this code. Intent matching ignores extras, so
         * the intent built without extras in cancelAlarm still targets the alarm set by either
         * scheduling path.
         */
        private const val requestCode = 6000
        /**
         * Fetched once, inside the synchronized block, when the instance is created.
         */
        private lateinit var alarmManager: AlarmManager
        /**
         * Equals 86,400,000 ms. It is added to today's computed trigger time to move the alarm to
         * the same clock time tomorrow.
         */
        private const val oneDayMillis = 24 * 60 * 60 * 1000L

        /**
         * Uses double-checked creation. A non-null instance returns at once, otherwise the check
         * is repeated under the companion's lock so that only one scheduler, and one set of
         * context and alarmManager values, is created.
         */
        fun getInstance(context: Context): SleepGuideAlarmScheduler {
            return instance ?: synchronized(this) {
                Integer.parseInt(StringDecoder.decodeFallback(byteArrayOf(), 117220071, 767231780, 591930165, -1097887957, false))
                // The second null check covers a thread that waited on the lock while another
                // thread built the instance.
                instance ?: SleepGuideAlarmScheduler().also {
                    Integer.parseInt(StringDecoder.decodeFallback(byteArrayOf(), 117220071, 767231780, 591930165, -1097887957, false))
                    instance = it
                    alarmManager = context.getSystemService(StringDecoder.decodeServiceName(215537535, byteArrayOf(), 1042383032, -627619425, 1969341235, false)) as AlarmManager
                    this.context = context
                }
            }
        }
    }

    /**
     * This is the restore path. An alarm that is on is parsed into hour and minute and scheduled
     * through scheduleExactAlarm. An alarm that is off clears any pending alarm.
     */
    private fun setAlarm(alarm: Alarm) {
        Timber.d("[Alarm] setAlarm, $alarm", *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false)) > 1) 1 else 0))
        if (alarm.isOn) {
            val alarmTime = alarm.alarmTime
            // Splits the stored time text with a pattern and limit that both come from
            // StringDecoder. A text that does not yield at least two numeric parts makes the array
            // access or toInt below throw.
            val list = Regex(StringDecoder.decodePattern(817150523, 1746483189, 1848521887, byteArrayOf(), false)).split(
                alarmTime,
                if (Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false)) > 1) 1 else 0
            )
            Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false))
            // Drops the trailing empty parts of the split time
            val parts = run {
                if (!list.isEmpty()) {
                    val iterator = list.listIterator(list.size)
                    while (iterator.hasPrevious()) {
                        val part: CharSequence = iterator.previous()
                        Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false))
                        if (if (part.length == 0) Integer.parseInt(StringDecoder.decodeExtraKey(-1361458640, byteArrayOf(), -1701705085, 1473385406, false)) <= 0
                            else Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false)) <= 1
                        ) {
                            // Because previous() was just called, nextIndex() is the index of the
                            // part that ended the scan. Adding one keeps every part up to and
                            // including it. For example, stopping at index 1 of ["22","30",""]
                            // keeps ["22","30"].
                            return@run list.take(iterator.nextIndex() + if (Integer.parseInt(StringDecoder.decodeExtraKey(-1361458640, byteArrayOf(), -1701705085, 1473385406, false)) > 0) 1 else 0)
                        }
                    }
                }
                // This is reached only when the list is empty or no part met the stop condition.
                // The empty result then makes the timeParts access below throw.
                emptyList<String>()
            }
            Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false))
            val timeParts = parts.toTypedArray()
            // The minute is always read from index 1. The hour index is picked by a StringDecoder
            // value, and toInt throws NumberFormatException on non-digit text.
            scheduleExactAlarm(
                timeParts[if (Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false)) > 1) 1 else 0].toInt(),
                timeParts[1].toInt()
            )
        } else {
            // An alarm that is off is not scheduled, but cancelling still removes one that was set
            // earlier.
            cancelAlarm()
        }
    }

    /**
     * Cancels first, then, on API 31 and later, asks AlarmManager through CallDispatcher whether
     * exact alarms may be scheduled before calling setExactAlarm.
     */
    private fun scheduleExactAlarm(hour: Int, minute: Int) {
        // The cancel runs before the permission check. When the check fails, the old alarm is
        // already gone and no new one is set.
        cancelAlarm()
        if (Build.VERSION.SDK_INT >= 31) {
            if (!(CallDispatcher.dispatch(alarmManager, CallDispatcher.CAN_SCHEDULE_EXACT_ALARMS, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false)) > 1) 1 else 0)) as Boolean)) {
                val messages = arrayOfNulls<String>(if (Integer.parseInt(StringDecoder.decodeExtraKey(-1361458640, byteArrayOf(), -1701705085, 1473385406, false)) > 0) 1 else 0)
                messages[if (Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false)) > 1) 1 else 0] =
                    StringDecoder.decodeSuffix(175244756, 570972223, byteArrayOf(), -523641997, 2104711488, false)
                Logger.logWarning(logTag, *messages)
                // When exact alarms are refused, a warning is logged and the method returns
                // without scheduling anything.
                return
            }
        }
        // This is reached on API levels below 31, and on 31 and later once the exact-alarm check
        // has returned true.
        setExactAlarm(hour, minute)
    }

    /**
     * Uses the same cancel-then-permission-check order as scheduleExactAlarm, but hands the
     * skipToday flag on to scheduleNextAlarm.
     */
    private fun scheduleDailyAlarm(hour: Int, minute: Int, skipToday: Boolean) {
        cancelAlarm()
        if (Build.VERSION.SDK_INT >= 31) {
            if (!(CallDispatcher.dispatch(alarmManager, CallDispatcher.CAN_SCHEDULE_EXACT_ALARMS, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false)) > 1) 1 else 0)) as Boolean)) {
                val messages = arrayOfNulls<String>(if (Integer.parseInt(StringDecoder.decodeExtraKey(-1361458640, byteArrayOf(), -1701705085, 1473385406, false)) > 0) 1 else 0)
                messages[if (Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false)) > 1) 1 else 0] =
                    StringDecoder.decodeSuffix(175244756, 570972223, byteArrayOf(), -523641997, 2104711488, false)
                Logger.logWarning(logTag, *messages)
                return
            }
        }
        // This is reached only when the exact-alarm check passed or the device is below API 31.
        scheduleNextAlarm(hour, minute, skipToday)
    }

    /**
     * Builds the receiver intent and its broadcast PendingIntent, then sets the trigger to the
     * next time the given hour and minute come round, today or tomorrow.
     */
    private fun setExactAlarm(hour: Int, minute: Int) {
        // This explicit intent to SleepGuideAlarmReceiver is the one
        // SleepGuideAlarmScheduler.cancelAlarm rebuilds to match.
        val intent = Intent(context, SleepGuideAlarmReceiver::class.java)
        Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false))
        val extraArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumber(byteArrayOf(62), 2052877702, 1597524930, false)) > 3) 3 else 2)
        extraArgs[if (Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false)) > 1) 1 else 0] = extraKey
        extraArgs[if (Integer.parseInt(StringDecoder.decodeExtraKey(-1361458640, byteArrayOf(), -1701705085, 1473385406, false)) > 0) 1 else 0] = requestCode
        // Attaches extraKey and requestCode to the intent through CallDispatcher, using the
        // PUT_EXTRA entry. The receiver reads these.
        CallDispatcher.dispatch(intent, CallDispatcher.PUT_EXTRA, extraArgs)
        val flags = if (Integer.parseInt(StringDecoder.decodeTag(byteArrayOf(), 805139617, 1665477353, -186341404, false)) > 201326591) 201326592 else 201326591
        val broadcastArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFallback(byteArrayOf(), -1225512488, 1859303595, 641522103, 762854922, false)) > 3) 4 else 3)
        broadcastArgs[0] = context
        broadcastArgs[1] = requestCode
        broadcastArgs[2] = intent
        broadcastArgs[3] = flags
        // The arguments are, in order, context, requestCode, intent and flags, which is the same
        // order used in scheduleNextAlarm and cancelAlarm.
        val pendingIntent = CallDispatcher.dispatch(null, CallDispatcher.GET_BROADCAST, broadcastArgs) as PendingIntent
        // The calendar starts from the current time. Only the hour, minute and second are then
        // overwritten, so the date stays today.
        val calendar = CallDispatcher.dispatch(null, CallDispatcher.CALENDAR_GET_INSTANCE, arrayOf<Any?>()) as Calendar
        val now = CallDispatcher.dispatch(null, CallDispatcher.CURRENT_TIME_MILLIS, arrayOf<Any?>()) as Long
        CallDispatcher.dispatch(calendar, CallDispatcher.SET_TIME_IN_MILLIS, arrayOf<Any?>(now))
        CallDispatcher.dispatch(calendar, CallDispatcher.CALENDAR_SET, arrayOf<Any?>(Calendar.HOUR_OF_DAY, hour))
        CallDispatcher.dispatch(calendar, CallDispatcher.CALENDAR_SET, arrayOf<Any?>(Calendar.MINUTE, minute))
        // Worked example: at 23:10 with an alarm at 22:30, today's 22:30 is earlier than now, so
        // one day is added and the alarm rings tomorrow at 22:30. At 08:00 it stays today. Because
        // the test is a strict less-than, a time equal to now stays today.
        CallDispatcher.dispatch(calendar, CallDispatcher.CALENDAR_SET, arrayOf<Any?>(Calendar.SECOND, 0))
        // A time that has already passed today rings tomorrow
        val triggerAt = if ((CallDispatcher.dispatch(calendar, CallDispatcher.GET_TIME_IN_MILLIS, arrayOf<Any?>()) as Long) < (CallDispatcher.dispatch(null, CallDispatcher.CURRENT_TIME_MILLIS, arrayOf<Any?>()) as Long)) {
            (CallDispatcher.dispatch(calendar, CallDispatcher.GET_TIME_IN_MILLIS, arrayOf<Any?>()) as Long) + oneDayMillis
        } else {
            CallDispatcher.dispatch(calendar, CallDispatcher.GET_TIME_IN_MILLIS, arrayOf<Any?>()) as Long
        }
        // Registers the alarm through the dispatched SET_ALARM_CLOCK entry with an AlarmClockInfo.
        // The same PendingIntent serves as both its show intent and the operation.
        CallDispatcher.dispatch(alarmManager, CallDispatcher.SET_ALARM_CLOCK, arrayOf<Any?>(AlarmManager.AlarmClockInfo(triggerAt, pendingIntent), pendingIntent))
    }

    /**
     * Builds the same kind of receiver PendingIntent as setExactAlarm, but picks the trigger time
     * with the skipToday flag and calls setAlarmClock directly.
     */
    private fun scheduleNextAlarm(hour: Int, minute: Int, skipToday: Boolean) {
        val intent = Intent(context, SleepGuideAlarmReceiver::class.java)
        Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false))
        val extraArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumber(byteArrayOf(62), 2052877702, 1597524930, false)) > 1) 2 else 1)
        extraArgs[if (Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false)) > 1) 1 else 0] = extraKey
        extraArgs[if (Integer.parseInt(StringDecoder.decodeExtraKey(-1361458640, byteArrayOf(), -1701705085, 1473385406, false)) > 0) 1 else 0] = requestCode
        CallDispatcher.dispatch(intent, CallDispatcher.PUT_EXTRA, extraArgs)
        val flags = if (Integer.parseInt(StringDecoder.decodeTag(byteArrayOf(), 805139617, 1665477353, -186341404, false)) <= 201326593) 201326592 else 201326593
        val broadcastArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFallback(byteArrayOf(), -1225512488, 1859303595, 641522103, 762854922, false)) > 3) 4 else 3)
        broadcastArgs[0] = context
        broadcastArgs[1] = requestCode
        broadcastArgs[2] = intent
        broadcastArgs[3] = flags
        val pendingIntent = CallDispatcher.dispatch(null, CallDispatcher.GET_BROADCAST, broadcastArgs) as PendingIntent
        val calendar = CallDispatcher.dispatch(null, CallDispatcher.CALENDAR_GET_INSTANCE, arrayOf<Any?>()) as Calendar
        val now = CallDispatcher.dispatch(null, CallDispatcher.CURRENT_TIME_MILLIS, arrayOf<Any?>()) as Long
        CallDispatcher.dispatch(calendar, CallDispatcher.SET_TIME_IN_MILLIS, arrayOf<Any?>(now))
        CallDispatcher.dispatch(calendar, CallDispatcher.CALENDAR_SET, arrayOf<Any?>(Calendar.HOUR_OF_DAY, hour))
        CallDispatcher.dispatch(calendar, CallDispatcher.CALENDAR_SET, arrayOf<Any?>(Calendar.MINUTE, minute))
        CallDispatcher.dispatch(calendar, CallDispatcher.CALENDAR_SET, arrayOf<Any?>(Calendar.SECOND, 0))
        val triggerAt: Long
        // With skipToday set, one day is always added, whether or not today's time has passed. For
        // example, both 08:00 and 23:10 with an alarm at 22:30 give tomorrow at 22:30.
        if (skipToday) {
            CallDispatcher.dispatch(Timber.Forest, CallDispatcher.LOG_DEBUG, arrayOf<Any?>(StringDecoder.decodeBufferError(-1888961570, 1045890584, byteArrayOf(), false), arrayOf<Any?>()))
            triggerAt = (CallDispatcher.dispatch(calendar, CallDispatcher.GET_TIME_IN_MILLIS, arrayOf<Any?>()) as Long) + oneDayMillis
        } else {
            // Uses a strict greater-than, so a time equal to now goes to tomorrow. This is the
            // opposite of setExactAlarm, where an equal time stays today.
            if ((CallDispatcher.dispatch(calendar, CallDispatcher.GET_TIME_IN_MILLIS, arrayOf<Any?>()) as Long) > (CallDispatcher.dispatch(null, CallDispatcher.CURRENT_TIME_MILLIS, arrayOf<Any?>()) as Long)) {
                CallDispatcher.dispatch(Timber.Forest, CallDispatcher.LOG_DEBUG, arrayOf<Any?>(StringDecoder.decodeFallback(byteArrayOf(), -604529074, 1665802179, 1486345345, 683487472, false), arrayOf<Any?>()))
                triggerAt = CallDispatcher.dispatch(calendar, CallDispatcher.GET_TIME_IN_MILLIS, arrayOf<Any?>()) as Long
            } else {
                CallDispatcher.dispatch(Timber.Forest, CallDispatcher.LOG_DEBUG, arrayOf<Any?>(StringDecoder.decodePattern(660129863, 233816680, -2082386454, byteArrayOf(), false), arrayOf<Any?>()))
                // Today's time has already passed or is exactly now, so the alarm moves to the
                // same time tomorrow.
                triggerAt = (CallDispatcher.dispatch(calendar, CallDispatcher.GET_TIME_IN_MILLIS, arrayOf<Any?>()) as Long) + oneDayMillis
            }
        }
        // Logs the chosen trigger time, formatted by DateFormatter.
        Timber.d("[Alarm] \uc218\uba74 \uc720\ub3c4 \uc54c\ub78c SET " + DateFormatter.format(triggerAt))
        // Setting an alarm clock with a PendingIntent that matches an existing one replaces that
        // alarm, and cancelAlarm has already run in scheduleDailyAlarm.
        alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(triggerAt, pendingIntent), pendingIntent)
    }

    /**
     * Returns null when nothing is stored or when the stored JSON is malformed. In the malformed
     * case Gson's JsonSyntaxException is caught and its stack trace printed.
     */
    fun getSleepGuideAlarm(): Alarm? {
        val json = SharedPrefs.getSleepGuideAlarm(context)
        if (json != null) {
            Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false))
            Logger.logInfo(logTag, "sleep guide alarm = $json")
            return try {
                Gson().fromJson(json, Alarm::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
        }
        return null
    }

    /**
     * This is the public entry point that takes an alarm from the caller. It parses the alarm's
     * time and schedules through scheduleDailyAlarm with skipToday, or cancels when the alarm is
     * off.
     */
    fun setSleepGuideAlarm(alarm: Alarm, skipToday: Boolean) {
        if (alarm.isOn) {
            val alarmTime = alarm.alarmTime
            val regex = Regex(StringDecoder.decodePattern(817150523, 1746483189, 1848521887, byteArrayOf(), false))
            val limit = if (Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false)) > 1) 1 else 0
            val splitArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumber(byteArrayOf(62), 2052877702, 1597524930, false)) <= 3) 2 else 3)
            splitArgs[if (Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false)) > 1) 1 else 0] = alarmTime
            splitArgs[if (Integer.parseInt(StringDecoder.decodeExtraKey(-1361458640, byteArrayOf(), -1701705085, 1473385406, false)) > 0) 1 else 0] = limit
            // Splits the time text through CallDispatcher with the REGEX_SPLIT entry. The pattern
            // and limit come from StringDecoder.
            val list = CallDispatcher.dispatch(regex, CallDispatcher.REGEX_SPLIT, splitArgs) as List<*>
            Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false))
            // Drops the trailing empty parts of the split time
            val parts = run {
                if (!(CallDispatcher.dispatch(list, CallDispatcher.IS_EMPTY, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false)) > 1) 1 else 0)) as Boolean)) {
                    val sizeArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false)) > 1) 1 else 0)
                    val size = CallDispatcher.dispatch(list, CallDispatcher.SIZE, sizeArgs) as Int
                    // The iterator starts past the last element so that hasPrevious and previous
                    // can walk from the end toward the front.
                    val iterator = CallDispatcher.dispatch(list, CallDispatcher.LIST_ITERATOR, arrayOf<Any?>(size)) as ListIterator<*>
                    while (CallDispatcher.dispatch(iterator, CallDispatcher.HAS_PREVIOUS, arrayOf<Any?>()) as Boolean) {
                        // Empty parts at the end are skipped. The first non-empty part met from
                        // the end decides how much of the list is kept.
                        if ((CallDispatcher.dispatch(CallDispatcher.dispatch(iterator, CallDispatcher.PREVIOUS, arrayOf<Any?>()) as String, CallDispatcher.LENGTH, arrayOf<Any?>()) as Int) == 0) {
                            continue
                        }
                        // After previous(), nextIndex() equals that part's index, so taking one
                        // more keeps every part up to it. For example, ["7","05",""] becomes
                        // ["7","05"].
                        return@run CallDispatcher.dispatch(null, CallDispatcher.TAKE, arrayOf<Any?>(list, (CallDispatcher.dispatch(iterator, CallDispatcher.NEXT_INDEX, arrayOf<Any?>()) as Int) + 1))
                    }
                }
                // This is reached when the split is empty or every part is empty. The empty result
                // makes timeParts[0] throw below.
                CallDispatcher.dispatch(null, CallDispatcher.EMPTY_LIST, arrayOf<Any?>())
            } as List<*>
            val timeParts = CallDispatcher.dispatch(parts, CallDispatcher.TO_ARRAY, arrayOf<Any?>(arrayOf<String>())) as Array<*>
            // Index 0 is the hour and index 1 is the minute. Both are parsed through the
            // dispatched PARSE_INT entry.
            val hour = CallDispatcher.dispatch(null, CallDispatcher.PARSE_INT, arrayOf<Any?>(timeParts[0])) as Int
            scheduleDailyAlarm(hour, CallDispatcher.dispatch(null, CallDispatcher.PARSE_INT, arrayOf<Any?>(timeParts[1])) as Int, skipToday)
        } else {
            cancelAlarm()
        }
    }

    /**
     * Reloads the stored alarm and, when it parses, re-arms it through setAlarm. An alarm that is
     * off gets cancelled there. No stored value, or bad JSON, leaves any pending alarm untouched.
     */
    fun restoreAlarm() {
        val json = SharedPrefs.getSleepGuideAlarm(context)
        if (json != null) {
            Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false))
            Logger.logInfo(logTag, "sleep guide alarm = $json")
            val alarm: Alarm? = try {
                Gson().fromJson(json, Alarm::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
            // The safe call logs null for the time when parsing failed.
            Logger.logInfo(logTag, "sleep guide alarm time = " + alarm?.alarmTime)
            if (alarm != null) {
                Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false))
                setAlarm(alarm)
            }
        }
    }

    /**
     * Reloads the saved alarm and passes it to setSleepGuideAlarm. The skipToday flag comes from a
     * StringDecoder value.
     */
    fun scheduleNextDayAlarm() {
        getSleepGuideAlarm()?.let {
            Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false))
            setSleepGuideAlarm(it, Integer.parseInt(StringDecoder.decodeExtraKey(-1361458640, byteArrayOf(), -1701705085, 1473385406, false)) > 0)
        } ?: run {
            Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false))
            // This runs when getSleepGuideAlarm returned null, that is, when nothing is stored or
            // the stored JSON could not be parsed. Only an info line is logged and no alarm is
            // changed.
            Logger.logInfo(logTag, StringDecoder.decodeFallback(byteArrayOf(), 850306694, 2057268342, -1937494, -979968269, false))
        }
    }

    /**
     * Removes any pending alarm by rebuilding a PendingIntent with the same request code and
     * receiver class as the scheduling paths and passing it to the dispatched CANCEL entry on
     * alarmManager.
     */
    fun cancelAlarm() {
        val message = StringDecoder.decodeTag(byteArrayOf(), 1078938209, 1917353428, 579725582, false)
        val messageArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false)) > 1) 1 else 0)
        val logArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumber(byteArrayOf(62), 2052877702, 1597524930, false)) > 3) 3 else 2)
        logArgs[if (Integer.parseInt(StringDecoder.decodeFlag(-1247898339, 703476597, -439902596, byteArrayOf(68), -1398935077, false)) > 1) 1 else 0] = message
        logArgs[if (Integer.parseInt(StringDecoder.decodeExtraKey(-1361458640, byteArrayOf(), -1701705085, 1473385406, false)) > 0) 1 else 0] = messageArgs
        CallDispatcher.dispatch(Timber.Forest, CallDispatcher.LOG_DEBUG, logArgs)
        // This intent has no extras. Extras do not take part in intent matching, so it still
        // matches the intents built with extras.
        val intent = Intent(context, SleepGuideAlarmReceiver::class.java)
        val flags = if (Integer.parseInt(StringDecoder.decodeTag(byteArrayOf(), 805139617, 1665477353, -186341404, false)) > 201326591) 201326592 else 201326591
        val broadcastArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFallback(byteArrayOf(), -1225512488, 1859303595, 641522103, 762854922, false)) > 3) 4 else 3)
        broadcastArgs[0] = context
        broadcastArgs[1] = requestCode
        broadcastArgs[2] = intent
        broadcastArgs[3] = flags
        val pendingIntent = CallDispatcher.dispatch(null, CallDispatcher.GET_BROADCAST, broadcastArgs) as PendingIntent
        // Runs even when no alarm is pending, so every scheduling path can call this first without
        // checking.
        CallDispatcher.dispatch(alarmManager, CallDispatcher.CANCEL, arrayOf<Any?>(pendingIntent))
    }
}
