/*
 * Normalizes and checks keys, filters attribute values, prefixes keys with a section name, and
 * builds the product list JSON for commerce events. Keys are meant to pass through convertKey
 * before isValidKey, since the pattern accepts only lower case. checkValues and applyPrefix build
 * new objects and leave their input unchanged.
 */
package io.selvedex.sdk.utils;

import com.igaworks.v2.core.SelveDexRm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/** Key and value rules for event attributes and user properties. */
public final class AttributeUtils {
    /**
     * Accepts one or more lower-case letters, digits, underscores or colons, so an empty key
     * fails.
     */
    private static final Pattern KEY = Pattern.compile("^[a-z0-9_:]+$");

    private AttributeUtils() { }

    /** Lower case, trimmed, "-" as "_". */
    public static String convertKey(String key) {
        // For example, " User-Name " becomes "user_name". Locale.ROOT keeps lower-casing the same
        // in every device locale.
        return key == null ? null : key.trim().toLowerCase(Locale.ROOT).replace('-', '_');
    }

    public static boolean isValidKey(String key) {
        // Allows at most 50 characters. "user-name" fails because of the hyphen, and "user_name"
        // passes.
        return key != null && key.length() <= 50 && KEY.matcher(key).matches();
    }

    /** A copy holding only values the server takes: text, numbers and booleans. */
    public static JSONObject checkValues(JSONObject json) throws JSONException {
        // Nested objects, arrays and JSON null are dropped. For example, {"a":1,"b":[2],"c":"x"}
        // becomes {"a":1,"c":"x"}.
        JSONObject checked = new JSONObject();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                checked.put(key, value);
            }
        }
        return checked;
    }

    /** Puts the section name before each key that has no namespace yet, keeping at most maxCount keys. */
    public static JSONObject applyPrefix(JSONObject json, String section, int maxCount) throws JSONException {
        JSONObject prefixed = new JSONObject();
        // For example, section "Commerce" gives the prefix "commerce:".
        String prefix = convertKey(section) + ":";
        Iterator<String> keys = json.keys();
        // The loop stops once maxCount keys are kept, so the keys kept depend on the order of
        // json.keys(). A maxCount of 0 gives an empty object.
        while (keys.hasNext() && prefixed.length() < maxCount) {
            String key = keys.next();
            // Keys with a colon are kept as they are. For example, with section "commerce",
            // "price" becomes "commerce:price" and "abx:items" stays. If a prefixed key equals a
            // key already present, the later one replaces the earlier one.
            prefixed.put(key.contains(":") ? key : prefix + key, json.get(key));
        }
        return prefixed;
    }

    /**
     * Builds one JSON object per product in list order. A null currency, category or attrs leaves
     * that key out, since put with null removes it. The list must not be null.
     */
    public static JSONArray toProductJsonArray(List<SelveDexRm.CommerceProductModel> products) throws JSONException {
        JSONArray array = new JSONArray();
        for (SelveDexRm.CommerceProductModel product : products) {
            array.put(new JSONObject()
                    .put(SelveDexRm.CommerceProductModel.KEY_STRING_PRODUCT_ID, product.getProductID())
                    .put(SelveDexRm.CommerceProductModel.KEY_STRING_PRODUCT_NAME, product.getProductName())
                    .put(SelveDexRm.CommerceProductModel.KEY_DOUBLE_PRICE, product.getPrice())
                    .put(SelveDexRm.CommerceProductModel.KEY_INT_QUANTITY, product.getQuantity())
                    .put(SelveDexRm.CommerceProductModel.KEY_DOUBLE_DISCOUNT, product.getDiscount())
                    .put(SelveDexRm.CommerceProductModel.KEY_DOUBLE_SALES, product.getSales())
                    .put("currency_code", product.getCurrency() == null ? null : product.getCurrency().code)
                    .put(SelveDexRm.CommerceProductModel.KEY_STRING_CATEGORIES, product.getCategory() == null
                            ? null : new JSONArray(product.getCategory().categoriesLinkedList))
                    .put("attrs", product.getAttrs()));
        }
        return array;
    }

    /** The extra attributes with the product list under "abx:items". */
    public static JSONObject mergeProducts(JSONArray products, JSONObject extraAttributes) {
        // The extras go through JsonPropertyUtils.merge with null as the first argument, and the
        // product array is added under "abx:items".
        JSONObject merged = JsonPropertyUtils.merge(null, extraAttributes);
        try {
            merged.put("abx:items", products);
        } catch (JSONException e) {
            // A failure to add the products is logged, not thrown. The merged extras are returned
            // without the items.
            io.selvedex.sdk.component.AbxLog.e(e, true);
        }
        return merged;
    }
}
