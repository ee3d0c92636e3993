/*
 * Holds final references to an event's group, name and attributes; the map is stored as given, not
 * copied.
 */
package io.selvedex.sdk.domain.model;

import java.util.Map;

public class EventData {
    public final String group;
    public final String name;
    public final Map<String, Object> attributes;

    public EventData(String group, String name, Map<String, Object> attributes) {
        this.group = group;
        this.name = name;
        this.attributes = attributes;
    }
}
