package com.galrira.android.app.thehealth.service

import android.app.ActivityManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.galrira.android.app.thehealth.R
import com.galrira.android.app.thehealth.TheHealthApplication
import com.galrira.android.app.thehealth.activity.IntroActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.NotificationHelper
import unnamed.SharedPrefs
import unnamed.SleepAlarmManager
import unnamed.SleepRecordInjector

/**
 * The sleep-tracking foreground service: it hosts SleepRecordViewModel, whose binder the sleep
 * screen binds, and starts, continues (after the process was restarted) and stops the tracking.
 */
@AndroidEntryPoint
class SleepRecordService : Service() {
    companion object {
        private const val CHANNEL_ID = "sleep_record"
        private const val NOTIFICATION_ID = 4001

        @Suppress("DEPRECATION")
        fun isServiceRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == SleepRecordService::class.java.name }
        }
    }

    /** Set by SleepRecordServiceMembersInjector. */
    lateinit var sleepRecordViewModel: SleepRecordViewModel

    override fun onCreate() {
        super.onCreate()
        (TheHealthApplication.instance.component.serviceComponentBuilder().service(this).build() as SleepRecordInjector).inject(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        NotificationHelper.createNotificationChannel(this, CHANNEL_ID)
        val open = Intent(this, IntroActivity::class.java).putExtra("isRunningSleepService", true)
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.sleep_wake_up))
            .setContentText(getString(R.string.sleep_service_notice))
            .setOngoing(true)
            .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .build()
        startForeground(NOTIFICATION_ID, notification)
        if (intent == null) {
            // Restarted by the system: the unfinished session goes on
            sleepRecordViewModel.continueTracking()
        } else {
            sleepRecordViewModel.setAlarm(SleepAlarmManager.getInstance(applicationContext).loadAlarm())
            sleepRecordViewModel.startSleepTracking(SharedPrefs.getStoredString(applicationContext))
        }
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder = sleepRecordViewModel.getBinder()

    override fun onDestroy() {
        sleepRecordViewModel.stopTracking()
        super.onDestroy()
    }
}
