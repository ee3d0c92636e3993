/*
 * Base class holding the fields every push message type shares, with getters only. Subclasses
 * supply chaining setters and JSON conversion. Strings start as "" and numbers as 0, so an
 * unfilled message reads as empty values rather than null.
 */
package io.selvedex.sdk.ui.push.models;

public class PushMessage {
    protected String bigContentTitle = "";
    protected String contentText = "";
    protected String deepLinkUri = "";
    protected int eventId = 0;
    protected long second = 0;
    protected String summaryText = "";
    protected String title = "";

    public String getBigContentTitle() {
        return bigContentTitle;
    }

    public String getContentText() {
        return contentText;
    }

    public String getDeepLinkUri() {
        return deepLinkUri;
    }

    public int getEventId() {
        return eventId;
    }

    public long getSecond() {
        return second;
    }

    public String getSummaryText() {
        return summaryText;
    }

    public String getTitle() {
        return title;
    }
}
