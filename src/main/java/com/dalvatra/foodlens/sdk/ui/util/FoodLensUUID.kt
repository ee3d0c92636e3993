/*
 * Returns a device id kept in SDKPreference, creating it from ANDROID_ID when none is stored yet,
 * so later calls return the stored value.
 */
package com.dalvatra.foodlens.sdk.ui.util

import android.content.Context
import android.provider.Settings
import java.nio.charset.Charset
import java.util.UUID

object FoodLensUUID {

    fun getUUID(context: Context): String {
        // A null or empty stored id triggers generation. Both name-based UUIDs give the same
        // result for the same ANDROID_ID, while the last fallback is random.
        if (SDKPreference.from(context).deviceId?.length ?: 0 == 0) {
            var androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            var userUUID: UUID = try {
                 //Generate Type5(Name-Based and SHA-1 Hashing)
                UUIDUtil.type5UUIDFromBytes(androidId)
            } catch (e1: Exception) {
                try {
                    //Generate Type3(MD5 Hashing)
                    UUID.nameUUIDFromBytes(androidId.toByteArray(Charset.forName("UTF-8")))
                } catch (e2: Exception) {
                    // 그래도 예외 발생 시 마지막으로 임의의 랜덤 UUID 생성
                    UUID.randomUUID()
                }
            }

            SDKPreference.from(context).deviceId = userUUID.toString()
        }
        return SDKPreference.from(context).deviceId
    }

}
