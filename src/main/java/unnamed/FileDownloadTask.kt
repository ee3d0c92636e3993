/*
 * Downloads the URL passed as the first execute argument into a file chosen earlier by
 * setSaveFile, updating a progress notification as bytes arrive. Callers configure the task first
 * (request header, cookie, save file and optionally loadNotificationId) and then execute it.
 * doInBackground reports success by returning any non-null string, and onPostExecute on the main
 * thread swaps in a finished notification, broadcasts the outcome with the file path and name, and
 * starts a media scan on success. The builder, notificationId, saveFile and fileName are the state
 * shared by these steps.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.webkit.MimeTypeMap
import androidx.core.app.NotificationCompat
import io.selvedex.sdk.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

internal class FileDownloadTask(val context: Context) :
        AsyncTask<String, String, String>() {

    /**
     * Both values are added as request properties on the connection inside doInBackground, so they
     * must be set before execute.
     */
    private var requestHeader: String? = null
    private var requestCookie: String? = null

    /**
     * Stays null when setSaveFile rejects the path; doInBackground then fails at once, and
     * onPostExecute takes the failure branch.
     */
    private var saveFile: File? = null
    private var fileName: String? = null

    private val notificationManager: NotificationManager =
            context.getSystemService(StringDecoder.decodeG(byteArrayOf(), -816205539, -1305289207, -693548459, false)) as NotificationManager
    /**
     * Default id used unless loadNotificationId replaces it; every notify and cancel in this class
     * uses the current value.
     */
    private var notificationId = 10
    private var notificationBuilder: NotificationCompat.Builder

    init {
        // Builds the ongoing, indeterminate builder up front so progress updates have something to
        // modify; onPostExecute replaces it later.
        notificationBuilder = buildNotification(true)
    }

    override fun doInBackground(vararg params: String?): String? {
        params[0]?.let {

            // Copied to a local so the null check and the stream below use one value.
            val target = saveFile
            if (target == null) {
                notificationManager.cancel(notificationId)
                return null
            }

            val w: OutputStream
            try {
                // The output file is opened before any network work, so an unwritable target fails
                // without connecting.
                w = FileOutputStream(target)
            } catch (e: FileNotFoundException) {
                notificationManager.cancel(notificationId)
                return null
            }

            var r: InputStream? = null
            var ucon: URLConnection? = null
            try {
                val url = URL(it)
                ucon = url.openConnection()
                ucon.connectTimeout = TIMEOUT_MS
                ucon.readTimeout = TIMEOUT_MS
                ucon.addRequestProperty(StringDecoder.decodeH(-1416633582, byteArrayOf(), 447278923, 730354764, false), requestHeader)
                ucon.addRequestProperty(StringDecoder.decodeD(byteArrayOf(), -146747872, 389389003, false), requestCookie)

                // The cast requires an HTTP or HTTPS URL.
                val httpUrl = ucon as HttpURLConnection
                httpUrl.requestMethod = StringDecoder.decodeE(1279237920, byteArrayOf(), 474163912, false)
                httpUrl.doInput = true

                r = ucon.getInputStream()

                val size = ucon.contentLength

                val buffer =
                        ByteArray(1024)

                var position = 0
                var len = r.read(buffer)
                // Reads in 1024-byte chunks until read returns -1 at end of stream.
                while (len > 0) {
                    position += len

                    w.write(buffer, 0, len)

                    setContentText(StringDecoder.decodeO(996828131, 1959073310, -2068091850, 1014951105, byteArrayOf(), false))
                    // Percentage of the reported content length: with 4096 bytes expected and 1024
                    // written, 1024 / 4096 * 100 gives 25.
                    notificationBuilder.setProgress(100, (position / (size.toFloat()) * 100).toInt(), false)
                    notificationManager.notify(notificationId, notificationBuilder.build())

                    len = r.read(buffer)
                }

                setContentText(StringDecoder.decodeO(996828131, 1959073310, -2068091850, 1014951105, byteArrayOf(), false))
                // This final state is never posted here, because the finally block cancels the
                // notification right after.
                notificationBuilder.setProgress(100, 100, false)

            } catch (ignored: IOException) {
                return null
            } catch (ike: IllegalStateException) {
                return null
            } catch (npe: NullPointerException) {
                return null
            } finally {
                // Runs on success and on every caught failure, removing the progress notification
                // and releasing the file, stream and connection.
                notificationManager.cancel(notificationId)
                w.close()
                r?.close()
                (ucon as? HttpURLConnection)?.disconnect()
            }

            // Only its being non-null matters to onPostExecute.
            return StringDecoder.decodeM(-1346323352, 1587654336, byteArrayOf(), 1715883909, 1339752068, false)
        }

        return null
    }

    override fun onPostExecute(result: String?) {

        super.onPostExecute(result)
        val log = StringDecoder.decodeK(byteArrayOf(), 1283820485, 2037491561, -1152196404, -1398810625, false)
        Logger.log(log, "onPostExecute " + result)

        if(result != null){
            // Rebuilt after the download so the tap action carries the final saveFile path and
            // fileName.
            notificationBuilder = buildNotification(false)

            setFileName(fileName)

            setContentText(StringDecoder.decodeE(-1234089081, byteArrayOf(), -1945228851, false))
            notificationManager.notify(notificationId, notificationBuilder.build())


            val intent = Intent(Labels.LABEL_FIRST)
            // The same fallback string replaces a null path in every intent and scan call.
            intent.putExtra(Labels.LABEL_THIRD, saveFile?.absolutePath ?: StringDecoder.decodeD(byteArrayOf(), -22214694, 1463772428, false))
            intent.putExtra(Labels.LABEL_FOURTH, fileName)
            // The boolean extra tells receivers whether the download succeeded; the failure branch
            // sends false with the same action and extras.
            intent.putExtra(Labels.LABEL_FIFTH, true)
            context.sendBroadcast(intent)

            val extension = NotificationHelper.truncateText(saveFile?.absolutePath ?: StringDecoder.decodeD(byteArrayOf(), -22214694, 1463772428, false))
            // Yields null when the extension is unknown, and that null is passed on to the scan.
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

            MediaScannerConnection.scanFile(context, arrayOf(saveFile?.absolutePath ?: StringDecoder.decodeD(byteArrayOf(), -22214694, 1463772428, false)), arrayOf(mimeType), Companion::onScanCompleted)

        } else {

            notificationBuilder = buildNotification(false)

            setFileName(fileName)

            setContentText(StringDecoder.decodeD(byteArrayOf(), 1780558456, 411839620, false))
            notificationManager.notify(notificationId, notificationBuilder.build())

            val intent = Intent(Labels.LABEL_FIRST)
            intent.putExtra(Labels.LABEL_THIRD, saveFile?.absolutePath ?: StringDecoder.decodeD(byteArrayOf(), -22214694, 1463772428, false))
            intent.putExtra(Labels.LABEL_FOURTH, fileName)
            intent.putExtra(Labels.LABEL_FIFTH, false)
            context.sendBroadcast(intent)
        }
    }

    private fun buildNotification(ongoing: Boolean): NotificationCompat.Builder {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            // The app name string serves as both channel id and channel name.
            val channelId = context.resources.getString(R.string.app_name)
            val name = context.resources.getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_LOW

            val mChannel =
                    NotificationChannel(channelId, name, importance)

            // An existing channel is deleted and recreated each time a builder is made, so the
            // channel always has these settings.
            if (notificationManager.getNotificationChannel(context.resources.getString(R.string.app_name)) == null) {

                notificationManager.createNotificationChannel(mChannel)
            } else {

                notificationManager.deleteNotificationChannel(context.resources.getString(R.string.app_name))
                notificationManager.createNotificationChannel(mChannel)

            }
        }

        // Zero doubles as the notification priority and as the progress max and value, which the
        // indeterminate flag makes irrelevant.
        val priority = 0

        val builder = NotificationCompat.Builder(context, context.resources.getString(R.string.app_name))
                .setOnlyAlertOnce(true)
                .setSmallIcon(com.galrira.android.app.thehealth.R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setPriority(priority)

        if (ongoing) {
            builder.setProgress(priority, priority, true)
            builder.setOngoing(true)
        } else {
            val i = Intent(Labels.LABEL_SECOND)
            i.putExtra(Labels.LABEL_THIRD, saveFile?.absolutePath ?: StringDecoder.decodeD(byteArrayOf(), -22214694, 1463772428, false))
            i.putExtra(Labels.LABEL_FOURTH, fileName)
            // Tapping the finished notification opens an activity with the file path and name;
            // notificationId as request code keeps each task's PendingIntent distinct.
            builder.setContentIntent(PendingIntent.getActivity(context, notificationId, i, PendingIntent.FLAG_IMMUTABLE))
        }

        return builder
    }

    private fun setFileName(fileName: String?) {
        // Keeps the visible title and the stored name in step.
        notificationBuilder.setContentTitle(fileName)
        this.fileName = fileName
    }

    private fun setContentText(contentText: String?) {
        notificationBuilder.setContentText(contentText)
    }

    fun setRequestHeader(requestHeader: String?) {
        this.requestHeader = requestHeader
    }

    fun setRequestCookie(requestCookie: String?) {
        this.requestCookie = requestCookie
    }

    fun setSaveFile(filePath: String, fileName: String) {
        val log1 = StringDecoder.decodeK(byteArrayOf(), 1283820485, 2037491561, -1152196404, -1398810625, false)
        Logger.log(log1, "setSaveFile " + filePath + " " + fileName)
        this.fileName = fileName

        // Example: folder /data/dl with name ../x canonicalizes to /data/x, which fails the check
        // below and leaves saveFile null.
        val fullPath = filePath + "/" + fileName
        val file = File(fullPath)
        if (!isInsideFolder(File(filePath + "/"), file)) {
            this.saveFile = null
            return
        }
        if (file.exists()) {
            // Any existing file is deleted before the download starts, so it is gone even if the
            // download later fails.
            file.delete()
            this.saveFile = File(fullPath)
        } else {
            this.saveFile = file
        }
    }

    private fun isInsideFolder(base: File, file: File): Boolean {
        return try {
            val basePath = base.canonicalPath
            // The trailing separator stops a sibling such as /data/dl2 from matching base
            // /data/dl; an empty file name resolves to the folder itself and is rejected.
            val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
            file.canonicalPath.startsWith(prefix)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Gives each task its own id from a stored counter: if 12 is stored, this task uses 12 and
     * stores 13, so concurrent downloads keep separate notifications.
     */
    fun loadNotificationId(enable: Boolean) {
        if (enable) {
            val prefs = context.getSharedPreferences(
                    StringDecoder.decodeJ(26528305, 1697418978, 1450414707, byteArrayOf(), false), Context.MODE_PRIVATE
            )
            notificationId =
                    prefs.getInt(StringDecoder.decodeG(byteArrayOf(), 1279232546, 1726678089, 431591592, false), 10)

            val notification = notificationBuilder.build()
            // Shows the ongoing notification immediately; without this call nothing appears until
            // the first chunk is written.
            notificationManager.notify(notificationId, notification)

            val editor = prefs.edit()
            editor.putInt(StringDecoder.decodeG(byteArrayOf(), 1279232546, 1726678089, 431591592, false), notificationId + 1)
            editor.apply()
        }
    }

    companion object {

        /**
         * Applied separately to connect and read, so each may wait up to five seconds.
         */
        private const val TIMEOUT_MS = 5000

        /**
         * Passed as the completion callback to MediaScannerConnection.scanFile in onPostExecute.
         */
        fun onScanCompleted(path: String?, uri: Uri?) {
            // The scan result is not used.
        }
    }
}
