/*
 * Pairs a push event id with a notification time. The constructor takes epoch milliseconds and
 * wraps them in a Date, and toString prints both as PushEvent{eventId=..., notificationTime=...}.
 */
package io.selvedex.sdk.ui.push.models;

import java.util.Date;

public class PushEvent {
    public final int eventId;
    public final Date notificationTime;

    public PushEvent(int eventId, long notificationTime) {
        this.eventId = eventId;
        // The long is read as milliseconds since the epoch, as java.util.Date defines it.
        this.notificationTime = new Date(notificationTime);
    }

    public int getEventId() {
        return eventId;
    }

    public Date getNotificationTime() {
        return notificationTime;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PushEvent{");
        sb.append("eventId=").append(eventId);
        sb.append(", notificationTime=").append(notificationTime);
        sb.append('}');
        return sb.toString();
    }
}
