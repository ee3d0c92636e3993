package com.galrira.android.app.thehealth.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.igaworks.v2.core.SelveDexRm
import unnamed.SharedPrefs

/**
 * The app's FCM service: a new token is kept for the page (GET_FCM_TOKEN) and given to the analytics
 * SDK, and each message goes to the SDK's push handling, which shows it (AbxPushReceiver).
 */
class FcmService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        SharedPrefs.putStringByName(applicationContext, token)
        SelveDexRm.setRegistrationId(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        SelveDexRm.onMessageReceived(applicationContext, remoteMessage)
    }
}
