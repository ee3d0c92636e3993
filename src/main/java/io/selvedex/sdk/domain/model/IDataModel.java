/*
 * Anything that can render itself as a JSON object, possibly failing with JSONException.
 */
package io.selvedex.sdk.domain.model;

import org.json.JSONException;
import org.json.JSONObject;

public interface IDataModel {
    JSONObject getJson() throws JSONException;
}
