/*
 * Push message model for a picture notification, adding a picture URL and an int resource id to
 * the PushMessage fields. fromJSONObject creates an instance and fills it through
 * setFromJSONObject. toJSONObject writes the same keys back out, so the two form a round trip.
 * Every setter returns this, so calls chain.
 */
package io.selvedex.sdk.ui.push.models;

import io.selvedex.sdk.component.AbxLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureMessage extends PushMessage {
    /**
     * Empty by default so the getter never returns null unless a setter stores null.
     */
    protected String bigPictureUrl = "";
    /**
     * Zero is both the field default and the value setFromJSONObject uses when "resourceId" is
     * absent.
     */
    protected int resourceId = 0;

    public static PictureMessage fromJSONObject(JSONObject obj) {
        PictureMessage pictureMessage = new PictureMessage();
        pictureMessage.setFromJSONObject(obj);
        return pictureMessage;
    }

    public String getBigPictureUrl() {
        return bigPictureUrl;
    }

    public int getResourceId() {
        return resourceId;
    }

    public PictureMessage setBigContentTitle(String bigContentTitle) {
        this.bigContentTitle = bigContentTitle;
        return this;
    }

    public PictureMessage setBigPictureUrl(String bigPictureUrl) {
        this.bigPictureUrl = bigPictureUrl;
        return this;
    }

    public PictureMessage setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public PictureMessage setDeepLinkUri(String deepLinkUri) {
        this.deepLinkUri = deepLinkUri;
        return this;
    }

    public PictureMessage setEventId(int eventId) {
        this.eventId = eventId;
        return this;
    }

    /**
     * Missing string keys become "" and missing numeric keys become 0. Each call overwrites its
     * field, so reusing an instance with a sparser JSON object clears the fields that object
     * lacks. For example, {"resourceId":7} sets resourceId to 7 and resets bigPictureUrl to "".
     */
    public PictureMessage setFromJSONObject(JSONObject obj) {
        setSecond(obj.optLong("second", 0));
        setEventId(obj.optInt("eventId", 0));
        setResourceId(obj.optInt("resourceId", 0));
        setTitle(obj.optString("title"));
        setContentText(obj.optString("contentText"));
        setSummaryText(obj.optString("summaryText"));
        setBigContentTitle(obj.optString("bigContentTitle"));
        setBigPictureUrl(obj.optString("bigPictureUrl"));
        setDeepLinkUri(obj.optString("deepLinkUri"));
        return this;
    }

    public PictureMessage setResourceId(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public PictureMessage setSecond(long second) {
        this.second = second;
        return this;
    }

    public PictureMessage setSummaryText(String summaryText) {
        this.summaryText = summaryText;
        return this;
    }

    public PictureMessage setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Writes exactly the keys setFromJSONObject reads, including resourceId, so fromJSONObject on
     * the result rebuilds an equal set of field values.
     */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("second", second)
                    .put("eventId", eventId)
                    .put("resourceId", resourceId)
                    .put("title", title)
                    .put("contentText", contentText)
                    .put("summaryText", summaryText)
                    .put("bigContentTitle", bigContentTitle)
                    .put("bigPictureUrl", bigPictureUrl)
                    .put("deepLinkUri", deepLinkUri);
        } catch (JSONException e) {
            // Logs the failure and returns the object with whatever keys were added before it.
            AbxLog.e(e, true);
        }
        return json;
    }
}
