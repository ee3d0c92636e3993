/*
 * Models nine notification consent flags: an informative flag, plus overall and per-channel (push,
 * SMS, Kakao) marketing flags and at-night marketing flags. Each flag holds SUBSCRIBED,
 * UNSUBSCRIBED or UNDEFINED. A new instance starts with all nine UNDEFINED, and the nested Builder
 * fills in only the flags the caller sets, refusing UNDEFINED. isSetAvailableSubscriptionType and
 * getStringBySubscriptionStatus let a serializer skip unset flags and turn set ones into text, and
 * the string constants supply the JSON key names.
 */
package io.selvedex.sdk.domain.model;

import io.selvedex.sdk.component.AbxLog;

public class SubscriptionStatus {

    /**
     * Result field key names. RESPONSE_PROPERTIES also serves as the key under which
     * SubscriptionStatusRequest nests the flag object.
     */
    public static final String RESPONSE_RESULT_CODE = "result_code";
    public static final String RESPONSE_RESULT_MSG = "result_msg";
    public static final String RESPONSE_RESULT_DATA = "result_data";
    public static final String RESPONSE_PROPERTIES = "properties";

    /**
     * Each key pairs with the field of the same meaning below. These strings are the exact
     * property names written into a request, so changing one changes the payload.
     */
    public static final String INFORMATIVE_NOTIFICATION_FLAG = "abx:info_flag";
    public static final String MARKETING_NOTIFICATION_FLAG = "abx:mkt_flag";
    public static final String MARKETING_NOTIFICATION_FLAG_FOR_PUSH_CHANNEL = "abx:mkt_push_flag";
    public static final String MARKETING_NOTIFICATION_FLAG_FOR_SMS_CHANNEL = "abx:mkt_sms_flag";
    public static final String MARKETING_NOTIFICATION_FLAG_FOR_KAKAO_CHANNEL = "abx:mkt_kakao_flag";
    public static final String MARKETING_NOTIFICATION_AT_NIGHT_FLAG = "abx:night_flag";
    public static final String MARKETING_NOTIFICATION_AT_NIGHT_FLAG_FOR_PUSH_CHANNEL = "abx:night_push_flag";
    public static final String MARKETING_NOTIFICATION_AT_NIGHT_FLAG_FOR_SMS_CHANNEL = "abx:night_sms_flag";
    public static final String MARKETING_NOTIFICATION_AT_NIGHT_FLAG_FOR_KAKAO_CHANNEL = "abx:night_kakao_flag";

    /**
     * Fields are public and mutable, so direct assignment bypasses the Builder's check against
     * UNDEFINED.
     */
    public Type informativeNotificationFlag;
    public Type marketingNotificationFlag;
    public Type marketingNotificationFlagForPushChannel;
    public Type marketingNotificationFlagForSmsChannel;
    public Type marketingNotificationFlagForKakaoChannel;
    public Type marketingNotificationAtNightFlag;
    public Type marketingNotificationAtNightFlagForPushChannel;
    public Type marketingNotificationAtNightFlagForSmsChannel;
    public Type marketingNotificationAtNightFlagForKakaoChannel;

    public SubscriptionStatus() {
        // UNDEFINED marks a flag as not set. Serializers omit any flag still holding it, so a
        // default instance contributes no flags at all.
        Type defType = Type.UNDEFINED;

        this.informativeNotificationFlag = defType;
        this.marketingNotificationFlag = defType;
        this.marketingNotificationFlagForPushChannel = defType;
        this.marketingNotificationFlagForSmsChannel = defType;
        this.marketingNotificationFlagForKakaoChannel = defType;
        this.marketingNotificationAtNightFlag = defType;
        this.marketingNotificationAtNightFlagForPushChannel = defType;
        this.marketingNotificationAtNightFlagForSmsChannel = defType;
        this.marketingNotificationAtNightFlagForKakaoChannel = defType;

    }

    public Type getInformativeNotificationFlag() {
        return informativeNotificationFlag;
    }

    public Type getMarketingNotificationAtNightFlag() {
        return marketingNotificationAtNightFlag;
    }

    public Type getMarketingNotificationAtNightFlagForKakaoChannel() {
        return marketingNotificationAtNightFlagForKakaoChannel;
    }

    public Type getMarketingNotificationAtNightFlagForPushChannel() {
        return marketingNotificationAtNightFlagForPushChannel;
    }

    public Type getMarketingNotificationAtNightFlagForSmsChannel() {
        return marketingNotificationAtNightFlagForSmsChannel;
    }

    public Type getMarketingNotificationFlag() {
        return marketingNotificationFlag;
    }

    public Type getMarketingNotificationFlagForKakaoChannel() {
        return marketingNotificationFlagForKakaoChannel;
    }

    public Type getMarketingNotificationFlagForPushChannel() {
        return marketingNotificationFlagForPushChannel;
    }

