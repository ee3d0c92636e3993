/*
 * Push message model for a big-text notification, adding bigText to the fields inherited from
 * PushMessage. fromJSONObject creates an instance and fills it through setFromJSONObject.
 * toJSONObject writes back the same keys, so a message survives a round trip through JSON. Every
 * setter returns this, so calls can be chained.
 */
package io.selvedex.sdk.ui.push.models;

import io.selvedex.sdk.component.AbxLog;

import org.json.JSONException;
import org.json.JSONObject;

public class BigTextMessage extends PushMessage {
    /**
     * Starts as an empty string so getBigText never returns null unless a caller stores null.
     */
    protected String bigText = "";

    public static BigTextMessage fromJSONObject(JSONObject obj) {
        BigTextMessage bigTextMessage = new BigTextMessage();
        bigTextMessage.setFromJSONObject(obj);
        return bigTextMessage;
    }

    public String getBigText() {
        return bigText;
    }

    public BigTextMessage setBigContentTitle(String bigContentTitle) {
        this.bigContentTitle = bigContentTitle;
        return this;
    }

    public BigTextMessage setBigText(String bigText) {
        this.bigText = bigText;
        return this;
    }

    public BigTextMessage setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public BigTextMessage setDeepLinkUri(String deepLinkUri) {
        this.deepLinkUri = deepLinkUri;
        return this;
    }

    public BigTextMessage setEventId(int eventId) {
        this.eventId = eventId;
        return this;
    }

    /**
     * optString returns "" and optLong/optInt return 0 for a missing key. Each call therefore
     * overwrites the field, so a key absent from obj resets any earlier value rather than keeping
     * it. For example, {"title":"Hi"} leaves eventId 0 and contentText "".
     */
    public BigTextMessage setFromJSONObject(JSONObject obj) {
        setSecond(obj.optLong("second", 0));
        setEventId(obj.optInt("eventId", 0));
        setTitle(obj.optString("title"));
        setContentText(obj.optString("contentText"));
        setSummaryText(obj.optString("summaryText"));
        setBigContentTitle(obj.optString("bigContentTitle"));
        setBigText(obj.optString("bigText"));
        setDeepLinkUri(obj.optString("deepLinkUri"));
        return this;
    }

    public BigTextMessage setSecond(long second) {
        this.second = second;
        return this;
    }

    public BigTextMessage setSummaryText(String summaryText) {
        this.summaryText = summaryText;
        return this;
    }

    public BigTextMessage setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Uses the same key names that setFromJSONObject reads, so fromJSONObject(msg.toJSONObject())
     * restores every field.
     */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("second", second)
                    .put("eventId", eventId)
                    .put("title", title)
                    .put("contentText", contentText)
                    .put("summaryText", summaryText)
                    .put("bigContentTitle", bigContentTitle)
                    .put("bigText", bigText)
                    .put("deepLinkUri", deepLinkUri);

        } catch (JSONException e) {
            // On a put failure the error is logged and the object is returned holding only the
            // keys added before the failure.
            AbxLog.e(e, true);
        }
        return json;
    }
}
