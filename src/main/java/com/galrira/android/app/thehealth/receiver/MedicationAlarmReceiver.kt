/*
 * Turns a matching alarm broadcast into a high-priority notification. onReceive checks an int
 * extra, and for the value 5000 it runs the rest on the shared IO scope: it loads the saved alarm,
 * calls createAlarmNotification, waits, releases the lock from SleepAlarmReceiver and reschedules
 * repeating alarms. goAsync and finish bracket that coroutine. The companion holds state that all
 * receiver instances share: the notification counter, the channel id, the log tag and the scope.
 * Several platform steps go through CallDispatcher or CallForwarder dispatch, each with an
 * operation code and an argument array.
 */
package com.galrira.android.app.thehealth.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.galrira.android.app.thehealth.R
import com.galrira.android.app.thehealth.TheHealthApplication
import com.galrira.android.app.thehealth.activity.IntroActivity
import com.galrira.android.app.thehealth.activity.MainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.AlarmScheduler
import unnamed.CallDispatcher
import unnamed.CallForwarder
import unnamed.Logger
import unnamed.StringDecoder

class MedicationAlarmReceiver : BroadcastReceiver() {

    /**
     * Posts one notification titled with time. Tapping it opens the activity chosen below, with
     * one extra attached to the intent.
     */
    private fun createAlarmNotification(context: Context, time: String) {
        // Argument arrays are sized and filled at indices taken from decoded values
        val serviceName = StringDecoder.decode(byteArrayOf(), 350864971, -828701788, -1705987554, 1945323671, false)
        val serviceArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(983568490, byteArrayOf(-92), 190840257, false).toInt() > 0) 1 else 0)
        serviceArgs[if (StringDecoder.decode(byteArrayOf(), 235408785, 466835765, false).toInt() > 1) 1 else 0] =
            serviceName

        // The dispatch result is cast to a non-null NotificationManager, so any other return value
        // throws at this cast.
        val notificationManager = CallDispatcher.dispatch(context,
            CallDispatcher.systemServiceCode, serviceArgs) as NotificationManager

        // 앱 실행 상태에 따라 목적 액티비티 분기
        val intent = if (MainActivity.isRunning()) {
            Intent(context, MainActivity::class.java)
        } else {
            Intent(context, IntroActivity::class.java)
        }

        // The key and value go into extraArgs and are attached through putExtraCode. The value
        // comes from buildServerUrlAlt applied to a decoded argument.
        val extraKey = StringDecoder.decode(-976942029, byteArrayOf(), 314394503, 2029117817, false)
        val extraValue = TheHealthApplication.buildServerUrlAlt(
            StringDecoder.decode(-181396566, -1795817582, -2108884309, byteArrayOf(), -1276191910, false)
        )
        val extraArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-743024398, 1427704174, -187478835, byteArrayOf(), -418375655, false).toInt() > 1) 2 else 1)
        extraArgs[if (StringDecoder.decode(byteArrayOf(), 235408785, 466835765, false).toInt() > 1) 1 else 0] = extraKey
        extraArgs[if (StringDecoder.decode(983568490, byteArrayOf(-92), 190840257, false).toInt() > 0) 1 else 0] = extraValue
        CallForwarder.dispatch(intent, CallForwarder.putExtraCode, extraArgs)

        // The cast here is nullable, so appContext may be null. appContext and requestCode fill
        // the PendingIntent argument array below, in the order context, request code, intent,
        // flags.
        val appContext = CallForwarder.dispatch(context, CallForwarder.applicationContextCode,
            arrayOfNulls<Any>(if (StringDecoder.decode(byteArrayOf(), 235408785, 466835765, false).toInt() > 1) 1 else 0)) as Context?
        val requestCode = if (StringDecoder.decode(byteArrayOf(), 235408785, 466835765, false).toInt() > 1) 1 else 0

        // PendingIntent with appropriate flags
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // pendingIntent may be null after the nullable cast. setContentIntent accepts null.
        val pendingIntent = CallDispatcher.dispatch(null, CallDispatcher.pendingActivityCode,
            arrayOf(appContext, requestCode, intent, flags)) as PendingIntent?

        Logger.log(TAG, " createAlarmNotification : title = $time")

        // Notification channels exist only from API 26. Creating an existing CHANNEL_ID again
        // updates only its name and description, so the description follows the latest time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                CHANNEL_ID,
                StringDecoder.decode(265743144, -2002315652, -1664755646, 441844615, byteArrayOf(), false),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.description = time
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // On API 26 and later, the channel importance governs sound and vibration. The setSound,
        // setPriority and setDefaults calls take effect on older versions.
        val builder = NotificationCompat.Builder(context.applicationContext, CHANNEL_ID)
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setContentTitle(time)
        builder.setContentText(StringDecoder.decode(-357771014, byteArrayOf(), -1142142268, -1956342426, false))
        builder.setSound(soundUri)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        // notificationId++ passes the current value and then increments it, so successive alarms
        // get ids 0, 1, 2 under the same tag and do not replace one another.
        notificationManager.notify(StringDecoder.decode(1763603496, -405867184, -2144856119, byteArrayOf(), false), notificationId++, builder.build())
    }

    /**
     * Runs on the main thread. It only filters the broadcast here and moves the slower work onto
     * scope.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val extraName = StringDecoder.decode(-77450238, -1163265790, -1902629436, byteArrayOf(), 1638266858, false)
        // defaultValue is either -1 or -2. Both differ from 5000, so an intent without the extra
        // returns early.
        val defaultValue = if (StringDecoder.decode(-124664346, 1813766570, 902062437, -1143826503, byteArrayOf(), false).toInt() > -2) -1 else -2
        val extraArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-743024398, 1427704174, -187478835, byteArrayOf(), -418375655, false).toInt() > 3) 3 else 2)
        extraArgs[if (StringDecoder.decode(byteArrayOf(), 235408785, 466835765, false).toInt() > 1) 1 else 0] = extraName
        extraArgs[if (StringDecoder.decode(983568490, byteArrayOf(-92), 190840257, false).toInt() <= 0) 0 else 1] = defaultValue

        // Only the alarm whose extra carries 5000 is handled here
        if (CallDispatcher.dispatch(intent, CallDispatcher.intExtraCode, extraArgs) as Int != 5000) return

        // The broadcast stays pending until the work below ends, so the process is kept alive for it.
        val pendingResult = goAsync()
        scope.launch {
            // loadAlarm can return null. In that case time falls back to a decoded default and the
            // reschedule check below is skipped.
            val alarm = AlarmScheduler[context].loadAlarm()
            val time = alarm?.alarmTime
                ?: StringDecoder.decode(2079813645, byteArrayOf(),
                    350721039, 209093689, -402786650, false)

            createAlarmNotification(context, time)

            // The lock is released after the 30000 ms delay, and only when isHeld reports true.
            val wakeLock = SleepAlarmReceiver.getLock(context)
            delay(30000)
            if (CallDispatcher.dispatch(wakeLock,
                    CallDispatcher.isHeldCode,
                    arrayOfNulls<Any>(if (StringDecoder.decode(653761573, -1634978029, 210447859, 588640207, byteArrayOf(114), false).toInt() <= 1) 0 else 1)) as Boolean
            ) {
                CallDispatcher.dispatch(wakeLock,
                    CallDispatcher.releaseCode, arrayOfNulls<Any>(0))
            }

            // 반복 알람이면 다시 예약
            if (alarm != null && alarm.isOn && alarm.isRepeat) {
                // Rescheduling happens before finish, so it still runs inside the pending
                // broadcast.
                AlarmScheduler[context].scheduleSavedAlarm()
            }
            // Calling finish ends the broadcast that goAsync kept pending, so it has to come after
            // every other step.
            pendingResult.finish()
        }
    }

    companion object {
        val TAG = StringDecoder.decode(byteArrayOf(), -1035678738, -2070733488, false)
        /**
         * Incremented once per posted notification and starts at 0 in each process.
         */
        var notificationId: Int = 0
        val CHANNEL_ID = StringDecoder.decode(-1230367791, 385901904, -1840571324, byteArrayOf(), -2090704106, false)
        /**
         * The Job is not tied to any receiver instance, so launched work outlives the return from
         * onReceive. That work, including createAlarmNotification, runs on IO threads.
         */
        val scope = CoroutineScope(Job() + Dispatchers.IO)
    }
}
