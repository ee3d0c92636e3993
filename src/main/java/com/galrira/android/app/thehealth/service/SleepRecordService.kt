package com.galrira.android.app.thehealth.service

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

/**
 * The sleep-tracking service. So far only what the start asks of it: whether it runs. Hosting
 * SleepRecordViewModel and the tracking itself come with the sleep-measurement work.
 */
class SleepRecordService : Service() {
    companion object {
        @Suppress("DEPRECATION")
        fun isServiceRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == SleepRecordService::class.java.name }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
