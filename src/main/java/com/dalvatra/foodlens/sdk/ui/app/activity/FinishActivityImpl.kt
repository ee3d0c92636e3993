package com.dalvatra.foodlens.sdk.ui.app.activity

import com.dalvatra.foodlens.sdk.UIServiceStatus

/**
 * Implemented by activities that close while reporting a UIServiceStatus together with an optional
 * error type, code and message.
 */
internal interface FinishActivityImpl {
    fun finishActivityWithStat(stat: UIServiceStatus, errorType: String?, errorCode: Int, errorMsg: String?)
}
