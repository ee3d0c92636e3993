/*
 * Carries a campaign id and an extra-attributes string, and parses that string into a JSON object
 * whenever it is asked for.
 */
package io.selvedex.sdk.domain.model;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.utils.CommonUtils;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfServeInAppMessage {

    @Nullable
    public final String campaignId;
    @Nullable
    public final String extAttrString;

    public SelfServeInAppMessage(
            @Nullable String campaignId,
            @Nullable String extAttrString
    ) {
        this.campaignId = campaignId;
        this.extAttrString = extAttrString;
    }

    @Nullable
    public String getCampaignId() {
        return campaignId;
    }

    /**
     * Always returns an object, never null. A null or empty extAttrString, or one that fails to
     * parse, gives an empty JSONObject, and a parse failure is also logged.
     */
    @Nullable
    public JSONObject getExtAttr() {
        JSONObject extAttr = new JSONObject();

        if (CommonUtils.isNullOrEmpty(extAttrString)) {
            return extAttr;
        }

        try {
            // Parsing happens again on each call, so each call returns a fresh object that the
            // caller may change freely.
            extAttr = new JSONObject(extAttrString);
        } catch (JSONException e) {
            AbxLog.w(e, true);
        }

        return extAttr;
    }

    @Override
    public String toString() {
        return "{" +
                "campaignId='" + campaignId + '\'' +
                ", extAttrString='" + extAttrString + '\'' +
                '}';
    }
}
