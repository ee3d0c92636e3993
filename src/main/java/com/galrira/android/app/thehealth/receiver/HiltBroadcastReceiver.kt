package com.galrira.android.app.thehealth.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galrira.android.app.thehealth.TheHealthApplication
import unnamed.SleepAlarmReceiverInjector

abstract class HiltBroadcastReceiver : BroadcastReceiver() {
    /** The injection Hilt's generated receiver base does: the app's component sets the receiver's members. */
    override fun onReceive(context: Context, intent: Intent) {
        ((context.applicationContext as TheHealthApplication).component as SleepAlarmReceiverInjector).inject(this as SleepAlarmReceiver)
    }
}
