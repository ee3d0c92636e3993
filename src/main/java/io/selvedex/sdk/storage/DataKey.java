package io.selvedex.sdk.storage;

/** The keys of the SDK's key/value store (DataRegistry). */
public enum DataKey {
    STRING_USER_ID,
    STRING_APPKEY,
    STRING_ADID,
    STRING_IN_APP_MESSAGE_TOKEN,
    STRING_DO_NOT_DISTURB_TIME_RANGE,
    BOOLEAN_IS_DO_NOT_DISTURB_ENABLE,
    BOOLEAN_IS_PUSH_ENABLE_OS,
    STRING_USER_SNAPSHOT_ID
}
