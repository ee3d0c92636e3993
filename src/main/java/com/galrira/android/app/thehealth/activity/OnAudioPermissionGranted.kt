package com.galrira.android.app.thehealth.activity

import unnamed.AppLog

suspend fun SleepAnalyzeActivity.onAudioPermissionGranted() {
    AppLog.log(TAG, ">>>>>> permissionAudioLauncher granted ")
    // Sleep initialisation follows directly from the audio permission grant.
    initSleep()
}
