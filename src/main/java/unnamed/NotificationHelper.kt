package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import android.util.Size
import java.io.File
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** App helpers: notification channels, version and signature, packages, the app's text files, photo thumbnails. */
object NotificationHelper {
    @JvmStatic
    fun createNotificationChannel(context: Context, id: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(id, id, NotificationManager.IMPORTANCE_HIGH))
    }

    @JvmStatic
    fun getAppVersionName(context: Context): String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** Base64 SHA-1 of each signing certificate, joined with commas. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getSignatureHash(context: Context): String {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        return info.signatures.orEmpty().joinToString(",") {
            Base64.encodeToString(MessageDigest.getInstance("SHA").digest(it.toByteArray()), Base64.NO_WRAP)
        }
    }

    /** True when the dotted version `current` is below `latest` (1.2.9 < 1.10.0). */
    @JvmStatic
    fun isVersionOlderThan(current: String, latest: String): Boolean {
        val a = current.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val b = latest.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x < y
        }
        return false
    }

    @JvmStatic
    fun isPackageInstalled(packageName: String, pm: PackageManager): Boolean = try {
        pm.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @JvmStatic
    fun writeTextFile(context: Context, fileName: String, text: String) {
        File(context.filesDir, fileName).writeText(text)
    }

    /** Removes the sleep error files (SLEEP_<code>_<time>) that earlier sessions left in the files folder. */
    @JvmStatic
    fun deleteSleepFileVariants(context: Context) {
        context.filesDir.listFiles { f -> f.name.startsWith("SLEEP_") && f.name != "SLEEP_REWARD_LIST" }
            ?.forEach { it.delete() }
    }

    /** The file name's extension (the text after its last dot), "" when it has none. */
    @JvmStatic
    fun truncateText(path: String): String = path.substringAfterLast('/').substringAfterLast('.', "")

    /** The time as "yyyy-MM-dd HH:mm:ss" in the device's zone. */
    @JvmStatic
    fun formatDateTime(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(millis))

    /** The time as "yyyyMMddHHmmss" in the device's zone, for file names. */
    @JvmStatic
    fun formatDate2(millis: Long): String =
        SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date(millis))

    /** The start of each day from start to end (both dates in the given pattern), in millis. */
    @JvmStatic
    fun parseTimestampRange(start: String, end: String, pattern: String): MutableList<Long> {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        val day = Calendar.getInstance().apply { time = format.parse(start)!! }
        val last = format.parse(end)!!.time
        val days = mutableListOf<Long>()
        while (day.timeInMillis <= last) {
            days.add(day.timeInMillis)
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }

    /**
     * A photo's thumbnail from the media store: the mini size (512 x 384) or the micro one
     * (96 x 96); null when the store has none.
     */
    @JvmStatic
    fun getThumbnail(context: Context, uri: Uri, mini: Boolean): Bitmap? = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.contentResolver.loadThumbnail(uri, if (mini) Size(512, 384) else Size(96, 96), null)
        } else {
            @Suppress("DEPRECATION")
            MediaStore.Images.Thumbnails.getThumbnail(context.contentResolver, ContentUris.parseId(uri),
                if (mini) MediaStore.Images.Thumbnails.MINI_KIND else MediaStore.Images.Thumbnails.MICRO_KIND, null)
        }
    } catch (e: Exception) {
        null
    }
}
