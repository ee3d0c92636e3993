package ai.asleep.asleepsdk.tracking

import ai.asleep.asleepsdk.util.MainThreadLogger

import java.io.IOException

import okhttp3.Response

/**
 * The body's text, read once and then closed, since it cannot be read after close. A read that
 * breaks off (the connection drops mid-body) is logged under tag and comes back as a failure, so
 * each request decides whether that is a network error or no body.
 */
internal fun Response.bodyText(tag: String): Result<String?> = try {
    Result.success(body?.string())
} catch (e: IOException) {
    MainThreadLogger.postWarn(tag, e)
    Result.failure(e)
} finally {
    body?.close()
}
