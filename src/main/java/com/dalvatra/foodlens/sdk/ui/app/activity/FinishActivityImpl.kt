package com.dalvatra.foodlens.sdk.ui.app.activity

import android.app.Activity
import android.content.Intent
import com.dalvatra.foodlens.sdk.UIServiceStatus
import com.dalvatra.foodlens.sdk.ui.UIServiceImpl
import com.dalvatra.foodlens.sdk.ui.app.activity.base.AbstractToolbarActivity

/**
 * Implemented by activities that close while reporting a UIServiceStatus together with an optional
 * error type, code and message.
 */
internal interface FinishActivityImpl {
    fun finishActivityWithStat(stat: UIServiceStatus, errorType: String?, errorCode: Int, errorMsg: String?)
}

/**
 * How the SDK's screens close with a status: the camera screen and the food info screen both end
 * through it, in the form the screen below and UIServiceImpl read.
 */
internal fun AbstractToolbarActivity.finishWithStat(stat: UIServiceStatus, errorType: String?, errorCode: Int, errorMsg: String?) {
        // The callback is used only when results are not delivered through onActivityResult;
        // setResult is still called either way.
        if (!supportBundle.useActivityResult) {
            UIServiceImpl.resultCallBack(stat, errorType, errorCode, errorMsg)
        }

        when (stat) {
            UIServiceStatus.Success -> setResult(Activity.RESULT_OK)
            UIServiceStatus.Cancel -> setResult(Activity.RESULT_CANCELED)
            else -> {
                val data = Intent()
                data.putExtra("errorType", errorType)
                data.putExtra("errorCode", errorCode)
                data.putExtra("errorMsg", errorMsg)
                setResult(Activity.RESULT_FIRST_USER, data)
            }
        }
        finish()
}
