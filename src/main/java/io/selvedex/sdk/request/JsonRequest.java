/*
 * A request that supplies its target URL and JSON body.
 */
package io.selvedex.sdk.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The getJson method may throw JSONException while building the body.
 */
public interface JsonRequest {
    String getUrlString();

    JSONObject getJson() throws JSONException;
}
