/*
 * A closed set of events carrying a download's progress percentage, its saved file path, or its
 * failure text, so `when` can check all three.
 */
package com.galrira.android.app.thehealth.data

sealed class FileDownloadEvent {
    data class Progress(val percentage: Int) : FileDownloadEvent()
    data class Success(val filePath: String) : FileDownloadEvent()
    data class Failure(val error: String) : FileDownloadEvent()
}
