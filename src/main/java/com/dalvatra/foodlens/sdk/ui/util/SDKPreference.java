/*
 * Process-wide singleton over the default SharedPreferences, holding a recent-keywords string and
 * a device id.
 */
package com.dalvatra.foodlens.sdk.ui.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SDKPreference {
  private static String TAG = "Persistence";
  private static SDKPreference instance;
  private static SharedPreferences pref;
  private String PID_RECENT_KEYWORDS_LIST = "pid_recent_keywords_list";
  private String PID_DEVICE_ID = "pid_device_id";

  private SDKPreference(Context context) {
    pref = PreferenceManager.getDefaultSharedPreferences(context);
  }

  /**
   * Only the first call's context is used; later calls return the same instance and ignore theirs.
   */
  public static SDKPreference from(Context context) {
    if (instance == null) instance = new SDKPreference(context);
    return instance;
  }

  public void setRecentKeyWords(String param) {
    // commit writes synchronously, blocking the caller until the value is stored.
    pref.edit().putString(PID_RECENT_KEYWORDS_LIST, param).commit();
  }

  public String getRecentKeyWords() {
    return pref.getString(PID_RECENT_KEYWORDS_LIST, "");
  }

  public void setDeviceId(String id) {
    pref.edit().putString(PID_DEVICE_ID, id).commit();
  }

  public String getDeviceId() {
    // A null result means no device id has been stored yet, unlike getRecentKeyWords, which
    // defaults to "".
    return pref.getString(PID_DEVICE_ID, null);
  }
}