    public Type getMarketingNotificationFlagForSmsChannel() {
        return marketingNotificationFlagForSmsChannel;
    }

    /**
     * Returns true for SUBSCRIBED or UNSUBSCRIBED and false for UNDEFINED. type must be non-null
     * because equals is called on it.
     */
    public boolean isSetAvailableSubscriptionType(Type type) {
        return !type.equals(Type.UNDEFINED);
    }

    /**
     * Maps a flag to its text form; for example, UNSUBSCRIBED gives "Unsubscribed". UNDEFINED
     * shares the default branch and gives "Undefined".
     */
    public String getStringBySubscriptionStatus(Type type) {
        String status;

        switch (type) {
            case SUBSCRIBED:
                status = "Subscribed";
                break;

            case UNSUBSCRIBED:
                status = "Unsubscribed";
                break;

            case UNDEFINED:
            default:
                status = "Undefined";
                break;
        }

        return status;
    }

    /**
     * Wraps one SubscriptionStatus created when the builder is constructed. Each setter writes
     * straight into it and returns the builder for chaining.
     */
    public static class Builder {

        public final SubscriptionStatus subscriptionStatus;

        public Builder() {
            subscriptionStatus = new SubscriptionStatus();
        }

        public Builder setInformativeNotificationFlag(Type type) {
            // Passing UNDEFINED logs an error and leaves the flag's current value unchanged, and
            // every setter below follows this rule. Once a flag is set through the builder it
            // cannot be cleared back to UNDEFINED, and setting the same flag twice keeps the last
            // accepted value.
            if (Type.UNDEFINED.equals(type)) {
                AbxLog.e("invalid format: UNDEFINED is not allowed", false);

                return this;
            }

            subscriptionStatus.informativeNotificationFlag = type;

            return this;
        }

        public Builder setMarketingNotificationFlag(Type type) {
            if (Type.UNDEFINED.equals(type)) {
                AbxLog.e("invalid format: UNDEFINED is not allowed", false);

                return this;
            }

            subscriptionStatus.marketingNotificationFlag = type;

            return this;
        }

        public Builder setMarketingNotificationFlagForPushChannel(Type type) {
            if (Type.UNDEFINED.equals(type)) {
                AbxLog.e("invalid format: UNDEFINED is not allowed", false);

                return this;
            }

            subscriptionStatus.marketingNotificationFlagForPushChannel = type;

            return this;
        }

        public Builder setMarketingNotificationFlagForSmsChannel(Type type) {
            if (Type.UNDEFINED.equals(type)) {
                AbxLog.e("invalid format: UNDEFINED is not allowed", false);

                return this;
            }

            subscriptionStatus.marketingNotificationFlagForSmsChannel = type;

            return this;
        }

        public Builder setMarketingNotificationFlagForKakaoChannel(Type type) {
            if (Type.UNDEFINED.equals(type)) {
                AbxLog.e("invalid format: UNDEFINED is not allowed", false);

                return this;
            }

            subscriptionStatus.marketingNotificationFlagForKakaoChannel = type;

            return this;
        }

        public Builder setMarketingNotificationAtNightFlag(Type type) {
            if (Type.UNDEFINED.equals(type)) {
                AbxLog.e("invalid format: UNDEFINED is not allowed", false);

                return this;
            }

            subscriptionStatus.marketingNotificationAtNightFlag = type;

            return this;
        }

        public Builder setMarketingNotificationAtNightFlagForPushChannel(Type type) {
            if (Type.UNDEFINED.equals(type)) {
                AbxLog.e("invalid format: UNDEFINED is not allowed", false);

                return this;
            }

            subscriptionStatus.marketingNotificationAtNightFlagForPushChannel = type;

            return this;
        }

        public Builder setMarketingNotificationAtNightFlagForSmsChannel(Type type) {
            if (Type.UNDEFINED.equals(type)) {
                AbxLog.e("invalid format: UNDEFINED is not allowed", false);

                return this;
            }

            subscriptionStatus.marketingNotificationAtNightFlagForSmsChannel = type;

            return this;
        }

        public Builder setMarketingNotificationAtNightFlagForKakaoChannel(Type type) {
            if (Type.UNDEFINED.equals(type)) {
                AbxLog.e("invalid format: UNDEFINED is not allowed", false);

                return this;
            }

            subscriptionStatus.marketingNotificationAtNightFlagForKakaoChannel = type;

            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy. Setters called after build()
         * therefore still change the object already handed out.
         */
        public SubscriptionStatus build() {
            return subscriptionStatus;
        }
    }

    /**
     * UNDEFINED means no choice has been recorded, and flags holding it are left out of
     * subscription requests.
     */
    public enum Type {
        SUBSCRIBED,
        UNSUBSCRIBED,
        UNDEFINED
    }
}
