package com.igaworks.v2.core.result;

import org.json.JSONObject;

/** The server's answer to the request; null when the request failed. */
public class GetSubscriptionStatusResult {
    public final JSONObject result;

    public GetSubscriptionStatusResult(JSONObject result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return result != null;
    }
}
