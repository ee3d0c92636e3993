package com.dalvatra.foodlens.sdk.ui.app.model

/**
 * Why a screen ends without a result: a cancel, or an error with the server's type, code and
 * message.
 */
class ActivityFail(val type: Type, val errorType: String?, val code: Int, val message: String?) {
    enum class Type { CANCEL, ERROR }
}
