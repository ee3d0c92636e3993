/*
 * Downloads a URL into a file in a subfolder of the app's private files directory and reports the
 * outcome as FileDownloadEvent values (Progress, Success, Failure) through LiveData. Every
 * download path first calls createFile, which rejects names that resolve outside the subfolder,
 * replaces any existing file and returns null after posting a Failure. downloadFile copies the
 * stream on the calling thread, and downloadSound starts the same copy on Dispatchers.IO through
 * proceedFileDownload. proceedFileDownload2 copies through an OkHttp callback instead and posts to
 * a LiveData passed in by the caller. Events are sent with postValue, so they can come from any
 * thread.
 */
package com.galrira.android.app.thehealth.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.galrira.android.app.thehealth.data.FileDownloadEvent

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import unnamed.STLnq

/**
 * Needs a Context to build, so it has to be created through provideFactory rather than the default
 * ViewModel factory.
 */
class FileDownloadViewModel(context: Context) : ViewModel() {
    /**
     * Only the path string is kept as a field, so the instance holds no field that refers to the
     * Context itself.
     */
    private val dirPath: String = context.filesDir.toString()

    companion object {
        val TAG: String = STLnq.STLoo(1742343238, -1503001968, -196891604, -158902500, byteArrayOf(), false)

        // The returned factory builds a FileDownloadViewModel for that class or any supertype of
        // it, and throws IllegalArgumentException for any other requested class.
        fun provideFactory(context: Context): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    if (modelClass.isAssignableFrom(FileDownloadViewModel::class.java))
                        return FileDownloadViewModel(context) as T

                    throw java.lang.IllegalArgumentException()
                }
            }
        }
    }

    /**
     * Written only through postValue and shown to observers as the read-only result below.
     */
    private val _result: MutableLiveData<FileDownloadEvent> = MutableLiveData()
    val result: LiveData<FileDownloadEvent>
        get() = _result

    /**
     * Returns a new empty file inside the download subfolder, or null once a Failure has been
     * posted, and callers stop on null.
     */
    private fun createFile(fileName: String): File? {
        val folder = File(dirPath, STLnq.STLoh(4264260, byteArrayOf(), 1240750144, -1056133557, false))

        if (!folder.exists()) {
            try {
                // The Boolean result of mkdir is ignored, so a folder that could not be made only
                // shows up later as an IOException from createNewFile.
                folder.mkdir()

            } catch (e: SecurityException) {
                _result.postValue(FileDownloadEvent.Failure("파일 다운로드 폴더 생성 오류 : ${e.localizedMessage}"))
                Log.d(TAG, "createFile: ${e.localizedMessage}")
                return null
            }
        }

        val file = File(folder.path + "/" + fileName)

        val insideFolder = try {
            // Resolves ".." and links before comparing. For example "../x" becomes dirPath/x,
            // which does not begin with folder + separator, so it is rejected. An empty name
            // resolves to the folder itself and is rejected too. Adding the separator also stops a
            // sibling folder whose name only begins with the folder's name from matching.
            file.canonicalPath.startsWith(folder.canonicalPath + File.separator)
        } catch (e: IOException) {
            // If the canonical path cannot be worked out, the name is treated as being outside the
            // folder.
            false
        }
        if (!insideFolder) {
            _result.postValue(FileDownloadEvent.Failure("다운로드 파일 생성 오류 : $fileName"))
            Log.d(TAG, "createFile: invalid file name $fileName")
            return null
        }

        if (file.exists()) {
            try {
                // Clearing an old copy means createNewFile starts from an empty file, but a failed
                // delete is only logged and the download goes ahead.
                file.delete()
            } catch (e: SecurityException) {
                Log.d(TAG, "file delete error: ${e.localizedMessage}")
            }
        }

        try {
            file.createNewFile()
        } catch (e: IOException) {
            _result.postValue(FileDownloadEvent.Failure("다운로드 파일 생성 오류 : ${e.localizedMessage}"))
            Log.d(TAG, "createFile: ${e.localizedMessage}")
            return null
        }

        return file
    }

    /**
     * Runs the whole download on the calling thread and does not return until the copy ends or
     * fails.
     */
    fun downloadFile(url: String, fileName: String) {
        val file = createFile(fileName) ?: return
        Log.d(TAG, "onDownloadSound: file path =  ${file.path}")

        var input: BufferedInputStream? = null
        var output: OutputStream? = null

        try {
            val urlConnection = URL(url).openConnection() as HttpURLConnection

            // HttpURLConnection reports -1 when the length is unknown. The max(0, …) below then
            // holds progress at 0: 1024 bytes gives 1024 / -1 * 100 = -102400, which becomes 0.
            val fileLength = urlConnection.contentLength
            // -- downlod the file --//
            // -- create buffered input stream --//
            input = BufferedInputStream(urlConnection.inputStream)

            // -- create output stream to create file at storge --//
            output = BufferedOutputStream(FileOutputStream(file.path))

            val data = ByteArray(2 * 1024)
            var total: Long = 0
            var count: Int = 0

            // Each pass writes the chunk from the previous read. The first pass writes 0 bytes,
            // and the -1 from the final read ends the loop before any write. For a 4096-byte body
            // the reads return 2048, 2048 and -1, and the progress values posted are 0, 50 and
            // 100.
            while (count != -1) {
                total += count
                output.write(data, 0, count)
                count = input.read(data, 0, 2 * 1024)
                Log.d(TAG, "onDownloadSound: read bytes =  $count, $total")
                val progress = max(0, ((total.toFloat() / fileLength) * 100).toInt())
                _result.postValue(FileDownloadEvent.Progress(progress))
            }

            // Closing before Success flushes the buffered bytes, so observers find the whole file
            // at the reported path.
            output.close()
            input.close()

            _result.postValue(FileDownloadEvent.Success(file.path))

        } catch (e: MalformedURLException) {
            _result.postValue(FileDownloadEvent.Failure("파일 다운로드 오류 : ${e.localizedMessage}"))
            Log.d(TAG, "downloadFile: ${e.localizedMessage}")
        } catch (e: IOException) {
            _result.postValue(FileDownloadEvent.Failure("파일 다운로드 오류 : ${e.localizedMessage}"))
            Log.d(TAG, "downloadFile: ${e.localizedMessage}")
        } finally {
            output?.close()
            input?.close()
        }

    }

    /**
     * Same copy loop as downloadFile, but launched in viewModelScope on Dispatchers.IO so the
     * caller is not blocked.
     */
    private fun proceedFileDownload(url: String, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val file = createFile(fileName) ?: return@launch
            Log.d(TAG, "onDownloadSound: file path =  ${file.path}")

            var input: BufferedInputStream? = null
            var output: OutputStream? = null

            try {
                val urlConnection = URL(url).openConnection() as HttpURLConnection

                val fileLength = urlConnection.contentLength
                // -- downlod the file --//
                // -- create buffered input stream --//
                input = BufferedInputStream(urlConnection.inputStream)

                // -- create output stream to create file at storge --//
                output = BufferedOutputStream(FileOutputStream(file.path))

                val data = ByteArray(2 * 1024)
                var total: Long = 0
                var count: Int = 0

                while (count != -1) {
                    total += count
                    output.write(data, 0, count)
                    count = input.read(data, 0, 2 * 1024)
                    Log.d(TAG, "onDownloadSound: read bytes =  $count")
                    _result.postValue(FileDownloadEvent.Progress(max(0, ((total.toFloat() / fileLength) * 100).toInt())))
                }

                output.close()
                input.close()

                _result.postValue(FileDownloadEvent.Success(file.path))
            } catch (e: IOException) {
                _result.postValue(FileDownloadEvent.Failure("파일 다운로드 오류 : ${e.localizedMessage}"))
                Log.d(TAG, "proceedFileDownload: ${e.localizedMessage}")
            } finally {
                output?.close()
                input?.close()
            }
        }
    }

    /**
     * Download and copy errors go to the result parameter, but createFile failures are still
     * posted to _result.
     */
    private fun proceedFileDownload2(url: String, fileName: String, result: MutableLiveData<FileDownloadEvent>) {
        viewModelScope.launch(Dispatchers.IO) {
            val file = createFile(fileName) ?: return@launch
            Log.d(TAG, "onDownloadSound: file path =  ${file.path}")

            // OkHttp's builder throws IllegalArgumentException for a URL it cannot parse, so the
            // Failure is reported before any request is sent.
            val request = try {
                Request.Builder().url(url).build()
            } catch (e: IllegalArgumentException) {
                result.postValue(FileDownloadEvent.Failure("${e.localizedMessage}"))
                Log.d(TAG, "proceedFileDownload2: ${e.localizedMessage}")
                return@launch
            }
            val client = OkHttpClient()

            try {
                // enqueue returns at once and the callback runs on an OkHttp thread, so this
                // coroutine finishes before the transfer does.
                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        result.postValue(FileDownloadEvent.Failure("파일 다운로드 오류 : ${e.localizedMessage}"))
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // When the response has no body, no event is posted at all.
                        response.body?.let { body ->
                            val data = ByteArray(2 * 1024)
                            var input: InputStream = body.byteStream()
                            val output: OutputStream = FileOutputStream(file)
                            var count: Int = 0
                            // Size is taken from the header so the stream is not consumed before the copy
                            val total = body.contentLength()
                            Log.d(TAG, "onDownloadSound: total size =  $total")

                            var progress: Long = 0
                            while (count != -1) {
                                progress += count
                                output.write(data, 0, count)
                                count = input.read(data, 0, 2 * 1024)
                                Log.d(TAG, "onDownloadSound: read bytes =  $count")
                                // As in the earlier loops, progress counts the bytes written
                                // before the latest read. The value is not clamped at zero here.
                                result.postValue(FileDownloadEvent.Progress(((progress.toFloat() / total) * 100).toInt()))
                            }

                            output.close()
                            input.close()

                            result.postValue(FileDownloadEvent.Success(file.path))
                        }
                    }

                })
            } catch (e: IllegalStateException) {
                result.postValue(FileDownloadEvent.Failure("파일 다운로드 오류 : ${e.localizedMessage}"))
                Log.d(TAG, "proceedFileDownload2: ${e.localizedMessage}")
            }
        }
    }

    /**
     * Public entry point that returns at once; the caller follows the outcome through result.
     */
    fun downloadSound(url: String, fileName: String) {
        proceedFileDownload(url, fileName)
    }

}
