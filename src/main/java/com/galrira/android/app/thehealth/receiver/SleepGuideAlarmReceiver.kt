/*
 * Handles an alarm broadcast. When the intent's int extra equals 6000, it reads the stored
 * sleep-guide alarm on a background IO scope and posts a high-priority notification. It then holds
 * a wake lock for 30 seconds, reschedules the next day's alarm if the stored alarm is on and
 * repeating, and finishes the pending broadcast. The notification opens MainActivity when it is
 * running, otherwise IntroActivity. A counter in the companion gives each notification posted
 * within the process its own id.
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

import unnamed.Logger
import unnamed.CodeInvoker
import unnamed.Invoker
import unnamed.SleepGuideAlarmScheduler
import unnamed.StringDecoder

class SleepGuideAlarmReceiver : BroadcastReceiver() {
    /**
     * Android makes a new receiver instance for each broadcast, so state that must last between
     * broadcasts lives here in the companion.
     */
    companion object {
        /**
         * Incremented after every notify call, so a new alarm notification never replaces an
         * earlier one still showing. It starts again at 0 when the process restarts.
         */
        @JvmField
        var notificationId = 0

        @JvmField
        val TAG: String = StringDecoder.decodeA(byteArrayOf(), -974613147, -663437395, 1744432775, -1355272501, false)

        @JvmField
        val CHANNEL_ID: String = StringDecoder.decodeB(byteArrayOf(), -1134875508, -1922792707, -1124294168, false)

        /**
         * Not tied to any receiver instance, so coroutines launched here keep running after
         * onReceive returns.
         */
        @JvmField
        val scope = CoroutineScope(Job() + Dispatchers.IO)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val extraKey = StringDecoder.decodeG(995130271, 402276785, 39826931, byteArrayOf(), 68015381, false)
        val defaultValue = if (Integer.parseInt(StringDecoder.decodeG(196514109, 483622336, 735387295, byteArrayOf(), 71662340, false)) > -2) -1 else -2
        val extraArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeG(2090014884, -595033214, -2081465542, byteArrayOf(), 1062118731, false)) > 1) 2 else 1)
        extraArgs[if (Integer.parseInt(StringDecoder.decodeD(-1354896466, byteArrayOf(), 1209515484, -998563797, false)) > 1) 1 else 0] = extraKey
        extraArgs[if (Integer.parseInt(StringDecoder.decodeE(887969843, byteArrayOf(), 1999299738, -2103856457, 484260278, false)) <= 0) 0 else 1] = defaultValue
        // Reads an int extra from the intent, falling back to defaultValue when it is absent. Only
        // the value 6000 continues; any other value, including the fallback, ends handling with no
        // notification.
        if ((CodeInvoker.invokeByCode(intent, CodeInvoker.intExtraCode, extraArgs) as Int) != 6000) {
            return
        }
        // The broadcast stays pending until the work below ends, so the process is kept alive for it.
        val pendingResult = goAsync()
        scope.launch {
            val storedAlarm = SleepGuideAlarmScheduler.getInstance(context).getSleepGuideAlarm()
            // With no stored alarm, a fixed string takes the place of the alarm time.
            val fetchedAlarmTime = storedAlarm?.`alarmTime` ?: StringDecoder.decodeI(1551739507, 1372973123, byteArrayOf(), false)
            createAlarmNotification(context, fetchedAlarmTime)

            // WakeLock : 디바이스가 완전히 깨어난 상태를 보장 (최장 30초 유지)
            val wakeLock = SleepAlarmReceiver.acquireWakeLock(context)
            // Holds the wake lock for 30 seconds. The broadcast stays pending for this whole wait,
            // because finish is only called at the end.
            delay(30000)
            // Releases the lock only if it is still held, so a lock that has already timed out is
            // not released a second time.
            if (CodeInvoker.invokeByCode(wakeLock, CodeInvoker.wakeLockHeldCode, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeD(717989000, byteArrayOf(39), 363299354, 1797762654, false)) <= 1) 0 else 1)) as Boolean) CodeInvoker.invokeByCode(wakeLock, CodeInvoker.wakeLockReleaseCode, arrayOfNulls<Any>(0))

            // 알람이 반복되면 스케쥴도 새로 맞춰준다. (반복설정안된거는 끊어지면 그냥 끊어진채로있어야됨)
            if (storedAlarm != null && storedAlarm.isOn && storedAlarm.isRepeat
            ) SleepGuideAlarmScheduler.getInstance(context).scheduleNextDayAlarm()
            // Must run last, after all work in the coroutine. Until it is called, the system
            // treats the broadcast as unfinished.
            pendingResult.finish()
        }
    }

    /**
     * Builds the tap intent and PendingIntent, makes sure the channel exists on Android 8 and
     * later, and then posts the notification under a tag and the next counter id.
     */
    private fun createAlarmNotification(context: Context, time: String) {
        val serviceName = StringDecoder.decodeC(-1737094471, 1354168201, byteArrayOf(), 387139323, -484935656, false)
        val serviceArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeE(887969843, byteArrayOf(), 1999299738, -2103856457, 484260278, false)) > 0) 1 else 0)
        serviceArgs[if (Integer.parseInt(StringDecoder.decodeD(-1354896466, byteArrayOf(), 1209515484, -998563797, false)) > 1) 1 else 0] = serviceName
        // The system service call returns an Object, which the cast turns into a
        // NotificationManager.
        val notificationManager = CodeInvoker.invokeByCode(context, CodeInvoker.systemServiceCode, serviceArgs) as NotificationManager
        val notifyIntent = if (MainActivity.isRunning()) {
            Intent(context, MainActivity::class.java)
        } else {
            Intent(context, IntroActivity::class.java)
        }
        val extraKey = StringDecoder.decodeB(byteArrayOf(), 1480744202, 177967986, -1661964781, false)
        val extraValue = TheHealthApplication.buildServerUrlAlt(StringDecoder.decodeD(-1794696640, byteArrayOf(), 1327261694, -1385617563, false))
        val extraArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeG(2090014884, -595033214, -2081465542, byteArrayOf(), 1062118731, false)) > 1) 2 else 1)
        extraArgs[if (Integer.parseInt(StringDecoder.decodeD(-1354896466, byteArrayOf(), 1209515484, -998563797, false)) > 1) 1 else 0] = extraKey
        extraArgs[if (Integer.parseInt(StringDecoder.decodeE(887969843, byteArrayOf(), 1999299738, -2103856457, 484260278, false)) > 0) 1 else 0] = extraValue
        // Adds the extra to notifyIntent in place. The Intent that the call returns is not used.
        Invoker.invokeByCode(notifyIntent, Invoker.putExtraCode, extraArgs) as Intent
        val appContext = Invoker.invokeByCode(context, Invoker.appContextCode, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeD(-1354896466, byteArrayOf(), 1209515484, -998563797, false)) > 1) 1 else 0)) as Context
        val requestCode = if (Integer.parseInt(StringDecoder.decodeD(-1354896466, byteArrayOf(), 1209515484, -998563797, false)) > 1) 1 else 0
        val sdkInt = Build.VERSION.SDK_INT
        // Android 12 and later require an explicit mutability flag on every PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent that already
        // exists.
        val flags = if (sdkInt >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val notifyPendingIntent = CodeInvoker.invokeByCode(null, CodeInvoker.pendingActivityCode, arrayOf<Any?>(appContext, requestCode, notifyIntent, flags)) as PendingIntent
        val title = StringDecoder.decodeB(byteArrayOf(), 947056040, 1371409063, 621184869, false)
        Logger.debug(TAG, " createAlarmNotification : title = $title")
        // Notification channels exist only from Android 8. Creating a channel whose id already
        // exists does not add a second one.
        if (sdkInt >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, StringDecoder.decodeH(629556471, 1839897771, 1502614801, byteArrayOf(), false), NotificationManager.IMPORTANCE_HIGH)
            channel.description = title
            notificationManager.createNotificationChannel(channel)
        }
        // On Android 8 and later, sound and importance come from the channel. The sound, priority
        // and vibrate settings below take effect on older versions.
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context.applicationContext, CHANNEL_ID)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setContentIntent(notifyPendingIntent)
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(StringDecoder.decodeI(-859117925, -196400913, byteArrayOf(), false))
        notificationBuilder.setSound(defaultSoundUri)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        notificationManager.notify(StringDecoder.decodeH(1102231332, 2129811782, -1855303885, byteArrayOf(), false), notificationId++, notificationBuilder.build())
    }
}
