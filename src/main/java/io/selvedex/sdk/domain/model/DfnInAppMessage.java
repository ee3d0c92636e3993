/*
 * Wraps one cached in-app campaign JSON that is not flagged self_serve.
 */
package io.selvedex.sdk.domain.model;

import org.json.JSONObject;

public class DfnInAppMessage {
    public final JSONObject json;

    public DfnInAppMessage(JSONObject json) {
        this.json = json;
    }
}
