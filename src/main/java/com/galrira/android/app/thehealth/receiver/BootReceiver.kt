/*
 * Handles two broadcast actions: one restores saved alarms through three schedulers, the other
 * looks up a download by its id in DownloadManager. For the download case it shows a toast for the
 * row's status and reports the outcome to the static callback. The callback lives in the companion
 * rather than on an instance, so it must be set before the broadcast arrives for any result to be
 * reported.
 */
package com.galrira.android.app.thehealth.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

import unnamed.CodeInvoker
import unnamed.Logger
import unnamed.AlarmScheduler
import unnamed.SleepAlarmManager
import unnamed.SleepGuideAlarmScheduler
import unnamed.StringDecoder

class BootReceiver : BroadcastReceiver() {

    companion object {
        // Told whether the last finished download succeeded.
        @JvmField
        var downloadCallback: DownloadCallback? = null
    }

    interface DownloadCallback {
        fun onComplete(success: Boolean)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Logs every received intent with the receiver name; CodeInvoker.call's result is cast to
        // a nullable String, so a null result is concatenated as "null".
        Logger.log(
            StringDecoder.decode(1331569600, 629896476, byteArrayOf(), 1634069662, 22667073, false),
            "BootReceiver " + (CodeInvoker.call(
                intent, CodeInvoker.methodId,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-770351484, 1116767379, -1733539148, byteArrayOf(25), -989471567, false)) > 1) 1 else 0)
            ) as String?)
        )

        if (intent.action == StringDecoder.decode(-821678121, -772833102, 1793453866, byteArrayOf(), false)) {

            // Each scheduler re-registers its own saved alarms; they are independent calls run in
            // this order.
            AlarmScheduler[context].rescheduleFromSaved()
            SleepGuideAlarmScheduler.getInstance(context).restoreAlarm()
            SleepAlarmManager.getInstance(context).restoreAlarm()
        }
        else if (intent.action.equals(
                StringDecoder.decode(-773098876, 879473523, -1845980970, 744447183, byteArrayOf(), false),
                Integer.parseInt(StringDecoder.decode(byteArrayOf(-24), -509331813, -159140144, -531857201, -851736441, false)) > 0
            )) {
            val manager = context.getSystemService(
                StringDecoder.decode(316469218, -1262822468, byteArrayOf(), -413119204, false)
            ) as DownloadManager
            // -1 is the fallback when the intent carries no id extra; the query then matches no
            // row and the early return below applies.
            val downloadId = intent.getLongExtra(StringDecoder.decode(1240014444, 131801151, byteArrayOf(), false), -1L)
            val query = DownloadManager.Query()
            val ids = LongArray(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-24), -509331813, -159140144, -531857201, -851736441, false)) > 0) 1 else 0)
            ids[if (Integer.parseInt(StringDecoder.decode(-770351484, 1116767379, -1733539148, byteArrayOf(25), -989471567, false)) > 1) 1 else 0] = downloadId
            query.setFilterById(*ids)
            val c = manager.query(query)
            // An empty cursor means no matching download, so the receiver exits silently with no
            // toast and no callback.
            if (!c.moveToFirst()) {
                c.close()
                return
            }
            val columnIndex = c.getColumnIndex(StringDecoder.decode(-254586606, byteArrayOf(), -1391234580, 1861956952, false))
            val status = c.getInt(columnIndex)
            // Closed as soon as the status is read, so no branch below can leave the cursor open.
            c.close()

            // Only these three statuses are handled; any other status ends the method without a
            // toast or a callback. A paused download reports false, just like a failed one.
            when (status) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    Toast.makeText(context, StringDecoder.decode(-1507808157, -1588073511, 1542856158, byteArrayOf(), false), Toast.LENGTH_SHORT).show()
                    downloadCallback?.onComplete(true)
                }
                DownloadManager.STATUS_FAILED -> {
                    Toast.makeText(context, StringDecoder.decode(855615445, byteArrayOf(), -2039363674, -1401431293, false), Toast.LENGTH_SHORT).show()
                    downloadCallback?.onComplete(false)
                }
                DownloadManager.STATUS_PAUSED -> {
                    Toast.makeText(context, StringDecoder.decode(-1331367220, 1682357577, byteArrayOf(), 816254513, -1368963019, false), Toast.LENGTH_SHORT).show()
                    downloadCallback?.onComplete(false)
                }
            }
        }
    }
}
