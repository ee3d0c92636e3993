/*
 * Turns download events into screen updates and replies to the web page. Progress moves the
 * on-screen progress display. On success, the file's name is merged into the JSON name list kept
 * under the alarm text pref, and that list is sent to the page with "ok". On failure, the error
 * string is sent with no list. Every reply is tagged with activity.mCurrentItem, so that field
 * must still hold the request that started the download.
 */
package com.galrira.android.app.thehealth.activity

import com.galrira.android.app.thehealth.data.FileDownloadEvent

import org.json.JSONArray

import unnamed.Logger
import unnamed.SharedPrefs

/**
 * FileDownloadEvent 이벤트를 구독하는 클래스
 */
class FileDownloadObserver(
    private val activity: MainActivity,
) : (FileDownloadEvent) -> Unit {
    override fun invoke(event: FileDownloadEvent) {
        when (event) {
            is FileDownloadEvent.Progress -> {
                Logger.debug("MainActivity", "onDownloadSound: progress =  ${event.percentage}")
                activity.showProgress(event.percentage)
            }

            is FileDownloadEvent.Success -> {
                val file = event.filePath
                Logger.debug("MainActivity", "onDownloadSound: file =  $file")
                // Keeps only the part after the last slash, e.g. "/a/b/bell.mp3" gives "bell.mp3".
                val name = file.substring(file.lastIndexOf("/") + 1)
                val filesText = SharedPrefs.getAlarmText(activity.applicationContext)
                Logger.debug("MainActivity", "onDownloadSound: files =  $filesText")
                val files = filesText?.let { JSONArray(it) } ?: JSONArray()
                var exists = false
                for (index in 0 until files.length()) {
                    if (name == files.getString(index)) {
                        exists = true
                        break
                    }
                }

                if (!exists) {
                    files.put(name)
                }

                activity.showProgress(100)
                activity.deviceToWebArray(true, activity.mCurrentItem, "ok", files)

                // Saved only when the name was new, so repeat downloads never rewrite the pref.
                if (!exists) {
                    SharedPrefs.putAlarmText(activity.applicationContext, files.toString())
                }
            }

            is FileDownloadEvent.Failure -> {
                activity.deviceToWebArray(false, activity.mCurrentItem, event.error, null)
            }
        }
    }
}
