/*
 * Parses the server's push payload into public fields. The payload is JSON text found under the
 * "abx:gf:fcm" key of a FirebaseMessaging message's data or of a Bundle, or it is given as a
 * parsed JSONObject. A missing or unparsable payload leaves every field at its default. The model
 * then tells whether it can build the open-push event parameters and builds them.
 */
package io.selvedex.sdk.remotepush;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A remote push of the analytics server, read from its "abx:gf:fcm" JSON payload:
 * title, message, notification_id, campaign_id, deep_link_url, deep_link_json.
 */
public class RemotePushModel {
    public String title;
    public String message;
    public int goToFlag;
    public String campaignId;
    public int notificationId;
    public String deeplinkUrl;
    public String deeplinkJson;

    public RemotePushModel() {
    }

    public RemotePushModel(Context context, RemoteMessage remoteMessage) {
        // Looks up the payload string in the message's data map and parses it through the private
        // string constructor.
        this(context, remoteMessage.getData().get("abx:gf:fcm"));
    }

    public RemotePushModel(Context context, JSONObject json) {
        read(json);
    }

    public RemotePushModel(Context context, Bundle extras) {
        this(context, extras == null ? null : extras.getString("abx:gf:fcm"));
    }

    /**
     * Sets only message, goToFlag, campaignId and deeplinkUrl. goToFlag is set by no other
     * constructor.
     */
    public RemotePushModel(String message, int goToFlag, String campaignId, String deeplinkUrl) {
        this.message = message;
        this.goToFlag = goToFlag;
        this.campaignId = campaignId;
        this.deeplinkUrl = deeplinkUrl;
    }

    private RemotePushModel(Context context, String payload) {
        try {
            // A null payload and invalid JSON both leave the model empty rather than failing.
            if (payload != null) read(new JSONObject(payload));
        } catch (JSONException ignored) {
            // not a push of this SDK: the model stays empty
        }
    }

    private void read(JSONObject json) {
        if (json == null) return;
        // optString with a null fallback gives null, not an empty string, when a key is absent.
        title = json.optString("title", null);
        message = json.optString("message", null);
        campaignId = json.optString("campaign_id", null);
        // An absent or non-numeric notification_id becomes 0.
        notificationId = json.optInt("notification_id");
        deeplinkUrl = json.optString("deep_link_url", null);
        deeplinkJson = json.optString("deep_link_json", null);
    }

    public boolean isOpenPushEventParamAvailable() {
        // Requires a campaign id of at least one character. For example, "" and null both return
        // false.
        return campaignId != null && !campaignId.isEmpty();
    }

    public JSONObject toOpenPushEventParamJson() {
        JSONObject json = new JSONObject();
        try {
            // If campaignId is null, org.json's put removes the key, so only notification_id is
            // written.
            json.put("campaign_id", campaignId).put("notification_id", notificationId);
        } catch (JSONException ignored) {
            // keys are plain text
        }
        return json;
    }
}
