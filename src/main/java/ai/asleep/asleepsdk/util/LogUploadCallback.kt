/*
 * OkHttp callback for a log upload that closes the response body on any server reply and deletes
 * the log file at fileIndex. On a network failure, the file is kept.
 */
package ai.asleep.asleepsdk.util

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class LogUploadCallback(private val fileIndex: Int) : Callback {
    override fun onFailure(call: Call, e: IOException) {}

    override fun onResponse(call: Call, response: Response) {
        response.body?.close()
        DiagnosticLogger.appContext.deleteFile(DiagnosticLogger.LOG_FILE_NAMES[fileIndex])
    }
}
