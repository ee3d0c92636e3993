package ai.asleep.asleepsdk.tracking

/** The outcome of one sleep-server call: HTTP code (0 on a network error), detail text and data. */
class ApiResult(val code: Int, val message: String?, val data: Any?) {
    val statusCode: Int get() = code
    val detail: String? get() = message
    val result: Any? get() = data
}
