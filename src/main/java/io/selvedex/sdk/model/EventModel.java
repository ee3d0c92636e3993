/*
 * An immutable analytics event that serializes itself to the JSON object the server receives.
 */
package io.selvedex.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** One analytics event: group ("abx" or "custom"), name, attributes, and its time (0 = now). */
public class EventModel {
    public final String group;
    public final String name;
    public final Map<String, Object> attributes;
    public final long eventTime;
    public final long sessionTime;

    public EventModel(String group, String name, Map<String, Object> attributes, long eventTime, long sessionTime) {
        this.group = group;
        this.name = name;
        this.attributes = attributes;
        // A zero event time is replaced with the current wall-clock time in milliseconds, so 0
        // means "now" and any other value is kept as given.
        this.eventTime = eventTime == 0L ? System.currentTimeMillis() : eventTime;
        this.sessionTime = sessionTime;
    }

    /**
     * Writes group, name, attributes and event_time; sessionTime stays on the object only. Null
     * attributes become an empty object. A null group or name leaves that key out, because
     * org.json's put with a null value removes the key.
     */
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("group", group)
                .put("name", name)
                .put("attributes", attributes == null ? new JSONObject() : new JSONObject(attributes))
                .put("event_time", eventTime);
    }
}
