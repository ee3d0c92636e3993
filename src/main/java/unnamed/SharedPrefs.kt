/*
 * Reads and writes the app's settings in one private SharedPreferences file, "TheHealth", and each
 * accessor pairs a fixed key with a string, long or boolean value. Method names don't tell the
 * key: putStringByName and getStoredValue both use "fcmToken", and putAlarmValue and getAlarmValue
 * use "medicationAlarm". Every write goes through apply(), which updates the in-memory values at
 * once and saves to disk in the background, so a read right after a write already sees the new
 * value.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences. The deep-link values that Intro and the Application store (redirectUrl,
 * userRecmCd, recmUserCd, loginYn, token) are written through the putAlarm* names.
 */
object SharedPrefs {
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("TheHealth", Context.MODE_PRIVATE)

    /**
     * Passing a null value to putString removes the key, so the matching getter returns its
     * default of null again.
     */
    private fun put(context: Context, key: String, value: String?) = prefs(context).edit().putString(key, value).apply()

    @JvmStatic fun putStringByName(context: Context, token: String?) = put(context, "fcmToken", token)
    @JvmStatic fun getStoredValue(context: Context): String? = prefs(context).getString("fcmToken", null)
    @JvmStatic fun putAlarmName(context: Context, value: String?) = put(context, "redirectUrl", value)
    @JvmStatic fun putAlarmLabel(context: Context, value: String?) = put(context, "userRecmCd", value)
    @JvmStatic fun putAlarmTag(context: Context, value: String?) = put(context, "recmUserCd", value)
    @JvmStatic fun putAlarmNote(context: Context, value: String?) = put(context, "loginYn", value)
    @JvmStatic fun putAlarmTime(context: Context, value: String?) = put(context, "token", value)
    @JvmStatic fun putAlarmText(context: Context, json: String?) = put(context, "alarmSoundList", json)
    @JvmStatic fun getAlarmText(context: Context): String? = prefs(context).getString("alarmSoundList", null)
    @JvmStatic fun getAlarmValue(context: Context): String? = prefs(context).getString("medicationAlarm", null)
    @JvmStatic fun putAlarmValue(context: Context, json: String?) = put(context, "medicationAlarm", json)
    @JvmStatic fun putSleepGuideAlarm(context: Context, json: String?) = put(context, "sleepGuideAlarm", json)
    @JvmStatic fun putAlarmJson(context: Context, json: String?) = put(context, "sleepAlarm", json)
    @JvmStatic fun getSleepGuideAlarm(context: Context): String? = prefs(context).getString("sleepGuideAlarm", null)
    @JvmStatic fun getAlarmJson(context: Context): String? = prefs(context).getString("sleepAlarm", null)
    @JvmStatic fun putStringValue(context: Context, userId: String?) = put(context, "asleepUserId", userId)
    @JvmStatic fun getStoredString(context: Context): String? = prefs(context).getString("asleepUserId", null)
    @JvmStatic fun setTimestamp(context: Context, time: Long) = prefs(context).edit().putLong("sleepStartTime", time).apply()
    /**
     * Returns 0L when no start time was ever stored, so a caller can't tell that apart from a
     * stored 0.
     */
    @JvmStatic fun getTimestamp(context: Context): Long = prefs(context).getLong("sleepStartTime", 0L)
    /**
     * These keys share the file with the string keys above. Android's getBoolean throws
     * ClassCastException if the key holds a non-boolean value, and returns false when the key is
     * missing.
     */
    @JvmStatic fun getBoolean(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)
    @JvmStatic fun putBoolean(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()
    @JvmStatic fun removeKey(context: Context, key: String) = prefs(context).edit().remove(key).apply()
}
