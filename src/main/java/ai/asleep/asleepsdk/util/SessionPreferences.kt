/*
 * Stores the identifiers of the current tracking session in a private preferences file and wipes
 * them again. saveSession also records the start time in milliseconds and sets isTracking to true.
 * clearSession removes every key in that file, not only the ones saveSession wrote.
 */
package ai.asleep.asleepsdk.util

import android.content.Context

object SessionPreferences {
    private const val PREF_NAME = "AsleepSDK"

    fun saveSession(context: Context, userId: String, baseUrl: String?, callbackUrl: String?, service: String?, sessionId: String) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("userId", userId)
        editor.putString("baseUrl", baseUrl)
        editor.putString("callbackUrl", callbackUrl)
        editor.putString("service", service)
        editor.putString("sessionId", sessionId)
        editor.putLong("sessionStartedTime", System.currentTimeMillis())
        editor.putBoolean("isTracking", true)
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so the caller never blocks.
        editor.apply()
    }

    fun clearSession(context: Context) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.clear()
        editor.apply()
    }
}
