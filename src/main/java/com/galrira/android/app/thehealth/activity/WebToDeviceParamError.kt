/*
 * Reports a "Param Error" failure for the current item, if any.
 */
package com.galrira.android.app.thehealth.activity

/**
 * 콜백호출
 */
fun MainActivity.webToDeviceParamError() {
    mCurrentItem?.let {
        deviceToWeb(false, it, "Param Error", null)
    }
}
