/*
 * Logs that audio permission was granted, then suspends in initSleep.
 */
package com.galrira.android.app.thehealth.activity

import unnamed.Logger

suspend fun SleepAnalyzeActivity.onAudioPermissionGranted() {
    Logger.log(TAG, ">>>>>> permissionAudioLauncher granted ")
    initSleep()
}
