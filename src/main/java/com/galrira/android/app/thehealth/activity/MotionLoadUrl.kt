package com.galrira.android.app.thehealth.activity

import unnamed.LogUtil

fun MotionActivity.loadUrl(url: String, activity: MotionActivity) {
    LogUtil.d("MotionActivity", "load url $url")
    activity.binding.webView.loadUrl(url)
}
