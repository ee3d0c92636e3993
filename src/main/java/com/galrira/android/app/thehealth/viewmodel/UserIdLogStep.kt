/*
 * Logs the received user id at debug level.
 */
package com.galrira.android.app.thehealth.viewmodel

import timber.log.Timber

suspend fun UserIdLogStep(userId: String) {
    Timber.d("[Asleep] onReceiveUserId " + userId)
}
