/*
 * A singleton that works in two steps: sendSimpleAuthRequest stores the partner key and request
 * JSON on the instance, and getHealthGradeSimpleAuth later hands that stored request to
 * CertAuth.exchange on a new thread. Each new request replaces the stored pair, and nothing here
 * clears it after use.
 */
package com.elvator.ghchealthdatasdk;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Health grade with simple authentication (an app of the user's choice, auth_type): the request
 * is kept, and sent through CertAuth's secure sign_up exchange once the user confirmed it in that
 * app and getHealthGradeSimpleAuth is called.
 */
public class SimpleAuth {
    private static SimpleAuth instance;
    private String partnerKey;
    private JSONObject request;

    public static synchronized SimpleAuth getInstance() {
        if (instance == null) instance = new SimpleAuth();
        return instance;
    }

    public void sendSimpleAuthRequest(Context context, String partner_key, String partner_user_id, String user_name,
                                      String user_mobile, int gender, String date_birth, int telecom, int auth_type,
                                      int smoking, int medical, GhcHealthDataService.GhcGetHealthGradeCallback listener,
                                      Object... params) {
        try {
            partnerKey = partner_key;
            // No network call happens here, so the 0 below only confirms the request was stored;
            // any extra params go in as a JSON array.
            request = new JSONObject().put("partner_user_id", partner_user_id).put("user_name", user_name)
                    .put("user_mobile", user_mobile).put("gender", gender).put("date_birth", date_birth)
                    .put("telecom", telecom).put("auth_type", auth_type).put("smoking_type", smoking)
                    .put("medical_treatment", medical).put("params", new JSONArray(params)).put("auth_mode", "simple");
            listener.onResponse(0);
        } catch (JSONException e) {
            listener.onResponse(100);
        }
    }

    public void getHealthGradeSimpleAuth(GhcHealthDataService.GhcGetHealthGradeCallback listener) {
        // Asking for the grade before any stored request fails at once with 100, on the caller's
        // thread.
        if (request == null) {
            listener.onResponse(100);
            return;
        }
        // The request is copied to a local so the thread sends this one even if another
        // sendSimpleAuthRequest replaces the field meanwhile.
        JSONObject data = request;
        new Thread(() -> CertAuth.exchange(partnerKey, data, listener)).start();
    }
}
