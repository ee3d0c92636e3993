/*
 * Turns a SubscriptionStatus into the body of a subscription-status API request sent to
 * ApiUrls.SUBSCRIPTION_STATUS_URL. getJson reads the app key, user id and ADID from the
 * DataRegistry each time it is called. It then gathers each flag of the wrapped status that is not
 * UNDEFINED into a nested properties object, keyed by the inherited flag constants. Flag values
 * come only from the wrapped status, not from the UNDEFINED fields this object inherits.
 */
package io.selvedex.sdk.domain.model;

import io.selvedex.sdk.json.MapJsonObject;
import io.selvedex.sdk.storage.DataKey;
import io.selvedex.sdk.registry.DataRegistry;
import io.selvedex.sdk.network.ApiUrls;
import io.selvedex.sdk.request.JsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubscriptionStatusRequest extends SubscriptionStatus implements JsonRequest {

    public final DataRegistry storage;
    public final SubscriptionStatus status;

    public SubscriptionStatusRequest(SubscriptionStatus status, DataRegistry storage) {
        // super() leaves the nine inherited flags at UNDEFINED. Extending SubscriptionStatus
        // mainly gives unqualified access to the key constants.
        super();
        this.status = status;
        this.storage = storage;
    }

    @Override
    public final String getUrlString() {
        return ApiUrls.SUBSCRIPTION_STATUS_URL;
    }

    @Override
    public final JSONObject getJson() throws JSONException {
        // The default is null, so a key absent from storage gives null here rather than failing.
        final String appKey = storage.getString(DataKey.STRING_APPKEY, (String) null);
        final String userId = storage.getString(DataKey.STRING_USER_ID, (String) null);
        final String adId = storage.getString(DataKey.STRING_ADID, (String) null);

        // Holds only the flags that were set. For example, a status built with
        // setMarketingNotificationFlag(SUBSCRIBED) alone gives {"abx:mkt_flag":"Subscribed"}, and
        // a default status gives an empty object.
        final JSONObject subscriptionStatusJson = new JSONObject();

        // info_flag
        if (status.isSetAvailableSubscriptionType(status.getInformativeNotificationFlag())) {
            // Each block repeats one pattern: skip UNDEFINED, otherwise write the flag's text
            // under its key. Adding a flag needs a new block here plus a key, field, getter and
            // setter in SubscriptionStatus.
            subscriptionStatusJson.put(INFORMATIVE_NOTIFICATION_FLAG,
                    status.getStringBySubscriptionStatus(status.getInformativeNotificationFlag()));
        }
        // mkt_flag
        if (status.isSetAvailableSubscriptionType(status.getMarketingNotificationFlag())) {
            subscriptionStatusJson.put(MARKETING_NOTIFICATION_FLAG,
                    status.getStringBySubscriptionStatus(status.getMarketingNotificationFlag()));
        }
        // mkt_push_flag
        if (status.isSetAvailableSubscriptionType(status.getMarketingNotificationFlagForPushChannel())) {
            subscriptionStatusJson.put(MARKETING_NOTIFICATION_FLAG_FOR_PUSH_CHANNEL,
                    status.getStringBySubscriptionStatus(status.getMarketingNotificationFlagForPushChannel()));
        }
        // mkt_sms_flag
        if (status.isSetAvailableSubscriptionType(status.getMarketingNotificationFlagForSmsChannel())) {
            subscriptionStatusJson.put(MARKETING_NOTIFICATION_FLAG_FOR_SMS_CHANNEL,
                    status.getStringBySubscriptionStatus(status.getMarketingNotificationFlagForSmsChannel()));
        }
        // mkt_kakao_flag
        if (status.isSetAvailableSubscriptionType(status.getMarketingNotificationFlagForKakaoChannel())) {
            subscriptionStatusJson.put(MARKETING_NOTIFICATION_FLAG_FOR_KAKAO_CHANNEL,
                    status.getStringBySubscriptionStatus(status.getMarketingNotificationFlagForKakaoChannel()));
        }
        // night_flag
        if (status.isSetAvailableSubscriptionType(status.getMarketingNotificationAtNightFlag())) {
            subscriptionStatusJson.put(MARKETING_NOTIFICATION_AT_NIGHT_FLAG,
                    status.getStringBySubscriptionStatus(status.getMarketingNotificationAtNightFlag()));
        }
        // night_push_flag
        if (status.isSetAvailableSubscriptionType(status.getMarketingNotificationAtNightFlagForPushChannel())) {
            subscriptionStatusJson.put(MARKETING_NOTIFICATION_AT_NIGHT_FLAG_FOR_PUSH_CHANNEL,
                    status.getStringBySubscriptionStatus(status.getMarketingNotificationAtNightFlagForPushChannel()));
        }
        // night_sms_flag
        if (status.isSetAvailableSubscriptionType(status.getMarketingNotificationAtNightFlagForSmsChannel())) {
            subscriptionStatusJson.put(MARKETING_NOTIFICATION_AT_NIGHT_FLAG_FOR_SMS_CHANNEL,
                    status.getStringBySubscriptionStatus(status.getMarketingNotificationAtNightFlagForSmsChannel()));
        }
        // night_kakao_flag
        if (status.isSetAvailableSubscriptionType(status.getMarketingNotificationAtNightFlagForKakaoChannel())) {
            subscriptionStatusJson.put(MARKETING_NOTIFICATION_AT_NIGHT_FLAG_FOR_KAKAO_CHANNEL,
                    status.getStringBySubscriptionStatus(status.getMarketingNotificationAtNightFlagForKakaoChannel()));
        }

        final MapJsonObject json = new MapJsonObject();
        json.put("appkey", appKey);
        json.put("user_id", userId);
        json.put("adid", adId);
        // The identifiers sit at the top level, and the flag object is nested under "properties".
        json.put(RESPONSE_PROPERTIES, subscriptionStatusJson);

        return json;
    }
}
