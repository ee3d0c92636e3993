package io.selvedex.sdk.network;

/**
 * The analytics server's addresses. The base comes from the app's manifest meta-data
 * {@code SelveDexRmServerUrl} (read by AbxFacade); DEFAULT_BASE when the app names none.
 */
public final class ApiUrls {
    public static final String DEFAULT_BASE = "https://api.selvedex.example/v2";

    public static String APP_KEY_URL_FORMAT;
    public static String EVENTS_URL;
    public static String ATTRIBUTION_URL;
    public static String USER_URL;
    public static String SUBSCRIPTION_STATUS_URL;
    public static String ACTION_HISTORY_URL;
    public static String IN_APP_MESSAGES_URL;

    static {
        setBase(DEFAULT_BASE);
    }

    private ApiUrls() { }

    public static void setBase(String base) {
        APP_KEY_URL_FORMAT = base + "/apps/%s";
        EVENTS_URL = base + "/events";
        ATTRIBUTION_URL = base + "/attribution";
        USER_URL = base + "/user";
        SUBSCRIPTION_STATUS_URL = base + "/subscription_status";
        ACTION_HISTORY_URL = base + "/action_history";
        IN_APP_MESSAGES_URL = base + "/in_app_messages";
    }
}
