package com.galrira.android.app.thehealth.activity

import unnamed.LogUtil

object WebToDeviceLogAction : () -> Unit {
    override fun invoke() {
        LogUtil.d("JINSEIL", "mCurrentItem is null")
    }
}
