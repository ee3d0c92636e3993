/*
 * Keeps a diagnostic log in app-private storage, split across two files used in turn. writeLog
 * appends timestamped lines to the file selected by logFileIndex. uploadLogs posts that file's
 * text as JSON and switches writing to the other file, so LogUploadCallback can delete the sent
 * file without touching new entries. initialize must run first, because every method reads
 * appContext, a lateinit that throws until it is set. registerEventReceiver subscribes
 * DeviceEventReceiver to power, screen, boot and package broadcasts.
 */
package ai.asleep.asleepsdk.util

import ai.asleep.asleepsdk.Asleep
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.telephony.TelephonyManager

import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

internal object DiagnosticLogger {
    /**
     * Both names are indexed by logFileIndex, which only ever holds 0 or 1.
     */
    internal val LOG_FILE_NAMES = arrayOf("AsleepSDK1.log", "AsleepSDK2.log")
    internal val eventReceiver = DeviceEventReceiver()
    /**
     * Index of the file being written to. uploadLogs flips it, and initialize may set it to 1.
     */
    private var logFileIndex = 0
    internal lateinit var appContext: Context
    var apiKey: String = ""
    var userId: String = ""

    internal fun logDeviceStatus() {
        // A null receiver on the sticky battery broadcast returns its last Intent without
        // subscribing. The result may be null.
        val batteryIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            appContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_EXPORTED)
        } else {
            appContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        }
        val batteryLevel: Float? = batteryIntent?.let { intent ->
            val level: Int = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale: Int = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            (level * 100).toFloat() / scale
        }
        val telephonyManager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // EXTRA_PLUGGED is 0 on battery and a positive power-source code when charging. A missing
        // intent falls back to -1, which gives false.
        val isPlugged = (batteryIntent?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1) > 0
        val message = "n.c: ${telephonyManager.networkCountryIso}, plugged_by_power: $isPlugged, battery: $batteryLevel"
        writeLog(LogLevel.I, "device", message)
    }

    internal fun uploadLogs() {
        val files = appContext.fileList()
        // Nothing is sent when the current file doesn't exist, and in that case the index is not
        // flipped.
        if (!files.contains(LOG_FILE_NAMES[logFileIndex])) return
        val ddtags = try {
            "apikey:$apiKey, timezone:${TimeZone.getDefault().id}, device:${Build.MODEL}, os:Android${Build.VERSION.RELEASE}, version:2.4.2, userId:$userId"
        } catch (e: NullPointerException) { "" }
        val stringBuilder = StringBuilder()
        try {
            val inputStream = appContext.openFileInput(LOG_FILE_NAMES[logFileIndex])
            val reader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while (reader.readLine().also { line = it } != null) stringBuilder.append(line).append('\n')
            reader.close()
        } catch (e: FileNotFoundException) { e.printStackTrace() }
        val service = appContext.packageName
        val logContent = stringBuilder.toString()
        val mediaType = "application/json; charset=utf-8".toMediaType()
        val metadataBody = JSONObject()
        metadataBody.put("ddsource", "AsleepSDK")
        metadataBody.put("ddtags", ddtags)
        metadataBody.put("hostname", "Android")
        metadataBody.put("message", logContent)
        metadataBody.put("service", service)
        val postBody = metadataBody.toString()
        val body = postBody.toRequestBody(mediaType)
        // New entries go to the other file; the uploaded one is deleted once the server responds
        val currentFileIndex = logFileIndex
        logFileIndex = if (logFileIndex == 0) 1 else 0
        val request = Request.Builder()
            .url(Asleep.logUploadUrl)
            .post(body)
            .build()
        // The call runs asynchronously on a new client, so this method returns before any reply.
        // The callback gets the index captured before the flip, so it deletes the file that was
        // sent, not the one now being written.
        OkHttpClient().newCall(request).enqueue(LogUploadCallback(currentFileIndex))
    }

    internal fun writeLog(level: LogLevel, tag: String, message: String) {
        // Any exception here is swallowed, so a failed write loses only that entry and never
        // reaches the caller.
        try {
            // A new formatter is built on each call. The timestamp uses the default locale and
            // time zone.
            val dateString = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date())
            val content = "$dateString | $level | $tag | $message\n"
            // available() stands in for the file size. Any failure, such as the file not existing
            // yet, counts as 0, so writing goes on.
            val size = try { appContext.openFileInput(LOG_FILE_NAMES[logFileIndex]).use { it.available() } } catch (e: Exception) { 0 }
            // Start the file over once it exceeds 1 MiB
            if (size > 1048576) appContext.deleteFile(LOG_FILE_NAMES[logFileIndex])
            // MODE_APPEND adds to the end of the file and creates it if it is absent, including
            // right after the delete above.
            val stream = appContext.openFileOutput(LOG_FILE_NAMES[logFileIndex], Context.MODE_PRIVATE or Context.MODE_APPEND)
            stream.use { it.write(content.toByteArray(charset("UTF-8"))) }
        } catch (e: Exception) {}
    }

    internal fun initialize(context: Context) {
        appContext = context
        val files = appContext.fileList()
        // Writing resumes in the second file only when the first is absent and the second exists,
        // for example when the first was uploaded and deleted earlier. Otherwise logFileIndex is
        // left unchanged.
        if (!files.contains(LOG_FILE_NAMES[0]) && files.contains(LOG_FILE_NAMES[1])) logFileIndex = 1
    }

    internal fun registerEventReceiver() {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
            addAction(Intent.ACTION_SHUTDOWN)
            addAction(Intent.ACTION_REBOOT)
            addAction(Intent.ACTION_BOOT_COMPLETED)
            addAction(Intent.ACTION_LOCKED_BOOT_COMPLETED)
            addAction(Intent.ACTION_MY_PACKAGE_REPLACED)
            // The suspend and unsuspend actions exist only from API 28, hence the version checks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) addAction(Intent.ACTION_MY_PACKAGE_SUSPENDED)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) addAction(Intent.ACTION_MY_PACKAGE_UNSUSPENDED)
            addAction(Intent.ACTION_DREAMING_STARTED)
            addAction(Intent.ACTION_DREAMING_STOPPED)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_HEADSET_PLUG)
            addAction(Intent.ACTION_BATTERY_LOW)
            addAction(Intent.ACTION_MANAGE_PACKAGE_STORAGE)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) appContext.registerReceiver(eventReceiver, filter, Context.RECEIVER_EXPORTED)
        else appContext.registerReceiver(eventReceiver, filter)
    }
}
