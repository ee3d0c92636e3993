/*
 * Wraps one action history record, kept as the server's JSON object unchanged.
 */
package io.selvedex.sdk.domain.model;

import org.json.JSONObject;

public class ActionHistory {
    public final JSONObject json;

    public ActionHistory(JSONObject json) {
        this.json = json;
    }
}
