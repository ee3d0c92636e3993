/*
 * Holds one button's seven optional string attributes and converts between a JSON array of button
 * objects and a list of KakaoButton instances. fromJSONString reads the array and builds one
 * instance for each object entry, and getJson writes an instance back under the same seven keys. A
 * list parsed here can therefore be serialised again with matching key names.
 */
package io.selvedex.sdk.domain.model;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.json.MapJsonObject;
import io.selvedex.sdk.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KakaoButton implements IDataModel {

    @Nullable
    public final String name;
    @Nullable
    public final String type;
    @Nullable
    public final String urlPc;
    @Nullable
    public final String urlMobile;
    /**
     * Read from and written under the key "scheme_android", not "scheme".
     */
    @Nullable
    public final String scheme;
    @Nullable
    public final String chatExtra;
    @Nullable
    public final String chatEvent;

    public KakaoButton(
            @Nullable String name,
            @Nullable String type,
            @Nullable String urlPc,
            @Nullable String urlMobile,
            @Nullable String scheme,
            @Nullable String chatExtra,
            @Nullable String chatEvent) {

        this.name = name;
        this.type = type;
        this.urlPc = urlPc;
        this.urlMobile = urlMobile;
        this.scheme = scheme;
        this.chatExtra = chatExtra;
        this.chatEvent = chatEvent;
    }

    /**
     * Parses a JSON array string into buttons. A malformed string is logged and yields an empty
     * list instead of throwing.
     */
    public static List<KakaoButton> fromJSONString(String string) {
        List<KakaoButton> buttons = new ArrayList<>();

        JSONArray buttonsJson = new JSONArray();

        try {
            buttonsJson = new JSONArray(string);
        } catch (JSONException e) {
            // On JSONException, buttonsJson keeps the empty array created above, so the loop below
            // runs zero times.
            AbxLog.w(e, true);
        }

        for (int i = 0; i < buttonsJson.length(); i++) {
            // optJSONObject returns null for entries that are not objects, such as a bare number
            // or string. Those entries are skipped, so the list can be shorter than the array.
            JSONObject json = buttonsJson.optJSONObject(i);

            if (json != null) {
                // optString gives an empty string for a missing key. Each value then passes
                // through CommonUtils.convertNullStringToNull, and the arguments are positional,
                // so their order must match the constructor's parameter order.
                buttons.add(new KakaoButton(
                        CommonUtils.convertNullStringToNull(json.optString("name")),
                        CommonUtils.convertNullStringToNull(json.optString("type")),
                        CommonUtils.convertNullStringToNull(json.optString("url_pc")),
                        CommonUtils.convertNullStringToNull(json.optString("url_mobile")),
                        CommonUtils.convertNullStringToNull(json.optString("scheme_android")),
                        CommonUtils.convertNullStringToNull(json.optString("chat_extra")),
                        CommonUtils.convertNullStringToNull(json.optString("chat_event"))
                ));
            }
        }

        return buttons;
    }

    @Override
    public JSONObject getJson() throws JSONException {
        // Writes the same seven keys that fromJSONString reads, so the two methods stay symmetric
        // if a key name changes in both.
        MapJsonObject json = new MapJsonObject();
        json.put("name", name);
        json.put("type", type);
        json.put("url_pc", urlPc);
        json.put("url_mobile", urlMobile);
        json.put("scheme_android", scheme);
        json.put("chat_extra", chatExtra);
        json.put("chat_event", chatEvent);
        return json;
    }

    @Override
    public String toString() {
        return "KakaoButton{" +
                "name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", urlPc='" + urlPc + '\'' +
                ", urlMobile='" + urlMobile + '\'' +
                ", scheme='" + scheme + '\'' +
                ", chatExtra='" + chatExtra + '\'' +
                ", chatEvent='" + chatEvent + '\'' +
                '}';
    }
}
